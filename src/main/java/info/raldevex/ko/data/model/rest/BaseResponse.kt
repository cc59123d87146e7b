package info.raldevex.ko.data.model.rest

/**
 * The common base of the server's response bodies; each endpoint's response adds its own fields.
 */
open class BaseResponse
