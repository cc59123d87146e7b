/*
 * Loads a text by key through the interactor and reports it to the view, showing the wait
 * indicator while the request runs.
 */
package info.raldevex.ko.presentation.auth.registration.agreement

import info.raldevex.ko.domain.agreement.ITextInteracting

import javax.inject.Inject

import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.tools.ABasePresenter

class WebTextPresenter @Inject constructor(
    private val interactor: ITextInteracting
): ABasePresenter<IWebTextView>() {

    fun loadText(key: String) {
        viewState.wait(true)
        // The callback gets either a result or an error. A result hides the indicator and is
        // delivered, while an error schedules a retry for the same key and leaves the indicator
        // on. If both are null, nothing happens.
        interactor.loadText(SubRX { t, error ->
            t?.also {
                viewState.wait(false)
                viewState.onWebViewLoaded(it)
            } ?: error?.also { e -> retry(e) { loadText(key) } }
        }, key)
    }
}
