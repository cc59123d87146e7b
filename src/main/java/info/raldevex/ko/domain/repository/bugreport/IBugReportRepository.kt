package info.raldevex.ko.domain.repository.bugreport

import soft.eac.appmvptemplate.common.rx.SubRX

/**
 * Sends a bug report, reporting the result through a SubRX observer.
 */
interface IBugReportRepository {
    fun sendReport(observer: SubRX<Boolean>, message: String)
}
