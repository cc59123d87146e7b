package soft.eac.appmvptemplate.exceptions

/**
 * The server refused the request's authorization.
 */
class AuthException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
