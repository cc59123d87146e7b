/*
 * Declares two Retrofit GET endpoints, each sending the given url as a query parameter.
 */
package info.raldevex.ko.domain.deeplink.rest

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface DeepLinkApiService {

    /**
     * Returns a Call, which DeepLinkRestApi suspends on with awaitResponse.
     */
    @GET("v4/deeplinks")
    fun getDeepLink(@Query("url") url:String): Call<DeepLinkResponse>

    @GET("v4/scripts")
    suspend fun getScript(@Query("url") url:String): ResponseBody
}
