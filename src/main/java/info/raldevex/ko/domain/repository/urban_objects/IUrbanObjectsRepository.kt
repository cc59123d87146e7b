/*
 * A repository contract for urban objects, their likes, follows, comments and share info. Each
 * result is delivered to the SubRX observer passed in, not returned.
 */
package info.raldevex.ko.domain.repository.urban_objects

import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.LikesTotal
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObjects
import info.raldevex.ko.presentation.urban_objects.Type

import soft.eac.appmvptemplate.common.rx.SubRX

interface IUrbanObjectsRepository {

    /**
     * Page defaults to 1. A null types list or a null isFinished omits that filter from the query.
     */
    fun loadUrbanObjects(
        observer: SubRX<UrbanObjects>,
        page: Int = 1,
        types: List<Type>? = null,
        isFinished: Boolean?
    )

    fun loadUrbanObject(observer: SubRX<UrbanObject?>, urbanObjectId: Int)

    /**
     * For both likes overloads, state true is sent as like code "2" and false as "1".
     */
    fun likes(observer: SubRX<LikesTotal>, urbanObject: UrbanObject, state: Boolean)

    fun likes(observer: SubRX<LikesTotal>, comment: Comment, state: Boolean)

    /**
     * A parentId of 0 posts a top-level comment; only a positive value is sent as parent_id.
     */
    fun comment(
        observer: SubRX<Comment>,
        message: String,
        urbanObjectId: Int,
        parentId: Long = 0
    )

    fun loadComments(observer: SubRX<List<Comment>>, commentId: Int)

    fun followStatus(observer: SubRX<UrbanObject>, urbanObject: UrbanObject, state: Boolean)

    fun getUrbanObjectShareInfo(observer: SubRX<ShareInfo>, urbanObjectId: Int)
}
