package info.raldevex.ko.domain.injections.modules

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import info.raldevex.ko.domain.repository.common.rest.IRefreshTokenAPI
import info.raldevex.ko.domain.repository.common.rest.RefreshTokenAPI
import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient
import info.raldevex.ko.domain.repository.localStorage.IProfileStorage
import info.raldevex.ko.domain.repository.token.TokenInterceptor
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import soft.eac.appmvptemplate.common.net.IRestClient

/**
 * The network graph: two OkHttp clients over the backend of BackendSelector. The one without the
 * refresh (headers only) serves sign-in and the token refresh itself; the other refreshes the token
 * once on a 401 and serves every other API.
 */
@Module
class NetModule {

    @Provides
    @Singleton
    fun gson(): Gson = Companion.gson()

    @Provides
    @Singleton
    @Named(WITHOUT_REFRESH)
    fun tokenInterceptor(storage: IProfileStorage): TokenInterceptor = TokenInterceptor(storage)

    @Provides
    @Singleton
    @Named(WITHOUT_REFRESH)
    fun httpClientWithoutInterceptor(@Named(WITHOUT_REFRESH) interceptor: TokenInterceptor): OkHttpClient =
        client(interceptor)

    @Provides
    @Singleton
    fun refreshApi(@Named(WITHOUT_REFRESH) client: OkHttpClient, gson: Gson): IRefreshTokenAPI =
        RefreshTokenAPI(RestClient(client, gson))

    @Provides
    @Singleton
    fun refreshTokenInterceptor(storage: IProfileStorage, api: IRefreshTokenAPI): TokenInterceptor =
        TokenInterceptor(storage, api)

    @Provides
    @Singleton
    fun httpClient(interceptor: TokenInterceptor): OkHttpClient = client(interceptor)

    @Provides
    @Singleton
    fun restClient(client: OkHttpClient, gson: Gson): IRestClient = RestClient(client, gson)

    @Provides
    @Singleton
    @Named(WITHOUT_REFRESH)
    fun authRestClient(@Named(WITHOUT_REFRESH) client: OkHttpClient, gson: Gson): IRestClient =
        RestClient(client, gson)

    /** The interceptor learns its client, so a forced logout can cancel the queued calls. */
    private fun client(interceptor: TokenInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()
            .also { interceptor.client = it }

    companion object {
        const val WITHOUT_REFRESH = "client_without_interceptor"

        private val gson by lazy { Gson() }

        /** The one Gson of the app, also for code outside the graph. */
        fun gson(): Gson = gson
    }
}
