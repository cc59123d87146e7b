package info.raldevex.ko.server

import com.google.gson.Gson
import info.raldevex.ko.data.model.rest.modals.ModalAction
import info.raldevex.ko.domain.deeplink.DeepLinkRepository
import info.raldevex.ko.domain.deeplink.rest.DeepLinkRestApi
import info.raldevex.ko.domain.repository.modals.rest.ModalFormRestApi
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import soft.eac.appmvptemplate.common.net.RestClient
import soft.eac.appmvptemplate.common.rx.SubRX

/** The shell's jobs that go through the backend, each through the app's own REST layer against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShellBackendJobsTest {

    private val backend = StandInBackend().start()
    private val client = RestClient(OkHttpClient(), Gson(), backend.url + "/api/")

    @After
    fun stop() = backend.close()

    /** A server modal form becomes a dialog model, and the button pressed on it is reported to the server. */
    @Test
    fun modalFormButtonIsReported() {
        val rest = ModalFormRestApi(client)
        val form = rest.getModalForms().blockingGet().single()
        val button = form.actions.single()
        assertTrue(form.isRequired)
        assertEquals("accept", button.name)

        rest.sendModalAction(form, button).blockingGet()
        assertEquals("accept", backend.shell.modalAnswers[form.id])
        assertTrue(rest.getModalForms().blockingGet().isEmpty()) // an answered form is not offered again
        // A button the form doesn't offer is refused, and the answer already given stays.
        val refused = runCatching { rest.sendModalAction(form, ModalAction("?", "click")).blockingGet() }.exceptionOrNull()
        assertEquals(422, (refused as HttpException).code())
        assertEquals("accept", backend.shell.modalAnswers[form.id])
    }

    /** A short link resolves to the in-app deep link; an unknown one ends in an error; page scripts come by URL. */
    @Test
    fun shortLinksAndPageScriptsResolve() {
        val repository = DeepLinkRepository(DeepLinkRestApi(client))
        fun resolve(url: String) = CompletableFuture<Pair<String?, Throwable?>>().also { f ->
            repository.getDeepLink(SubRX { link, e -> f.complete(link to e) }, url)
        }.get(10, TimeUnit.SECONDS)

        assertEquals("proposal/15" to null, resolve("https://links.example/s/problem15"))
        val (link, error) = resolve("https://links.example/s/unknown")
        assertNull(link)
        assertTrue(error != null)

        runBlocking {
            assertTrue(repository.getScript("https://api.example/view/resorts?x=1")!!.contains("app-banner"))
            assertNull(repository.getScript("https://api.example/view/other"))
        }
    }
}
