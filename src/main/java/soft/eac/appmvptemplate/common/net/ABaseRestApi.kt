package soft.eac.appmvptemplate.common.net

import java.lang.reflect.ParameterizedType

/**
 * Base of the REST wrappers: the service S is the type argument the subclass gives, made once by the client.
 */
abstract class ABaseRestApi<S>(protected val client: IRestClient) {

    @get:JvmName("api")
    val api: S by lazy { client.createService(serviceClass()) }

    /** The service as the callers written in the getter form (Kotlin and Java) ask for it. */
    fun getApi(): S = api

    /** Cancels every call of the shared client (the IRestAPI the app's REST wrappers declare). */
    fun cancelAllRequests() = client.cancelAllRequests()

    @Suppress("UNCHECKED_CAST")
    private fun serviceClass(): Class<S> {
        var type: Class<*> = javaClass
        while (type.superclass != ABaseRestApi::class.java) type = type.superclass
        val argument = (type.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        return (if (argument is ParameterizedType) argument.rawType else argument) as Class<S>
    }
}
