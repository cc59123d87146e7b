/*
 * Extension functions that attach a scheduler pair to RxJava 3 Single, Observable, Maybe and
 * Completable sources and then subscribe. Each define applies subscribeOn and observeOn.
 * standardIO and standardAsync call define with the io or computation pool and subscribe with
 * either an observer or success and error lambdas, where the default error lambda prints the stack
 * trace. The short overloads at the bottom only restate defaults and forward to the full forms.
 */
package soft.eac.appmvptemplate.common.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * With the defaults, the source runs on the io pool and downstream signals arrive on the Android
 * main thread. If the upstream already has its own subscribeOn, the one nearer the source decides
 * where the source runs.
 */
fun <T> Single<T>.define(
    subscribe: Scheduler = Schedulers.io(),
    observe: Scheduler = AndroidSchedulers.mainThread()
) = this.subscribeOn(subscribe).observeOn(observe)

/**
 * Same pairing for Observable, so every emitted item, not just one result, crosses to the observe
 * scheduler.
 */
fun <T> Observable<T>.define(
    subscribe: Scheduler = Schedulers.io(),
    observe: Scheduler = AndroidSchedulers.mainThread()
) = this.subscribeOn(subscribe).observeOn(observe)

fun <T> Maybe<T>.define(
    subscribe: Scheduler = Schedulers.io(),
    observe: Scheduler = AndroidSchedulers.mainThread()
) = this.subscribeOn(subscribe).observeOn(observe)

fun Completable.define(
    subscribe: Scheduler = Schedulers.io(),
    observe: Scheduler = AndroidSchedulers.mainThread()
) = this.subscribeOn(subscribe).observeOn(observe)

/**
 * The upstream scheduler is fixed to Schedulers.io(), leaving only observe open. Subscribing with
 * an observer returns Unit, so cancelling has to go through the Disposable the observer gets in
 * onSubscribe.
 */
fun <T> Single<T>.standardIO(
    consumer: SingleObserver<in T>,
    observe: Scheduler = AndroidSchedulers.mainThread()
) = this.define(Schedulers.io(), observe).subscribe(consumer)

fun <T> Observable<T>.standardIO(
    consumer: Observer<T>,
    observe: Scheduler = AndroidSchedulers.mainThread()
) = this.define(Schedulers.io(), observe).subscribe(consumer)

fun <T> Maybe<T>.standardIO(
    consumer: MaybeObserver<T>,
    observe: Scheduler = AndroidSchedulers.mainThread()
) = this.define(Schedulers.io(), observe).subscribe(consumer)

fun Completable.standardIO(
    consumer: CompletableObserver,
    observe: Scheduler = AndroidSchedulers.mainThread()
) = this.define(Schedulers.io(), observe).subscribe(consumer)

/**
 * Runs the source on the computation pool instead, which suits CPU-bound work rather than blocking
 * calls.
 */
fun <T> Single<T>.standardAsync(
    consumer: SingleObserver<T>,
    observe: Scheduler = AndroidSchedulers.mainThread()
) = this.define(Schedulers.computation(), observe).subscribe(consumer)

fun <T> Observable<T>.standardAsync(
    consumer: Observer<T>,
    observe: Scheduler = AndroidSchedulers.mainThread()
) = this.define(Schedulers.computation(), observe).subscribe(consumer)

fun <T> Maybe<T>.standardAsync(
    consumer: MaybeObserver<T>,
    observe: Scheduler = AndroidSchedulers.mainThread()
) = this.define(Schedulers.computation(), observe).subscribe(consumer)

fun Completable.standardAsync(
    consumer: CompletableObserver,
    observe: Scheduler = AndroidSchedulers.mainThread()
) = this.define(Schedulers.computation(), observe).subscribe(consumer)

/**
 * The lambda form returns the Disposable from subscribe, which the caller keeps in order to
 * cancel. Because an error consumer is always passed, failures with the default onError are only
 * printed and never reach RxJavaPlugins' global handler.
 */
fun <T> Single<T>.standardIO(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit = { it.printStackTrace() },
    observe: Scheduler = AndroidSchedulers.mainThread()
) = this.define(Schedulers.io(), observe).subscribe({ onSuccess(it) }, { onError(it) })

/**
 * A Maybe that completes empty calls neither onSuccess nor onError, since only success and error
 * consumers are passed.
 */
fun <T> Maybe<T>.standardIO(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit = { it.printStackTrace() },
    observe: Scheduler = AndroidSchedulers.mainThread()
) = this.define(Schedulers.io(), observe).subscribe({ onSuccess(it) }, { onError(it) })

/**
 * For Completable, onSuccess runs on completion and receives no value.
 */
fun Completable.standardIO(
    onSuccess: () -> Unit,
    onError: (Throwable) -> Unit = { it.printStackTrace() },
    observe: Scheduler = AndroidSchedulers.mainThread()
) = this.define(Schedulers.io(), observe).subscribe({ onSuccess() }, { onError(it) })

/**
 * Computation-pool counterpart of the Single lambda form, with the same Disposable return and the
 * same printing default.
 */
fun <T> Single<T>.standardAsync(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit = { it.printStackTrace() },
    observe: Scheduler = AndroidSchedulers.mainThread()
) = this.define(Schedulers.computation(), observe).subscribe({ onSuccess(it) }, { onError(it) })

