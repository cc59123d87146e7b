package info.raldevex.ko.domain.repository.bugreport.rest

import io.reactivex.rxjava3.core.Single

/**
 * Emits whether the server accepted the feedback message.
 */
interface IBugReportRestApi {
    fun sendReport(message: String): Single<Boolean>
}
