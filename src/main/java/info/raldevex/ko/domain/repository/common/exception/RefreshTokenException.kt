package info.raldevex.ko.domain.repository.common.exception

/**
 * The token refresh failed: httpCode and the server's error code when the server answered, the
 * cause when the call itself failed. Not an IOException, so the refresh call's own IOException
 * handler doesn't wrap it again.
 */
class RefreshTokenException(
    val httpCode: Int? = null,
    val serverCode: String? = null,
    cause: Throwable? = null
) : Exception("Refresh token failed: $httpCode/$serverCode", cause)
