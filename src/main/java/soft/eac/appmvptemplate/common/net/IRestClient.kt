package soft.eac.appmvptemplate.common.net

/**
 * Makes Retrofit services that share one HTTP client.
 */
interface IRestClient {
    fun <S> createService(serviceClass: Class<S>): S

    fun cancelAllRequests()
}
