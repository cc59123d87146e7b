/*
 * Implements IDownloadRestApi by passing each call to the IDownloadApiService instance that the
 * base class exposes as api. The email string is sent as the POST body.
 */
package info.raldevex.ko.domain.repository.jkh.downloads

import io.reactivex.rxjava3.core.Single

import retrofit2.Response

import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class DownloadRestApi constructor(client: IRestClient): ABaseRestApi<IDownloadApiService>(client), IDownloadRestApi {

    override fun getPaymentPDFOrderUrl(idPayment: Int): Single<DownloadLink> = api.getPaymentPDFOrderUrl(idPayment)
    override fun sendPDFToEmail(
        payOrderID: Int,
        email: String
    ): Single<Response<Void>> = api.sendToEmail(idPayment = payOrderID, sendPayOrderToEmailRequest = email)
}