fun <T> Maybe<T>.standardAsync(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit = { it.printStackTrace() },
    observe: Scheduler = AndroidSchedulers.mainThread()
) = this.define(Schedulers.computation(), observe).subscribe({ onSuccess(it) }, { onError(it) })

fun Completable.standardAsync(
    onSuccess: () -> Unit,
    onError: (Throwable) -> Unit = { it.printStackTrace() },
    observe: Scheduler = AndroidSchedulers.mainThread()
) = this.define(Schedulers.computation(), observe).subscribe({ onSuccess() }, { onError(it) })

//				DEFAULTS DEFINE				//

fun Completable.define(subscribe: Scheduler) = define(subscribe, AndroidSchedulers.mainThread())
/**
 * define(Schedulers.io()) resolves to the one-argument overload above, because Kotlin prefers a
 * candidate that needs no default values. That overload then calls the full form with the main
 * thread. Example: Completable.define() ends as subscribeOn(io).observeOn(mainThread).
 */
fun Completable.define() = define(Schedulers.io())
fun <T> Maybe<T>.define(subscribe: Scheduler) = define(subscribe, AndroidSchedulers.mainThread())
fun <T> Maybe<T>.define() = define(Schedulers.io())
fun <T> Observable<T>.define(subscribe: Scheduler) = define(subscribe, AndroidSchedulers.mainThread())
fun <T> Observable<T>.define() = define(Schedulers.io())
fun <T> Single<T>.define(subscribe: Scheduler) = define(subscribe, AndroidSchedulers.mainThread())
fun <T> Single<T>.define() = define(Schedulers.io())


//				DEFAULTS STANDARD ASYNC				//

fun Completable.standardAsync(onSuccess: () -> Unit) = standardAsync(onSuccess, { it.printStackTrace() }, AndroidSchedulers.mainThread())
/**
 * These shorthands repeat the full form's defaults, the main thread for delivery and a printing
 * error handler, and forward everything else unchanged.
 */
fun Completable.standardAsync(onSuccess: () -> Unit, onError: (Throwable) -> Unit) = standardAsync(onSuccess, onError, AndroidSchedulers.mainThread())
fun <T> Maybe<T>.standardAsync(onSuccess: (T) -> Unit) = standardAsync(onSuccess, { it.printStackTrace() }, AndroidSchedulers.mainThread())
fun <T> Maybe<T>.standardAsync(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) = standardAsync(onSuccess, onError, AndroidSchedulers.mainThread())
fun <T> Single<T>.standardAsync(onSuccess: (T) -> Unit) = standardAsync(onSuccess, { it.printStackTrace() }, AndroidSchedulers.mainThread())
fun <T> Single<T>.standardAsync(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) = standardAsync(onSuccess, onError, AndroidSchedulers.mainThread())
/**
 * A call that passes only an observer picks these over the defaulted full form, because they need
 * no default values.
 */
fun Completable.standardAsync(consumer: CompletableObserver) = standardAsync(consumer, AndroidSchedulers.mainThread())
fun <T> Maybe<T>.standardAsync(consumer: MaybeObserver<T>) = standardAsync(consumer, AndroidSchedulers.mainThread())
fun <T> Observable<T>.standardAsync(consumer: Observer<T>) = standardAsync(consumer, AndroidSchedulers.mainThread())
fun <T> Single<T>.standardAsync(consumer: SingleObserver<T>) = standardAsync(consumer, AndroidSchedulers.mainThread())


//				DEFAULTS STANDARD IO				//

fun Completable.standardIO(onSuccess: () -> Unit) = standardIO(onSuccess, { it.printStackTrace() }, AndroidSchedulers.mainThread())
/**
 * The io-pool shorthands match the async group one for one and differ only in calling standardIO.
 */
fun Completable.standardIO(onSuccess: () -> Unit, onError: (Throwable) -> Unit) = standardIO(onSuccess, onError, AndroidSchedulers.mainThread())
fun <T> Maybe<T>.standardIO(onSuccess: (T) -> Unit) = standardIO(onSuccess, { it.printStackTrace() }, AndroidSchedulers.mainThread())
fun <T> Maybe<T>.standardIO(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) = standardIO(onSuccess, onError, AndroidSchedulers.mainThread())
fun <T> Single<T>.standardIO(onSuccess: (T) -> Unit) = standardIO(onSuccess, { it.printStackTrace() }, AndroidSchedulers.mainThread())
fun <T> Single<T>.standardIO(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) = standardIO(onSuccess, onError, AndroidSchedulers.mainThread())
fun Completable.standardIO(consumer: CompletableObserver) = standardIO(consumer, AndroidSchedulers.mainThread())
fun <T> Maybe<T>.standardIO(consumer: MaybeObserver<T>) = standardIO(consumer, AndroidSchedulers.mainThread())
fun <T> Observable<T>.standardIO(consumer: Observer<T>) = standardIO(consumer, AndroidSchedulers.mainThread())
/**
 * single.standardIO(consumer) in standardIOOf below reaches this overload, not the full form,
 * because this one needs no defaults and has the narrower observer type.
 */
fun <T> Single<T>.standardIO(consumer: SingleObserver<T>) = standardIO(consumer, AndroidSchedulers.mainThread())

/** The same as single.standardIO(consumer), in the call form the repositories use. */
@JvmName("standardIOOf")
fun <T> standardIO(single: Single<T>, consumer: SingleObserver<T>) = single.standardIO(consumer)
