/*
 * Declares the rest-level calls behind the urban-object repository, each returning an RxJava
 * Single. Callers pass plain ids and booleans, and the implementation turns them into query
 * strings and body maps.
 */
package info.raldevex.ko.domain.repository.urban_objects.rest

import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.LikesTotal
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObjects
import info.raldevex.ko.presentation.urban_objects.Type

import io.reactivex.rxjava3.core.Single

interface IUrbanObjectsRestApi {

    /**
     * A null types list or a null isFinished leaves that filter out of the request.
     */
    fun loadUrbanObjects(
        page: Int = 1,
        types: List<Type>? = null,
        isFinished: Boolean?
    ): Single<UrbanObjects>

    fun loadUrbanObject(urbanObjectId: Int): Single<UrbanObject?>

    fun likesUrbanObject(urbanObjectId: Int, state: Boolean): Single<LikesTotal>

    fun likeComment(commentId: Int, state: Boolean): Single<LikesTotal>

    /**
     * A parentId of zero or less posts a top-level comment.
     */
    fun comment(message: String, urbanObjectId: Int, parentId: Long): Single<Comment>

    /**
     * Returns the sub-comments of the comment with this id.
     */
    fun loadComments(commentId: Int): Single<List<Comment>>

    fun followStatus(urbanObjectId: Int, state: Boolean): Single<UrbanObject>

    fun getUrbanObjectShareInfo(urbanObjectId: Int): Single<ShareInfo>

}
