/*
 * Loads a direct line by id for the activity and keeps the town list the search screen needs.
 * Towns are requested on attach and re-requested after each failed response. loadDirectLine shows
 * the wait overlay, hands the result to the caller's block, and on error either retries or closes
 * the view.
 */
package info.raldevex.ko.presentation.direct_line

import android.os.SystemClock
import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.data.model.rest.directLine.DirectLine
import info.raldevex.ko.domain.repository.profile.IProfileRepository
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import info.raldevex.ko.presentation.main.feed.domain.IFeedRestApi
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import moxy.InjectViewState
import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO

@InjectViewState
class DirectLinePresenter @Inject constructor(
    private val repository: IProfileRepository,
    private val rest: IFeedRestApi
) : ABasePresenter<IDirectLineView>() {

    /**
     * Volatile because the network callback writes it and the activity reads it when opening
     * search; the setter is private to this presenter.
     */
    @Volatile
    var townList: List<Town>? = null
        private set

    /**
     * Lets loadTowns stop its retry loop once no view is attached.
     */
    private val isAttached = AtomicBoolean()

    override fun attachView(view: IDirectLineView?) {
        super.attachView(view)
        isAttached.set(true)
        // Each attach may start a load, but loadTowns returns at once when a list is already
        // stored.
        loadTowns()
    }

    override fun detachView(view: IDirectLineView?) {
        isAttached.set(false)
        super.detachView(view)
    }

    fun loadDirectLine(id: Int, block: (DirectLine) -> Unit) {
        viewState.wait(true)
        rest
            .loadWidgetDirectLine(id)
            .standardIO(
                SubRX { directLine, exception ->
                    when {
                        directLine != null -> {
                            viewState.wait(false)
                            block(directLine)
                        }
                        // If retry returns false the view is closed; otherwise retry gets a lambda
                        // that repeats the load with the same id and block.
                        !retry(exception) { loadDirectLine(id, block) } -> viewState.close()
                    }
                })
    }

    private fun loadTowns() {
        // Both conditions end the retry chain: a stored list or a detached view.
        if (townList == null && isAttached.get()) {
            repository.getTowns(
                SubRX { it, error ->
                    if (it != null) townList = it
                    else {
                        // Waits 500 ms before the next attempt, blocking whatever thread delivers
                        // the callback.
                        SystemClock.sleep(500)
                        loadTowns()
                    }
                })
        }
    }
}
