/*
 * Network contract that returns RxJava Singles for the PDF link and for the email request.
 */
package info.raldevex.ko.domain.repository.jkh.downloads

import io.reactivex.rxjava3.core.Single

import retrofit2.Response

interface IDownloadRestApi {
    fun getPaymentPDFOrderUrl(idPayment: Int) : Single<DownloadLink>
    fun sendPDFToEmail(payOrderID: Int, email: String) : Single<Response<Void>>
}
