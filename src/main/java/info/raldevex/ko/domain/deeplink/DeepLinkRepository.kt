/*
 * Fetches a URL's deep link and script from the REST API. The deep link arrives through a callback
 * from a coroutine launched per call. The script comes from a suspend call that keeps results per
 * URL in an in-memory map, so repeat calls skip the network, and failures come back as null.
 */
package info.raldevex.ko.domain.deeplink

import info.raldevex.ko.domain.deeplink.rest.IDeepLinkRestApi
import info.raldevex.ko.domain.repository.common.exception.bodyOrThrow
import info.raldevex.ko.utils.suspendRunCatching
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import soft.eac.appmvptemplate.common.rx.SubRX

class DeepLinkRepository @Inject constructor(
    private val deeplinkRestApi: IDeepLinkRestApi,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : IDeepLinkRepository {
    private val jsScriptCache = hashMapOf<String, String>()

    @Deprecated(
        message = "Используется только MainPresenter, стоит переписать на suspend",
        replaceWith = ReplaceWith(expression = "suspend fun getScript(url: String): String?")
    )
    override fun getDeepLink(
        observer: SubRX<String>,
        url: String
    ) {
        // Each call starts its own scope and job, so the request is not tied to the caller's
        // lifecycle.
        CoroutineScope(Job()).launch(coroutineDispatcher) {
            try {
                val deeplink = deeplinkRestApi
                    .getDeepLink(url)
                    .bodyOrThrow()
                    .deeplink

                observer.onComplete(deeplink)
            } catch (e: Throwable) {
                // If the job was cancelled, this rethrows instead of reporting, so onError sees
                // only real failures.
                ensureActive()
                observer.onError(e)
            }
        }
    }

    override suspend fun getScript(
        url: String
    ) = suspendRunCatching {
        val script = jsScriptCache[url] ?: deeplinkRestApi.getScript(url)

        flowOf(script)
            .retry(retries = Long.MAX_VALUE) {
                delay(1000)
                true
            }
            .flowOn(coroutineDispatcher)
            .firstOrNull()
            ?.also {
                // Only a non-null result is stored, so a missing script is fetched again next
                // time.
                jsScriptCache[url] = it
            }
    }.getOrNull()
}
