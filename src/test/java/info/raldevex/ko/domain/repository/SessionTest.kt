/*
 * Builds the app's auth stack by hand from NetModule's factory methods: a plain client without
 * token refresh, used for sign-in and refresh calls, and a client whose refresh interceptor stores
 * new tokens in ProfileStorage, used for profile calls. Each test gets its own backend, starts
 * from an empty default Realm and reads SMS codes from the backend's outbox. The tests check what
 * the calls return, what ProfileStorage holds afterwards and which activities were started.
 */
package info.raldevex.ko.domain.repository

import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.domain.injections.modules.NetModule
import info.raldevex.ko.domain.repository.auth.StartRepository
import info.raldevex.ko.domain.repository.auth.rest.AuthRestApi
import info.raldevex.ko.domain.repository.localStorage.realm.ProfileStorage
import info.raldevex.ko.domain.repository.profile.rest.ProfileRestAPI
import info.raldevex.ko.domain.repository.texts.rest.TextsRestAPI
import info.raldevex.ko.presentation.auth.AuthActivity
import info.raldevex.ko.presentation.common.ErrorProcessor
import info.raldevex.ko.server.StandInBackend
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sign-in, registration and the token's life, through NetModule's two clients against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, which After
     * closes.
     */
    private val backend = StandInBackend().start()
    private val storage = ProfileStorage()
    private val net = NetModule()
    private val plain = run {
        // The property is set here, before any client below is built: field initializers run in
        // order, and Before runs only after all of them.
        System.setProperty("ko.backend", backend.url)
        net.httpClientWithoutInterceptor(net.tokenInterceptor(storage))
    }
    private val auth = AuthRestApi(net.authRestClient(plain, net.gson()))
    private val start = StartRepository(auth, storage)
    /**
     * The refresh calls go out on the plain client, while the profile calls go through the refresh
     * interceptor.
     */
    private val profiles = ProfileRestAPI(net.restClient(net.httpClient(net.refreshTokenInterceptor(storage, net.refreshApi(plain, net.gson()))), net.gson()))

    /**
     * Deleting everything in the default Realm leaves each test signed out.
     */
    @Before
    fun signedOut() = Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }

    @After
    fun stop() {
        backend.close()
        // Cleared so that a later test class does not reach this closed backend through the
        // property.
        System.clearProperty("ko.backend")
    }

    /**
     * Without a code, the one the backend put in its SMS outbox for this phone is used; getValue
     * throws if no code was sent to it.
     */
    private fun signIn(phone: String = "79000000001", code: String? = null): Profile = runBlocking {
        auth.authAttempt(phone, null)
        start.verifyPhone(phone, code ?: backend.smsOutbox.getValue(phone))
    }

    @Test
    fun registrationCreatesTheProfileThatV4ProfileReturns() {
        val phone = "79000000002"
        val registered = runBlocking {
            auth.startRegistration(Profile(phone = phone, firstName = "Анна"), null)
            start.finishRegistration(phone, backend.smsOutbox.getValue(phone), null)
        }
        // The token finishRegistration returns is the one stored, and the profile call that
        // follows succeeds with it.
        assertEquals(registered.accessToken, storage.accessToken())
        assertEquals("Анна", profiles.getProfile().blockingGet().firstName)
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheCallRepeated() {
        val old = signIn().accessToken
        // With the tokens expired, the first profile call gets a 401, the refresh runs once and
        // the call is repeated with the new token, hence one of each in the counts.
        backend.expireTokens()
        assertEquals("Иван", profiles.getProfile().blockingGet().firstName)
        assertEquals(1L, backend.refreshCount.get())
        assertEquals(1L, backend.unauthorizedCount.get())
        assertNotEquals(old, storage.accessToken())
    }

    @Test
    fun refusedRefreshEndsTheSession() {
        signIn()
        // Once the sessions are dropped, the refresh itself is refused, and that leads to the
        // logout checked below.
        backend.dropSessions()
        // The logout cancels the calls under way, so this one never answers.
        val call = profiles.getProfile().test()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The logout starts AuthActivity, so the first started activity marks when it happened;
        // waitFor gives up after 5 seconds without failing, leaving the checks below to fail.
        info.raldevex.ko.SignedInApp.waitFor(seconds = 5) { app.peekNextStartedActivity() != null }
        call.assertNotComplete().assertNoErrors().dispose()
        assertNull(storage.profile())
        val logout = app.nextStartedActivity
        assertEquals(AuthActivity::class.java.name, logout.component!!.className)
        assertTrue(logout.getBooleanExtra("ARG_IS_LOGOUT", false))
        // Signed out: the 401 comes back as is, no refresh and no second logout.
        assertTrue(runCatching { profiles.getProfile().blockingGet() }.isFailure)
        // nextStartedActivity above took the logout intent off the queue, so null here means no
        // second one was started.
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun serverErrorsReachTheUserWithTheServersMessage() {
        // The code "1" is expected to be refused, so no profile may be stored.
        val wrongCode = runCatching { signIn(code = "1") }.exceptionOrNull()
        assertEquals("Неверный код", ErrorProcessor.getMessage(wrongCode))
        assertNull(storage.profile())
        // A text key the backend does not have gives its not-found error, fetched through the
        // plain client.
        val missing = runCatching { TextsRestAPI(net.restClient(plain, net.gson())).getText("nope").blockingGet() }.exceptionOrNull()
        assertEquals("Текст не найден", ErrorProcessor.getMessage(missing))
    }
}
