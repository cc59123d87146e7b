package soft.eac.appmvptemplate.common.rx

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * One observer for Single, Maybe, Observable and Completable sources, driven by callbacks.
 * The constructor callback gets (value, null) for each value, (null, error) on error, and
 * (null, null) when the source completes without having given a value.
 * setNext/setComplete/setError add callbacks for values, completion and errors.
 * onComplete(value) lets code outside Rx deliver a value and complete the same way.
 */
class SubRX<T> @JvmOverloads constructor(
    private var callback: ((T?, Throwable?) -> Unit)? = null
) : SingleObserver<T>, MaybeObserver<T>, Observer<T>, CompletableObserver, Disposable {

    private var next: ((T) -> Unit)? = null
    private var complete: (() -> Unit)? = null
    private var error: ((Throwable) -> Unit)? = null
    private var disposable: Disposable? = null
    private var hasValue = false

    fun setNext(next: (T) -> Unit): SubRX<T> = apply { this.next = next }

    fun setComplete(complete: () -> Unit): SubRX<T> = apply { this.complete = complete }

    fun setError(error: (Throwable) -> Unit): SubRX<T> = apply { this.error = error }

    /** Sets the (value, error) callback the constructor otherwise takes. */
    fun setFinal(final: (T?, Throwable?) -> Unit): SubRX<T> = apply { callback = final }

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(t: T) {
        hasValue = true
        next?.invoke(t)
        callback?.invoke(t, null)
    }

    override fun onSuccess(t: T) {
        onNext(t)
        complete?.invoke()
    }

    /** Delivers a value and completes, as a Single's success does. */
    fun onComplete(value: T) = onSuccess(value)

    override fun onComplete() {
        if (!hasValue) callback?.invoke(null, null)
        complete?.invoke()
    }

    override fun onError(e: Throwable) {
        error?.invoke(e)
        callback?.invoke(null, e)
    }

    override fun dispose() {
        disposable?.dispose()
    }

    override fun isDisposed(): Boolean = disposable?.isDisposed ?: false
}
