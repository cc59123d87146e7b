/*
 * Contract for getting a new token string from the given request headers, failing with
 * RefreshTokenException.
 */
package info.raldevex.ko.domain.repository.common.rest

import info.raldevex.ko.domain.repository.common.exception.RefreshTokenException

interface IRefreshTokenAPI {
    @Throws(RefreshTokenException::class)
    fun getNewToken(headers: Map<String, String>): String
}
