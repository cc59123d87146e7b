/*
 * Implements IWebViewArgs with do-nothing defaults (no token or deeplink processor, false from the
 * boolean hooks, empty callbacks), so subclasses override only what they use.
 */
package info.raldevex.ko.presentation.common

import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.UploadedMedia

open class AWebViewArgs : IWebViewArgs {
    override fun getAccessToken(): String? = null
    override fun getDeeplinkProcessor(): DeepLinking.Processor? = null

    override fun runDeeplink(deeplink: String?): Boolean = false

    override fun onCloseActivity() {}
    override fun onUpdate(): () -> Unit = {}

    override fun onMediaComplete(media: UploadedMedia?, error: Throwable?): Boolean = false
}
