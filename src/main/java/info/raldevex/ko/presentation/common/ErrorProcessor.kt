/*
 * Turns any error into a message string for the user. A repository error gives its server message,
 * and a network-kind Retrofit error gives the connection-error resource. An HTTP error has its
 * error body parsed as JSON into ErrorResponse, null gives a fixed text, and any other throwable
 * gives its localized message. Any branch that leaves the message null falls back to the
 * something_wrong resource.
 */
package info.raldevex.ko.presentation.common

import androidx.annotation.StringRes
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.ErrorResponse
import info.raldevex.ko.domain.injections.modules.NetModule
import info.raldevex.ko.domain.repository.common.exception.RepositoryException
import info.raldevex.ko.domain.repository.common.exception.RetrofitException
import kotlin.jvm.JvmStatic
import retrofit2.HttpException

object ErrorProcessor {

    @JvmStatic
    fun getMessage(th: Throwable?): String {
        var message: String? = null
        try {
            when (th) {
                is RepositoryException -> {
                    val errorResponse = th.errorResponse
                    if (errorResponse != null) {
                        message = errorResponse.message
                    }
                }
                is RetrofitException -> {
                    val type = th.kind
                    if (type === RetrofitException.Kind.NETWORK) {
                        message = string(R.string.connection_error)
                    }
                }
                is HttpException -> {
                    val body = th.response()?.errorBody()
                    if (body != null) {
                        // Peeked, not consumed: callers ask for the message of one error more
                        // than once, and each must read the same JSON.
                        val json = body.source().peek().readUtf8()
                        println("ERR: $json")

                        message = NetModule.gson().fromJson(json, ErrorResponse::class.java).message
                    }
                }
                // This branch comes before else, so th is non-null there and its localizedMessage
                // can be read directly.
                null -> {
                    message = "Неизвестная ошибка"
                }
                else -> {
                    message = th.localizedMessage ?: "Неизвестная ошибка"
                }
            }
            if (message == null) message = string(R.string.something_wrong)
        } catch (e: Throwable) {
            e.printStackTrace()
            message = e.localizedMessage ?: string(R.string.something_wrong)
        }
        return message
    }

    private fun string(@StringRes stringId: Int): String {
        return App.context.getString(stringId)
    }
}
