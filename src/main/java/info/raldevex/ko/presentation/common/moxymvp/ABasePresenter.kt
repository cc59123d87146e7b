/*
 * Deprecated base for Moxy presenters that tracks whether a view is attached and how many attaches
 * have happened, turns errors into messages and schedules retries for network failures. attachView
 * sets the flag and bumps the counter, and detachView clears the flag before calling super. retry
 * reads that flag, so a retry is scheduled only while a view is attached. prepareImage hands a
 * link to ImageUtils and routes the result to one of two callbacks.
 */
package info.raldevex.ko.presentation.common.moxymvp

import android.net.Uri

import info.raldevex.ko.app.App
import info.raldevex.ko.app.ImageUtils
import info.raldevex.ko.domain.repository.common.exception.RepositoryException
import info.raldevex.ko.domain.repository.common.exception.RetrofitException
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.ErrorProcessor

import java.util.concurrent.atomic.AtomicBoolean

import moxy.MvpPresenter
import moxy.MvpView

@Deprecated("Заменить на soft.eac.appmvptemplate.tools.ABasePresenter")
abstract class ABasePresenter<View : MvpView> : MvpPresenter<View>() {

    private val isAttached = AtomicBoolean()

    /**
     * The counter is never decremented: it is 1 after the first attach, so isFirstAttach is true,
     * and 2 after a reattach, when it turns false.
     */
    private var attachCounter = 0

    open fun onStart() {

    }

    override fun attachView(view: View?) {
        super.attachView(view)
        isAttached.set(true)
        attachCounter++
    }

    override fun detachView(view: View?) {
        isAttached.set(false)
        super.detachView(view)
    }

    open fun onStop() {
    }

    protected fun isActive() = isAttached.get()

    protected fun isFirstAttach() = attachCounter < 2

    /**
     * A null error yields a fixed fallback message; anything else is converted by ErrorProcessor.
     */
    fun errorProcessing(error: Throwable?): String {
        return if (error == null) {
            return "Неизвестная ошибка"
        } else {
            ErrorProcessor.getMessage(error)
        }
    }

    @Deprecated("Вынесено в утилитарный класс")
    fun prepareImage(
        imageLink: String?,
        title: String,
        typeShare: String,
        id: Int,
        onLoadFailed: () -> Unit,
        onResourceReady: (Uri) -> Unit
    ) {
        // A null link returns without calling either callback.
        imageLink?.let {
            ImageUtils.loadImage(it) { uri ->
                uri?.let {
                    onResourceReady.invoke(it)
                } ?: run {
                    onLoadFailed.invoke()
                }
            }
        }
    }

    /** Receiver form of [retry] the presenters call as `error.retry { ... }`. */
    @JvmName("retryThis")
    protected fun Throwable?.retry(block: () -> Unit): Boolean = retry(this, block)

    /**
     * The retry is scheduled and true is returned only for a RepositoryException whose code is
     * NETWORK_ERROR or a RetrofitException of kind NETWORK, and only while attached. For example,
     * a NETWORK RetrofitException after detach returns false and schedules nothing.
     */
    protected fun retry(th: Throwable?, block: () -> Unit): Boolean {
        th.logStackTrace()
        // isActive() comes first, so when no view is attached the type checks are skipped.
        val error = isActive() && when (th) {
            is RepositoryException -> {
                th.errorResponse.code == "NETWORK_ERROR"
            }
            is RetrofitException -> {
                when (th.kind) {
                    RetrofitException.Kind.NETWORK -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            else -> false
        }
        if (error) {
            App.post(1000) {
                block()
            }
        }
        return error
    }

}
