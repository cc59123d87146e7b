/*
 * Implements the urban-object repository by building each request as a Single from the rest API.
 * Every method hands that Single, together with the caller's observer, to standardIO and returns
 * whatever standardIO returns. The repository adds no caching or transformation of its own, so all
 * parameter encoding happens in the rest layer.
 */
package info.raldevex.ko.domain.repository.urban_objects

import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.LikesTotal
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObjects
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.domain.repository.urban_objects.rest.IUrbanObjectsRestApi
import info.raldevex.ko.presentation.urban_objects.Type

import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO

class UrbanObjectsRepository(private val rest: IUrbanObjectsRestApi) : BaseRepository(),
    IUrbanObjectsRepository {


    /**
     * Default values for page and types come from the interface declaration, because overrides
     * cannot redeclare them.
     */
    override fun loadUrbanObjects(
        observer: SubRX<UrbanObjects>,
        page: Int,
        types: List<Type>?,
        isFinished: Boolean?
    ) = standardIO(rest.loadUrbanObjects(page, types, isFinished), observer)


    override fun loadUrbanObject(observer: SubRX<UrbanObject?>, urbanObjectId: Int) =
        standardIO(
            rest.loadUrbanObject(urbanObjectId),
            observer
        )


    /**
     * Only the object's id is used; the rest layer turns state into the like code.
     */
    override fun likes(observer: SubRX<LikesTotal>, urbanObject: UrbanObject, state: Boolean) =
        standardIO(
            rest.likesUrbanObject(urbanObject.id, state),
            observer
        )


    /**
     * The comment id is narrowed with toInt() because the rest call takes an Int.
     */
    override fun likes(observer: SubRX<LikesTotal>, comment: Comment, state: Boolean) =
        standardIO(
            rest.likeComment(comment.id.toInt(), state),
            observer
        )


    /**
     * parentId defaults to 0 through the interface, which means a top-level comment.
     */
    override fun comment(
        observer: SubRX<Comment>,
        message: String,
        urbanObjectId: Int,
        parentId: Long
    ) = standardIO(
        rest.comment(message, urbanObjectId, parentId),
        observer
    )


    /**
     * Despite its name, commentId is the parent comment whose sub-comments are loaded.
     */
    override fun loadComments(observer: SubRX<List<Comment>>, commentId: Int) = standardIO(
        rest.loadComments(commentId),
        observer
    )


    /**
     * The server's updated UrbanObject is passed to the observer.
     */
    override fun followStatus(observer: SubRX<UrbanObject>, urbanObject: UrbanObject, state: Boolean) =
        standardIO(
            rest.followStatus(urbanObject.id, state),
            observer
        )

    /**
     * Loads share info for one object by id.
     */
    override fun getUrbanObjectShareInfo(observer: SubRX<ShareInfo>, urbanObjectId: Int) =
        standardIO(
            rest.getUrbanObjectShareInfo(urbanObjectId),
            observer
        )


}
