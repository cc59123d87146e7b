/*
 * Gson target whose response field is non-null only when the JSON carries a top-level response
 * object.
 */
package info.raldevex.ko.services.geocode.yandex

data class Response (
	val response: EmptyObject? = null
)
