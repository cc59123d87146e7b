/*
 * Sends a feedback message through IBugReportRestApi and converts any failure with
 * BaseRepository.handleError before standardIO delivers the Boolean or error to the observer.
 */
package info.raldevex.ko.domain.repository.bugreport

import info.raldevex.ko.domain.repository.bugreport.rest.IBugReportRestApi
import info.raldevex.ko.domain.repository.common.BaseRepository
import io.reactivex.rxjava3.core.Single
import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO

class BugReportRepository(private val api: IBugReportRestApi) : BaseRepository(),
        IBugReportRepository {
    override fun sendReport(
            observer: SubRX<Boolean>,
            message: String
    ) {
        // A rejected HTTP status is not an error here; it arrives as false. Only thrown failures
        // pass through handleError.
        val single: Single<Boolean> = api.sendReport(message)
                .onErrorResumeNext { error -> Single.error(handleError(error)) }
        single.standardIO(observer)
    }
}
