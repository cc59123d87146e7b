/*
 * Base for geocoding sources: a subclass supplies the URL for a location, and executeRequest
 * fetches it with OkHttp. It returns the body text, or "{}" when there is no body, and throws when
 * the status is not successful. The client and Gson parser are each created lazily on first use
 * and then reused by the instance.
 */
package info.raldevex.ko.services.geocode

import com.google.gson.Gson
import info.raldevex.ko.app.App
import soft.eac.appmvptemplate.services.Location
import info.raldevex.ko.services.location.ILocationSource
import info.raldevex.ko.utils.Utils
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

abstract class Source : ILocationSource {

    val client by lazy { OkHttpClient() }
    val gson by lazy { Gson() }

    protected fun executeRequest(location: Location): String {
        val request: Request = Request
            .Builder()
            .url(getLink(location))
            .build()

        // execute() blocks, so the caller has to be off the Android main thread, as YandexSource
        // is inside Single.fromCallable.
        val response: Response = client.newCall(request).execute()

        return if (response.isSuccessful) {
            response.body?.string() ?: "{}"
        } else {
            throw IllegalStateException()
        }
    }

    protected fun getMockResponse(name: String): String =
        Utils.getStringFromStream(App.context.resources.assets.open(name))

    abstract fun getLink(location: Location): String

}
