package info.raldevex.ko.data.model.rest

/**
 * The answer to v3/auth/refresh: the new access token.
 */
data class RefreshTokenResponse(
    val token: String? = null,
)
