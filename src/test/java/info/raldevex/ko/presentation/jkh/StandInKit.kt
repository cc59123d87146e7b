package info.raldevex.ko.presentation.jkh

import android.os.Looper
import com.google.gson.Gson
import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient
import info.raldevex.ko.server.StandInBackend
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf

/** The stand-in backend with a signed-in user, and the app's RestClient sending that user's token. */
class StandInKit {
    val server = StandInBackend().start()
    val client = run {
        System.setProperty("ko.backend", server.url)
        info.raldevex.ko.SignedInApp.freshFileProvider()
        val token = server.signIn("79000000001").accessToken
        RestClient(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build(), Gson())
    }

    fun close() {
        server.close()
        System.clearProperty("ko.backend")
    }
}

/** A view (or collaborator) of interface [V] that records each call by name. */
class Calls<V>(type: Class<V>) {
    val log = CopyOnWriteArrayList<Pair<String, List<Any?>>>()

    @Suppress("UNCHECKED_CAST")
    val view: V = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, a ->
        when (m.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === a?.get(0)
            "toString" -> "Calls(${type.simpleName})"
            else -> {
                log += m.name to (a?.toList() ?: emptyList())
                when (m.returnType) {
                    Boolean::class.javaPrimitiveType -> false
                    Int::class.javaPrimitiveType -> 0
                    Long::class.javaPrimitiveType -> 0L
                    else -> null
                }
            }
        }
    } as V

    fun args(name: String) = log.filter { it.first == name }.map { it.second }
    fun last(name: String) = args(name).lastOrNull()?.firstOrNull()
}

inline fun <reified V> calls() = Calls(V::class.java)

/**
 * The stand-in the app's own graph talks to: App.components builds its RestClient once, on the
 * backend URL set when it is first used, so the screens of every test share this one.
 */
object AppStandIn {
    private val started by lazy { StandInBackend().start() }
    val server: StandInBackend get() = started.also { info.raldevex.ko.SignedInApp.useBackend(it.url) }

    /** Signs the seeded user in, as the app keeps a signed-in profile, in a new process. */
    fun signIn() = info.raldevex.ko.domain.repository.localStorage.realm.ProfileStorage()
        .profile(server.signIn("79000000001")).also { info.raldevex.ko.SignedInApp.useBackend(server.url, fresh = true) }
}

/** Starts [cls] with [intent] as the system does and makes its window visible. */
fun <A : android.app.Activity> launch(cls: Class<A>, intent: android.content.Intent? = null): A =
    info.raldevex.ko.SignedInApp.shown(org.robolectric.Robolectric.buildActivity(cls, intent).setup().get()).also {
        shadowOf(Looper.getMainLooper()).idle()
    }

/** Items in the first shown list of [root] with any. */
fun listed(root: android.view.View): Int = when (root) {
    is androidx.recyclerview.widget.RecyclerView -> root.adapter?.itemCount ?: 0
    is android.view.ViewGroup -> (0 until root.childCount).map { listed(root.getChildAt(it)) }.firstOrNull { it > 0 } ?: 0
    else -> 0
}
