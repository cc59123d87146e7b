/*
 * Builds one Retrofit instance over the given OkHttpClient, Gson and base URL and creates every
 * service from it, so all services share one client and its dispatcher.
 */
package soft.eac.appmvptemplate.common.net

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RestClient(
    private val client: OkHttpClient,
    gson: Gson,
    baseUrl: String
) : IRestClient {

    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .client(client)
        .build()

    override fun <S> createService(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }

    override fun cancelAllRequests() {
        // Cancels queued and running calls on that shared dispatcher, for every service made here.
        client.dispatcher.cancelAll()
    }
}
