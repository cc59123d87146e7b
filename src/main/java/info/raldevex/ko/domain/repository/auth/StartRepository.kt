/*
 * Runs phone sign-in, registration and phone-change requests against AuthRestApi. Each public
 * request retries through repeatTimeout, which counts tries down and pauses one second between
 * them. Sign-in and registration first get a security key: a push listener is registered, the
 * server is asked to push the key to the device token, and the arriving key is awaited with a
 * timeout. Profiles returned by phone verification and by finishing registration are written to
 * IProfileStorage.
 */
package info.raldevex.ko.domain.repository.auth

import info.raldevex.ko.app.App
import info.raldevex.ko.app.AttemptsIsOverException
import info.raldevex.ko.app.FbRemoteCfg
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.rest.AuthImages
import info.raldevex.ko.domain.repository.auth.rest.AuthRestApi
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.domain.repository.common.exception.NewRepositoryException
import info.raldevex.ko.domain.repository.localStorage.IProfileStorage
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import soft.eac.pushes.PushService
import soft.eac.pushes.data.PushMessage

class StartRepository @Inject constructor(
    private val rest: AuthRestApi,
    private val storage: IProfileStorage
) : BaseRepository() {

    /**
     * The key is fetched once, before the retry loop, so retries of the sign-in request reuse the
     * same key, which may be null.
     */
    suspend fun authAttempt(phone: String): Long = withContext(Dispatchers.IO) {
        authAttempt(
            phone = phone,
            secretKey = getSecurityKey(phone = phone)
        )
    }

    // Requests a security key delivered by push; if the push token did not change, it is reset and the request repeated
    private suspend fun getSecurityKey(phone: String, tryCount: Int = 2, lastToken: String? = null): String? = coroutineScope {
        if (AttemptsIsOverException.hasTries(tryCount).not()) {
            return@coroutineScope null
        }
        val deviceToken = App.pushToken() ?: run {
            return@coroutineScope null
        }
        // The listener is registered before the send request goes out, so a push that arrives
        // quickly is not missed.
        val pushObtainResult = async {
            securityKey(phone = phone)
        }
        pushObtainResult.start()
        // On the first call lastToken is null, so this is false. It becomes true only when a retry
        // finds the same token that was just removed, and then the send step is skipped.
        val isNeedResend = lastToken == deviceToken
        // A false result (status 406) or a resend both fall through to removing the token and
        // trying again with one fewer try.
        if (isNeedResend.not() && onSendSecretKey(
                phone = phone,
                deviceToken = deviceToken
            )
        ) {
            // On timeout the block yields null. A mismatched phone or another failure from the
            // listener is caught, printed and also turned into null.
            return@coroutineScope withTimeoutOrNull(FbRemoteCfg.waitAuthPushTimeouts) {
                try {
                    pushObtainResult.await()
                } catch (th: Throwable) {
                    th.printStackTrace()
                    pushObtainResult.cancel()
                    null
                }
            }
        }
        // This unregisters the push listener through its cancellation handler before the token is
        // reset.
        pushObtainResult.cancel()
        // This bridges the callback-based token removal. A non-null error ends the whole key
        // lookup by propagating.
        val thError = suspendCoroutine<Throwable?> { cont ->
            PushService.removeToken { cont.resume(it) }
        }
        if (thError != null) {
            throw thError
        }
        // The pause gives the push service time to issue a fresh token before the next round
        // compares it with deviceToken.
        if (isNeedResend) {
            delay(1_000)
        }
        getSecurityKey(phone, tryCount = tryCount - 1, lastToken = deviceToken)
    }

    /**
     * With tryCount = 3 and a repeated IOException, this sends three requests with two one-second
     * pauses. The third failure reaches repeatTimeout with rest 0, which throws.
     */
    private suspend fun authAttempt(
        phone: String,
        secretKey: String?,
        tryCount: Int = App.tryCount()
    ): Long {
        AttemptsIsOverException.check(tryCount)
        try {
            // The time is taken before the request, so network latency shortens the returned
            // lifetime rather than extending it.
            val now = App.now()
            val response = rest.authAttempt(
                phone = phone,
                secretKey = secretKey
            )
            // For example, now = 1_000_000 and lifetime = 60 give 1_060_000.
            return now + response.lifetime * 1000L
        } catch (th: Throwable) {
            // This error code is rethrown as is. Other errors from repeatTimeout arrive wrapped in
            // AttemptsIsOverException.
            if (th is NewRepositoryException && th.error.code == "10") {
                throw th
            }
            return repeatTimeout(tryCount - 1, th) { newTryCount ->
                authAttempt(
                    phone = phone,
                    secretKey = secretKey,
                    tryCount = newTryCount
                )
            }
        }
    }

    suspend fun verifyPhone(phone: String, smsCode: String, tryCount: Int = App.tryCount()): Profile {
        AttemptsIsOverException.check(tryCount)
        try {
            // The profile is stored before it is returned, so a caller sees it already persisted.
            return rest.verifyPhone(
                phone = phone,
                smsCode = smsCode
            ).also(storage::profile)
        } catch (th: Throwable) {
            return repeatTimeout(tryCount - 1, th) { newTryCount ->
                verifyPhone(
                    phone = phone,
                    smsCode = smsCode,
                    tryCount = newTryCount
                )
            }
        }
    }

    suspend fun startRegistration(profile: Profile, tryCount: Int = App.tryCount()): Long {
        AttemptsIsOverException.check(tryCount)
        try {
            // This runs inside the try, so a failing key lookup also enters the retry path. Each
            // retry fetches a new key. A null phone throws IllegalArgumentException, which
            // repeatTimeout does not retry.
            val secretKey = getSecurityKey(phone = requireNotNull(profile.phone))
            val now = App.now()
            val response = rest.startRegistration(profile = profile, securityKey = secretKey)
            return now + response.lifetime * 1000L
        } catch (th: Throwable) {
            return repeatTimeout(tryCount - 1, th) { newTryCount ->
                startRegistration(
                    profile = profile,
                    tryCount = newTryCount
                )
            }
        }
    }

    suspend fun finishRegistration(
        phone: String,
        smsCode: String,
        refId: String?,
        tryCount: Int = App.tryCount()
    ): Profile {
        AttemptsIsOverException.check(tryCount)
        try {
            return rest.finishRegistration(
                phone = phone,
                smsCode = smsCode,
                refId = refId
            ).also(storage::profile)
        } catch (th: Throwable) {
            return repeatTimeout(tryCount - 1, th) { newTryCount ->
                finishRegistration(
                    phone = phone,
                    smsCode = smsCode,
                    refId = refId,
                    tryCount = newTryCount
                )
            }
        }
    }

    suspend fun onImages(tryCount: Int = App.tryCount()): AuthImages {
        AttemptsIsOverException.check(tryCount)
        try {
            return rest.onImages()
        } catch (th: Throwable) {
            return repeatTimeout(tryCount - 1, th) { newTryCount ->
                onImages(
                    tryCount = newTryCount
                )
            }
        }
    }

    /**
     * Unlike the sign-in methods, this returns the raw server lifetime rather than an expiry
     * moment.
     */
    suspend fun startChangePhone(phone: String, tryCount: Int = App.tryCount()): Int {
        AttemptsIsOverException.check(tryCount)
        try {
            return rest.startChangePhone(
                phone = phone
            ).lifetime
        } catch (th: Throwable) {
            return repeatTimeout(tryCount - 1, th) { newTryCount ->
                startChangePhone(
                    phone = phone,
                    tryCount = newTryCount
                )
            }
        }
    }

    private suspend fun onSendSecretKey(
        phone: String,
        deviceToken: String?,
        tryCount: Int = App.tryCount()
    ): Boolean {
        AttemptsIsOverException.check(tryCount)
        return try {
            val response = rest.onSendSecretKey(phone = phone, deviceToken = deviceToken)
            if (response.isSuccessful) {
                true
            } else if (response.code() == 406) {
                false
            } else {
                // This is caught just below. repeatTimeout treats NewRepositoryException as
                // non-retryable, so other error statuses end at once.
                throw NewRepositoryException(response)
            }
        } catch (th: Throwable) {
            repeatTimeout(tryCount - 1, th) { newTryCount ->
                onSendSecretKey(
                    phone = phone,
                    deviceToken = deviceToken,
                    tryCount = newTryCount
                )
            }
        }
    }

    companion object {
        // Retries the block after a one second pause, or gives up when tries are over or the error is not retryable
        suspend inline fun <T> repeatTimeout(
            rest: Int,
            th: Throwable,
            tag: String = "",
            block: suspend (Int) -> T
        ): T {
            // Any RuntimeException ends the loop, including IllegalStateException and
            // IllegalArgumentException. Mostly checked exceptions such as I/O errors get another
            // try.
            if (rest <= 0 || th is CancellationException || th is RuntimeException || th is NewRepositoryException) {
                throw AttemptsIsOverException("Repeat expired" + if (tag.isBlank()) "" else " $tag", th)
            }
            delay(1_000)
            return block(rest)
        }

        /**
         * Suspends until a push carrying security_token arrives. It resumes with the key if the
         * push's phone equals phone, and with an exception otherwise.
         */
        private suspend fun securityKey(phone: String): String {
            return suspendCancellableCoroutine { cont ->
                var listener: ((PushMessage) -> Unit)? = null
                val removeListener: (Throwable?) -> Unit = {
                    listener?.let { PushService.removeOnMessageListener(it) }
                }
                // Cancelling the awaiting async, for example from getSecurityKey, unregisters the
                // listener.
                cont.invokeOnCancellation(removeListener)
                try {
                    listener = {
                        val data = it.data
                        val key: String? = data["security_token"]
                        val phoneKey: String? = data["phone"]
                        if (key != null) {
                            // The isActive check keeps a late push from resuming a continuation
                            // that was already resumed or cancelled.
                            if (cont.isActive) {
                                if (phone == phoneKey) {
                                    cont.resume(key)
                                } else {
                                    cont.resumeWithException(IllegalStateException("Номер телефона не совпадает"))
                                }
                            }
                            // The listener is removed after the first message that has a key,
                            // whether or not it matched. Messages without a key leave it
                            // registered.
                            removeListener(null)
                        }
                    }
                    PushService.addOnMessageListener(listener)
                } catch (th: Throwable) {
                    removeListener(th)
                }
            }
        }
    }
}
