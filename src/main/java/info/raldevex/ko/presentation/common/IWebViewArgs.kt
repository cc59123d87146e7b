/*
 * Declares the callbacks a web view screen needs from its host: closing the activity, reporting an
 * uploaded media result or error, handling deeplinks and supplying an access token.
 */
package info.raldevex.ko.presentation.common

import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.UploadedMedia

interface IWebViewArgs {
    @Deprecated("Из-за изначально неудачного проектирования, этот метод устарел, т.к. не охватывает все кейсы")
    fun onUpdate(): (() -> Unit)?
    fun onCloseActivity()
    fun onMediaComplete(media: UploadedMedia?, error: Throwable?): Boolean
    fun runDeeplink(deeplink: String?): Boolean
    fun getDeeplinkProcessor(): DeepLinking.Processor?
    fun getAccessToken(): String?
}
