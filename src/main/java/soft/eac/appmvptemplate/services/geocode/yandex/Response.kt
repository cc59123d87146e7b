/*
 * Gson target whose response stays null when the JSON has no non-null "response" member.
 */
package soft.eac.appmvptemplate.services.geocode.yandex

data class Response(val response: EmptyObject? = null)
