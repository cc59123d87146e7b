/*
 * Calls the launch screen's REST APIs against a StandInBackend, with the ko.backend property set
 * to its address before the client is made. One test checks the mapped answers, one that an HTTP
 * error keeps the server's message through NewRepositoryException and AttemptsIsOverException, and
 * one that LaunchRepository and MixRepository answer from Realm when it holds data and fill it
 * from the server. After closes the server and clears the property, so nothing points at it once
 * the test is over.
 */
package info.raldevex.ko.domain.repository

import com.google.gson.Gson
import info.raldevex.ko.app.AttemptsIsOverException
import info.raldevex.ko.data.model.database.Statistics
import info.raldevex.ko.domain.repository.common.exception.NewRepositoryException
import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient
import info.raldevex.ko.domain.repository.launch.LaunchRepository
import info.raldevex.ko.domain.repository.launch.rest.LaunchApi
import info.raldevex.ko.domain.repository.localStorage.realm.LaunchStorage
import info.raldevex.ko.domain.repository.localStorage.realm.MixStorage
import info.raldevex.ko.domain.repository.mix.MixRepository
import info.raldevex.ko.domain.repository.mix.rest.MixRestApi
import info.raldevex.ko.domain.repository.modals.rest.ModalFormRestApi
import info.raldevex.ko.domain.repository.texts.rest.TextsRestAPI
import info.raldevex.ko.server.StandInBackend
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The start's REST calls against the stand-in backend, through the app's RestClient and BackendSelector. */
@RunWith(RobolectricTestRunner::class)
class StandInBackendTest {
    private val server = StandInBackend().start()
    /**
     * Setting the property inside this initializer makes it hold before RestClient is built; the
     * server field above has started by then, because initializers run in order.
     */
    private val client = run {
        System.setProperty("ko.backend", server.url)
        RestClient(OkHttpClient(), Gson())
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty("ko.backend")
    }

    @Test
    fun startCallsReturnTheMappedResults() {
        val stats = LaunchApi(client).loadStatistics()
        // The count is read from the server's own list, so the check holds whatever the seed data
        // contains.
        assertEquals(server.proposals.proposals.size, stats.countProposals) // the proposals the server holds
        assertEquals(1, stats.countUsers) // the seeded user
        val towns = runBlocking { MixRestApi(client).towns() }
        assertEquals(listOf("Кемерово", "Новокузнецк", "Прокопьевск"), towns.map { it.name })
        // isActive is mapped per town, in the server's order: the third town is inactive.
        assertEquals(listOf(true, true, false), towns.map { it.isActive })
        assertEquals("Политика конфиденциальности", TextsRestAPI(client).getText("politics").blockingGet().title)
        val form = ModalFormRestApi(client).getModalForms().blockingGet().single()
        assertEquals("accept", form.actions.single().name) // required "1" → accept
    }

    @Test
    fun serverErrorsKeepTheServersMessage() {
        val e = assertThrows(HttpException::class.java) { TextsRestAPI(client).getText("nope").blockingGet() }
        // NewRepositoryException is built from the retrofit error response, and its parsed error
        // is expected to carry the code 404.
        val cause = NewRepositoryException(e.response()!!)
        assertEquals("404", cause.error.code)
        // what the sign-in repository throws once its tries end, and the screens show
        assertEquals("Текст не найден", AttemptsIsOverException("Repeat expired", cause).localizedMessage)
    }

    @Test
    fun startRepositoriesServeTheCacheAndFillItFromTheServer() = runBlocking {
        // Emptying the Realm first leaves only the statistics saved next in the cache, and no
        // towns at all.
        Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }
        val stats = LaunchStorage().apply { statistics(Statistics(7, 7)) }
        // A device's network answers after its local store: the server's answer is held back as long as that
        val slow = RestClient(OkHttpClient.Builder().addInterceptor { Thread.sleep(500); it.proceed(it.request()) }.build(), Gson())
        // The interceptor delays the answer by 500 ms, so the cached 7 is what loadStatistics
        // returns.
        assertEquals(7, LaunchRepository(stats, LaunchApi(slow)).loadStatistics().countProposals)
        // By the time loadStatistics has returned, the stored statistics already hold the server's
        // count.
        assertEquals(server.proposals.proposals.size, stats.statistics()!!.countProposals) // refreshed behind the cached answer
        val towns = MixStorage()
        // With no towns stored, the repository returns the server's three and stores them, as the
        // next line reads back.
        assertEquals(3, MixRepository(MixRestApi(client), towns).towns().size) // empty cache: from the server
        assertEquals(3, towns.towns().size)
    }
}
