package info.raldevex.ko.domain.repository.common.rest.retrofit

import com.google.gson.Gson
import info.raldevex.ko.app.BackendSelector
import okhttp3.OkHttpClient
import soft.eac.appmvptemplate.common.net.IRestClient

/**
 * The app's client: the library RestClient over the backend BackendSelector names.
 */
class RestClient(client: OkHttpClient, gson: Gson) :
    IRestClient by soft.eac.appmvptemplate.common.net.RestClient(client, gson, BackendSelector.getBackendUrl())
