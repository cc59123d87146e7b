/*
 * Base bridge for WebView scripts: close, open and share can be called from JavaScript and do
 * nothing until a subclass overrides them.
 */
package info.raldevex.ko.domain

import android.webkit.JavascriptInterface

abstract class JavaScriptApi {

    @JavascriptInterface
    open fun close() {
        // Empty implementation
    }

    @JavascriptInterface
    open fun open(link: String? = null) {
        // Empty implementation
    }

    @JavascriptInterface
    open fun share(link: String? = null) {
        // Empty implementation
    }
}
