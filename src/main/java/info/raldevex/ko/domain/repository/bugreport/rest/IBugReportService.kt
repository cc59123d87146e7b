/*
 * Posts the message as one form-encoded field to v3/feedbackuser, wrapping the raw Retrofit
 * Response in an RxJava Single.
 */
package info.raldevex.ko.domain.repository.bugreport.rest

import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface IBugReportService {

    @FormUrlEncoded
    @POST("v3/feedbackuser")
    fun sendReport(@Field("message") message: String): Single<Response<Void>>
}
