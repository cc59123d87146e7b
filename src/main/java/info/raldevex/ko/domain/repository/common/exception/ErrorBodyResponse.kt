/*
 * Holds the message and code read from an HTTP error response body.
 */
package info.raldevex.ko.domain.repository.common.exception

data class ErrorBodyResponse(val message: String, val code: String)
