package info.raldevex.ko.data.model.rest

/**
 * The body the server sends with an error status: an error code and a message for the user.
 */
data class ErrorResponse @JvmOverloads constructor(
    val code: String? = null,
    val message: String? = null,
) {
    companion object {
        /**
         * Stands for a failure that carried no readable body.
         */
        @JvmStatic
        fun error500() = ErrorResponse("500", "Ошибка сервера. Попробуйте позже")
    }
}
