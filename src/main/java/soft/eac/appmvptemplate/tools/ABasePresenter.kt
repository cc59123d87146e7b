/*
 * Base presenter that tracks whether a view is attached and decides, after a failure, whether a
 * call should be retried. Both retry variants run the same checks in order: auth and illegal-state
 * errors and HTTP codes of 400 or more are logged and give up, remaining runtime exceptions are
 * rethrown, and anything else, no error included, retries after 500 ms only while a view is
 * attached. The callback variant posts to the main thread and returns whether a retry was
 * scheduled; the suspend variant waits in place and returns the call's result or null.
 */
package soft.eac.appmvptemplate.tools

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import moxy.MvpPresenter
import moxy.MvpView
import retrofit2.HttpException
import soft.eac.appmvptemplate.exceptions.AuthException

abstract class ABasePresenter<T: MvpView>: MvpPresenter<T>() {
    open fun getTag(): String {
        return javaClass.simpleName
    }

    companion object {
        /**
         * Shared main-looper handler, created on first use, so delayed retries run on the UI
         * thread.
         */
        private val handler: Handler by lazy {
            Handler(Looper.getMainLooper())
        }
    }

    private val _isAttached = AtomicBoolean()

    override fun attachView(view: T) {
        super.attachView(view)
        _isAttached.set(true)
    }

    override fun detachView(view: T) {
        // Cleared before super.detachView, so a pending retry that fires during or after detach
        // sees false and skips its call.
        _isAttached.set(false)
        super.detachView(view)
    }

    protected val isAttached: Boolean
        get() = _isAttached.get()

    /**
     * With no error, the checks fall through to the attached test, so this schedules call once
     * after 500 ms if a view is attached.
     */
    protected open fun retry(call: ()->Unit): Boolean{
        return this.retry(null, call)
    }

    protected open fun retry(th: Throwable?, call: () -> Unit): Boolean{
        th?.printStackTrace()
        return when {
            th is AuthException || th is IllegalStateException -> {
                Log.e(this.getTag(), th?.message ?: "Ошибка при проверке доступа", th)
                false
            }
            (th as? HttpException)?.code().let { it != null && it >= 400 } -> {
                Log.w(this.getTag(), (th as HttpException).response()?.message() ?: "Ошибка при выполнении запроса", th)
                false
            }
            th is RuntimeException -> throw th
            this.isAttached -> {
                // Attachment is checked again when the delay ends, because the view may have
                // detached meanwhile.
                handler.postDelayed({ if(this.isAttached){call()} }, 500)
                true
            }
            else -> false
        }
    }

    protected open suspend fun <T: Any?>suspendRetry(th: Throwable?, call: suspend ()->T): T?{
        th?.printStackTrace()
        return when {
            th is AuthException || th is IllegalStateException -> {
                Log.e(this.getTag(), th?.message ?: "Ошибка при проверке доступа", th)
                null
            }
            (th as? HttpException)?.code().let { it != null && it >= 400 } -> {
                Log.w(this.getTag(), (th as HttpException).response()?.message() ?: "Ошибка при выполнении запроса", th)
                null
            }
            th is RuntimeException -> throw th
            !this.isAttached -> null
            else -> {
                delay(500)
                when {
                    // Checked again after the delay; call then runs in the caller's coroutine and
                    // its result is returned.
                    !this.isAttached -> null
                    else -> {
                        call()
                    }
                }
            }
        }
    }
}
