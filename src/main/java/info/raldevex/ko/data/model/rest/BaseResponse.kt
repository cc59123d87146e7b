package info.raldevex.ko.data.model.rest

/**
 * The common base of the server's response bodies; each endpoint's response adds its own fields.
 * A body that reports a failure carries it under "error".
 */
open class BaseResponse {
    var error: ErrorResponse? = null

    fun hasError() = error != null
}
