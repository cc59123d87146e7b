/*
 * Declares a single operation that cancels all outstanding requests.
 */
package info.raldevex.ko.domain.repository.common.rest

@Deprecated("Заменить на ...")
interface IRestAPI {
    fun cancelAllRequests()
}
