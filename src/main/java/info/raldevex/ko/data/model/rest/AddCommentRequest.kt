/*
 * Request body for adding a comment with optional attachments, where parentId is sent as parent_id
 * and defaults to null.
 */
package info.raldevex.ko.data.model.rest

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.database.Attachment

data class AddCommentRequest(
    var message: String,
    var images: MutableList<Attachment>?,
    @SerializedName( "parent_id")
    var parentId: Int?=null,
)
