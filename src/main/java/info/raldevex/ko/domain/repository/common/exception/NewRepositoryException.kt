/*
 * Carries a failed Retrofit response as an IOException, exposing its HTTP status and a lazily
 * parsed error body.
 */
package info.raldevex.ko.domain.repository.common.exception

import retrofit2.Response
import java.io.IOException

/**
 *  Класс для конкретизации ошибок сетевых операций
 */
open class NewRepositoryException(val response: Response<*>) : IOException() {
    /**
     * Parsed only on first access and cached afterwards, so repeated reads of error parse the body
     * once.
     */
    val error: ErrorBodyResponse by lazy {
        RetrofitException.getErrorBodyResponse(response)
    }

    fun code(): Int = response.code()
}
