/*
 * Base class for geocoding sources. A subclass supplies the request URL through getLink, and
 * executeRequest fetches that URL with a lazily built OkHttp client shared by the instance. The
 * call blocks and returns the body text.
 */
package soft.eac.appmvptemplate.services.geocode

import com.google.gson.Gson

import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.Request

import soft.eac.appmvptemplate.services.Location
import soft.eac.appmvptemplate.services.location.ILocationSource

abstract class Source: ILocationSource {

    val client by lazy { OkHttpClient() }
    val gson by lazy { Gson() }

    @Throws(IOException::class)
    protected fun executeRequest(location: Location): String {
        val request = Request.Builder().url(getLink(location)).build()
        val response = client.newCall(request).execute()

        // A non-2xx status raises IllegalStateException rather than IOException, and a missing
        // body yields the text "{}".
        if(!response.isSuccessful) throw IllegalStateException()
        return response.body?.string() ?: "{}"
    }

    abstract fun getLink(location: Location): String

}
