/*
 * Request body wrapping one LikeStatus, which Gson writes as its digit string.
 */
package info.raldevex.ko.data.model.rest

data class LikeStatusRequest(
        var like: LikeStatus
)
