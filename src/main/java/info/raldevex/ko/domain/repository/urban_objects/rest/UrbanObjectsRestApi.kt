/*
 * Adapts the repository's plain arguments to the Retrofit service obtained through getApi(). It
 * joins type filters into one string, turns booleans into "2"/"1" codes, and adds parent_id only
 * for replies.
 */
package info.raldevex.ko.domain.repository.urban_objects.rest

import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.LikesTotal
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.presentation.urban_objects.Type

import io.reactivex.rxjava3.core.Single

import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class UrbanObjectsRestApi(client: IRestClient) : ABaseRestApi<UrbanObjectsApiService>(client),
    IUrbanObjectsRestApi {

    /**
     * For types with short names "a" and "b", the value is "a,b". A null shortName leaves an empty
     * slot ("a,,b"), an empty list gives "", and null types passes null, so the parameter is
     * dropped.
     */
    override fun loadUrbanObjects(
        page: Int,
        types: List<Type>?,
        isFinished: Boolean?
    )= getApi().loadUrbanObjects(page, types?.joinToString(",") { it.shortName.orEmpty() }, isFinished)

    override fun loadUrbanObject(urbanObjectId: Int) = getApi().loadUrbanObject(urbanObjectId)

    /**
     * true becomes "2" and false becomes "1".
     */
    override fun likesUrbanObject(urbanObjectId: Int, state: Boolean): Single<LikesTotal> =
        getApi().likeUrbanObject(urbanObjectId, mapOf("like" to if (state) "2" else "1"))

    override fun likeComment(commentId: Int, state: Boolean): Single<LikesTotal> =
        getApi().likeComment(commentId, mapOf("like" to if (state) "2" else "1"))

    override fun comment(message: String, urbanObjectId: Int, parentId: Long): Single<Comment> {
        val map = mutableMapOf<String, Any>("message" to message)
        // parent_id is added only when it is positive, so the default 0 posts a top-level comment.
        if (parentId > 0L) map.put("parent_id", parentId)
        return getApi().comment(urbanObjectId, map)
    }

    override fun loadComments(commentId: Int): Single<List<Comment>> = getApi().loadComments(commentId)

    /**
     * Uses the same "2"/"1" coding as likes, but under the key "status".
     */
    override fun followStatus(urbanObjectId: Int, state: Boolean): Single<UrbanObject> =
        getApi().followStatus(urbanObjectId, mapOf("status" to if (state) "2" else "1"))

    override fun getUrbanObjectShareInfo(urbanObjectId: Int): Single<ShareInfo> =
        getApi().getUrbanObjectShareInfo(urbanObjectId)


}
