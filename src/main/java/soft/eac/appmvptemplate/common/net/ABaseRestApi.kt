package soft.eac.appmvptemplate.common.net

import java.lang.reflect.ParameterizedType

/**
 * Base of the REST wrappers: the service S is the type argument the subclass gives, made once by the client.
 */
abstract class ABaseRestApi<S>(protected val client: IRestClient) {

    val api: S by lazy { client.createService(serviceClass()) }

    @Suppress("UNCHECKED_CAST")
    private fun serviceClass(): Class<S> {
        var type: Class<*> = javaClass
        while (type.superclass != ABaseRestApi::class.java) type = type.superclass
        val argument = (type.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        return (if (argument is ParameterizedType) argument.rawType else argument) as Class<S>
    }
}
