/*
 * Exception for used-up retry attempts, with a check helper that throws it when the attempt number
 * is not positive, for example 0 throws and 1 passes.
 */
package info.raldevex.ko.app

import info.raldevex.ko.domain.repository.common.exception.NewRepositoryException

class AttemptsIsOverException(
    msg: String,
    throwable: Throwable? = null
) : IllegalStateException(msg, throwable) {

    companion object {
        fun check(tryNumber: Int) {
            if (!hasTries(tryNumber)) {
                throw AttemptsIsOverException("The attempts are over")
            }
        }

        fun hasTries(tryNumber: Int) = tryNumber > 0
    }

    /**
     * Prefers the cause's message, using the error message of a NewRepositoryException; without a
     * cause it falls back to the constructor message.
     */
    override fun getLocalizedMessage(): String? {
        return cause?.let { cause ->
            when (cause) {
                is NewRepositoryException -> cause.error.message
                else -> cause.message ?: cause.localizedMessage
            }
        } ?: super.getLocalizedMessage()
    }
}
