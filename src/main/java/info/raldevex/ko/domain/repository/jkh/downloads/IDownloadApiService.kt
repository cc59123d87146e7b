/*
 * Retrofit declarations for two payment endpoints: a GET that returns the PDF order link, and a
 * POST that emails that PDF.
 */
package info.raldevex.ko.domain.repository.jkh.downloads

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface IDownloadApiService {
    @GET("v4/jkh/pay/pdf/paymentorder/{payId}")
    fun getPaymentPDFOrderUrl(@Path("payId") idPayment: Int) : Single<DownloadLink>

    @POST("v4/jkh/pay/pdf/sendmail/{payId}")
    fun sendToEmail(@Path("payId") idPayment: Int, @Body sendPayOrderToEmailRequest : String) : Single<Response<Void>>
}
