/*
 * Extension helpers for RxJava 2 that turn streams of Either<DefaultError, T> into single-purpose
 * UI streams, such as errors only, progress or error visibility, success values and emptiness
 * flags. Other helpers combine observables into pairs, triples or lists, turn thrown errors into
 * Left items, and resubscribe upstream when a refresher emits. The caching helpers take replay(1)
 * of the upstream and pass it, with a delay, time unit and scheduler, to
 * ObservableCacheWithTimeout or FlowableCacheWithTimeout. newCombineAll splits lists longer than
 * Observable.bufferSize() into nested combineLatest groups and joins their results in the original
 * order.
 */
package io.weltanor.android.reactive

import io.weltanor.android.errors.DefaultError
import io.weltanor.android.errors.LogoutError
import io.weltanor.android.errors.ProgressError
import io.weltanor.android.errors.toDefaultError
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.PublishSubject
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.annotation.Nonnull
import kotlin.jvm.JvmName
import org.funktionale.either.Either
import org.funktionale.option.Option
import org.funktionale.option.Option.None
import org.funktionale.option.toOption

/**
 * Passes on only errors that should be shown: ProgressError, LogoutError and every success become
 * empty inner streams, so nothing is emitted for them.
 */
inline fun <T> Observable<Either<DefaultError, T>>.errorOrEmptyObservable(): Observable<DefaultError> {

    return switchMap {
        it.fold(
                {
                    if (it == ProgressError || it is LogoutError) {
                        Observable.empty()
                    } else {
                        Observable.just(it)
                    }
                },
                { Observable.empty() })
    }
}

/**
 * Emits a value for every item, so the consumer can clear a shown error when a success arrives; a
 * ProgressError is still emitted as Some.
 */
inline fun <T> Observable<Either<DefaultError, T>>.optionalErrorObservable(): Observable<Option<DefaultError>> {

    return map {
        it.fold(
                { it.toOption() },
                { None }
        )
    }
}

/**
 * A ProgressError becomes None here, so loading clears the error state instead of showing one.
 */
inline fun <T> Observable<Either<DefaultError, T>>.optionalErrorWithoutProgressObservable(): Observable<Option<DefaultError>> {

    return map {
        it.fold(
                { if (it == ProgressError) None else it.toOption() },
                { None }
        )
    }
}

/**
 * True only for a successful empty list; every Left, including ProgressError, gives false.
 */
inline fun <T> Observable<Either<DefaultError, List<T>>>.emptyVisibilityObservable(): Observable<Boolean> {

    return switchMap {
        it.fold(
                { Observable.just(false) },
                { Observable.just(it.isEmpty()) }
        )
    }
}

/**
 * The opposite filter to errorOrEmptyObservable for logout: only a LogoutError is emitted.
 */
inline fun <T> Observable<Either<DefaultError, T>>.logoutErrorOrEmptyObservable(): Observable<DefaultError> {

    return switchMap {
        it.fold(
                {
                    if (it is LogoutError) {
                        Observable.just(it)
                    } else {
                        Observable.empty()
                    }
                },
                { Observable.empty() })
    }
}

/**
 * startWith(false) makes the first emission false before upstream emits, and ProgressError is
 * matched by identity.
 */
inline fun <T> Observable<Either<DefaultError, T>>.progressVisibilityObservable(): Observable<Boolean> {

    return map {
        it.fold(
                { it === ProgressError },
                { false }
        )
    }.startWith(false)
}

/**
 * True for every Left except the ProgressError instance, and false for any success.
 */
inline fun <T> Observable<Either<DefaultError, T>>.errorVisibilityObservable(): Observable<Boolean> {

    return map {
        it.fold(
                { it !== ProgressError },
                { false }
        )
    }
}

/**
 * Drops Lefts and unwraps Rights; the body matches successOrEmptyObservable.
 */
inline fun <T> Observable<Either<DefaultError, T>>.successOrEmpty(): Observable<T> {

    return switchMap {
        it.fold(
                { Observable.empty() },
                { Observable.just(it) }
        )
    }
}

inline fun <T> Observable<Either<DefaultError, T>>.successOrEmptyObservable(): Observable<T> {

    return switchMap {
        it.fold(
                { Observable.empty() },
                { Observable.just(it) }
        )
    }
}

/**
 * For example, resultOr(0) { it.size } maps Right(listOf(a, b)) to 2 and any Left to 0.
 */
inline fun <T, E> Observable<Either<DefaultError, T>>.resultOr(defaultValue: E, crossinline get: (T) -> E): Observable<E> {

    return map { it.fold({ defaultValue }, { get(it) }) }
}

/**
 * Emits only after both sources have emitted, and this stream's error wins: (Some(e1), Some(e2))
 * gives Some(e1), and (None, Some(e2)) gives Some(e2).
 */
inline fun Observable<Option<DefaultError>>.flattenError(another: Observable<Option<DefaultError>>): Observable<Option<DefaultError>> {

    return (this + another).map { (a, b) ->
        when {
            a.isDefined() -> a
            b.isDefined() -> b
            else -> None
        }
    }
}

/**
 * Both plus overloads erase to the same JVM signature, so distinct JVM names keep them apart.
 */
@JvmName("twoPlus")
inline operator fun <T, T2> Observable<T>.plus(another: Observable<T2>): Observable<Pair<T, T2>> {

    // combineLatest waits for one item from each source, then emits a new pair whenever either
    // source emits.
    return Observable.combineLatest(this, another, BiFunction { t1, t2 -> Pair(t1, t2) })
}

/**
 * The first Left wins, so a ProgressError on this stream hides a success on the other; a Right
 * pair is built only when both are Right.
 */
inline fun <T, T2> Observable<Either<DefaultError, T>>.plusFlatten(another: Observable<Either<DefaultError, T2>>): Observable<Either<DefaultError, Pair<T, T2>>> {

    return Observable.combineLatest(this, another, BiFunction { t1, t2 ->
        when {
            t1.isLeft() -> Either.left(t1.left().get())
            t2.isLeft() -> Either.left(t2.left().get())
            else -> Either.right(Pair(t1.right().get(), t2.right().get()))
        }
    })
}

@JvmName("threePlus")
inline operator fun <T, T2, T3> Observable<Pair<T, T2>>.plus(another: Observable<T3>): Observable<Triple<T, T2, T3>> {

    // Destructures the pair so that a + b + c yields a Triple.
    return Observable.combineLatest(this, another, BiFunction { (a, b), c -> Triple(a, b, c) })
}

@JvmName("withLatestFrom")
inline operator fun <T, T2> Observable<T>.minus(another: Observable<T2>): Observable<T2> {

    // Emits the latest value of another each time this stream emits; items of this stream that
    // arrive before another has emitted are dropped.
    return withLatestFrom(another, BiFunction { _, t2 -> t2 })
}

@JvmName("flowableWithLatestFrom")
inline operator fun <T, T2> Flowable<T>.minus(another: Flowable<T2>): Flowable<T2> {

    return withLatestFrom(another, BiFunction { _, t2 -> t2 })
}

inline fun <T> Observable<T>.toEither(): Observable<Either<DefaultError, T>> {

    // An upstream error becomes one Left item, after which the stream completes.
    return map<Either<DefaultError, T>>({ Either.right(it) }).onErrorReturn { Either.left(it.toDefaultError()) }
}

inline fun <T> Flowable<Either<DefaultError, T>>.toDefaultError(): Flowable<Either<DefaultError, T>> {

    // Replaces an error with a single Left and then completes, so subscribers never get onError.
    return onErrorResumeNext(Function { Flowable.just(Either.left(it.toDefaultError())) })
}

inline fun <T> Observable<Either<DefaultError, T>>.toDefaultError(): Observable<Either<DefaultError, T>> {

    return onErrorResumeNext(Function { Observable.just(Either.left(it.toDefaultError())) })
}

inline fun <T> Single<Either<DefaultError, T>>.toDefaultError(): Single<Either<DefaultError, T>> {

    return onErrorResumeNext(Function { Single.just(Either.left(it.toDefaultError())) })
}

inline fun <T> Flowable<T>.toEither(): Flowable<Either<DefaultError, T>> {

    return map<Either<DefaultError, T>>({ Either.right(it) }).toDefaultError()
}

inline fun <T> Single<T>.toEither(): Single<Either<DefaultError, T>> {

    return map<Either<DefaultError, T>>({ Either.right(it) }).toDefaultError()
}


/**
 * SerialDisposable.set disposes the disposable it held before, so replacing this composite later
 * disposes all of the given disposables together.
 */
inline fun SerialDisposable.setFrom(vararg disposables: Disposable)
        = set(CompositeDisposable(disposables.asList()))

/**
 * Disposes the current disposable and leaves an empty one in its place.
 */
inline fun SerialDisposable.empty()
        = set(Disposables.empty())

inline fun <T> Flowable<T>.cacheWithTimeout(scheduler: Scheduler): Flowable<T> {
    // The delay defaults to 5 seconds.
    return compose(flowableCacheWithTimeout(scheduler, 5, TimeUnit.SECONDS))
}

inline fun <T> Flowable<T>.cacheWithTimeout(scheduler: Scheduler, delay: Long): Flowable<T> {
    return compose(flowableCacheWithTimeout(scheduler, delay, TimeUnit.SECONDS))
}

inline fun <T> Observable<T>.cacheWithTimeout(scheduler: Scheduler): Observable<T> {
    // The subject stays local, so refresh only uses its initial startWith(Unit), which subscribes
    // upstream once.
    val subject: PublishSubject<Unit> = PublishSubject.create()

    return this.refresh(subject)
            .compose(observableCacheWithTimeout(scheduler, 5, TimeUnit.SECONDS))
}

inline fun <T> Observable<T>.experimentalCacheWithTimeout(scheduler: Scheduler): Observable<T> {
    val subject: PublishSubject<Unit> = PublishSubject.create()

    return this.refresh(subject)
            .compose(observableCacheWithTimeout(scheduler, 5, TimeUnit.SECONDS))
}

/**
 * Each refresher item makes the refresh step subscribe to upstream again, and the result then
 * passes through the cached form.
 */
inline fun <T> Observable<T>.cacheWithTimeoutAndRefresh(scheduler: Scheduler, refresher: Observable<Unit>): Observable<T> {
    return this
            .refresh(refresher)
            .experimentalCacheWithTimeout(scheduler)
}

/**
 * Unlike the one-argument overload, this one adds no refresh step.
 */
inline fun <T> Observable<T>.cacheWithTimeout(scheduler: Scheduler, delay: Long): Observable<T> {
    return compose(observableCacheWithTimeout(scheduler, delay, TimeUnit.SECONDS))
}

inline fun <T> Flowable<T>.refresh(refresher: Flowable<Any>): Flowable<T> {
    // startWith subscribes upstream at once; each later refresher item cancels the current
    // subscription and subscribes again through switchMap.
    return compose { upstream -> refresher.startWith(Any()).switchMap { upstream } }
}

inline fun <T> Observable<T>.refresh(refresher: Observable<Unit>): Observable<T> {
    return compose { upstream -> refresher.startWith(Unit).switchMap { upstream } }
}

inline fun <T, R> Observable<T>.withLatestFromSecond(observable: Observable<R>) : Observable<R> {
    return this.withLatestFrom(observable, BiFunction({ _: T, b: R -> b }))
}


/**
 * flatMap keeps earlier lists' combinations running after a new list arrives. An empty list emits
 * emptyList() directly, because combineLatest over no sources completes without emitting.
 */
inline fun <T> Observable<List<Observable<T>>>.combineAll(): Observable<List<T>> =
        this.flatMap {
            if (it.isEmpty()) {
                Observable.just(emptyList())
            } else {
                Observable.combineLatest<T, List<T>>(it, { Collections.unmodifiableList(it.toList() as List<T>) })
            }
        }

inline fun <T> Observable<List<Observable<T>>>.newCombineAll(): Observable<List<T>> {
    return this.compose(newCombineAllTransformer())
}

/**
 * switchMap drops the combination for the previous list when a new list arrives, and onAssembly
 * applies any installed RxJava assembly hooks.
 */
fun <T> newCombineAllTransformer(): ObservableTransformer<List<Observable<T>>, List<T>> {
    return ObservableTransformer { upstream ->
        RxJavaPlugins.onAssembly(upstream.switchMap {
            newCombineAll(it)
        })
    }
}

fun <T> flowableCacheWithTimeout(scheduler: Scheduler, delay: Long, timeUnit: TimeUnit): FlowableTransformer<T, T> {
    return FlowableTransformer { upstream ->
        val cfv = upstream.replay(1)
        RxJavaPlugins.onAssembly(FlowableCacheWithTimeout<T>(cfv, delay, timeUnit, scheduler))
    }
}

fun <T> observableCacheWithTimeout(scheduler: Scheduler, delay: Long, timeUnit: TimeUnit): ObservableTransformer<T, T>  {
    return ObservableTransformer { upstream ->
        val cfv = upstream.replay(1)
        RxJavaPlugins.onAssembly(ObservableCacheWithTimeout(cfv, delay, timeUnit, scheduler))
    }
}

/**
 * Example with bufferSize 128 and 300 sources: step = min(128, ceil(300/128)) = 3 and delta =
 * ceil(300/3) = 100. That gives the ranges [0,100), [100,200) and [200,300); each is at most 128,
 * so each recursive call combines its range directly.
 */
fun <T> newCombineAll(@Nonnull observables: List<Observable<T>>): Observable<List<T>> {
    if (observables.isEmpty()) {
        return Observable.just(emptyList())
    } else if (observables.size > Observable.bufferSize()) {
        val step = Math.min(Observable.bufferSize(), divCeiling(observables.size, Observable.bufferSize()))
        val newObservables = mutableListOf<Observable<List<T>>>()
        val delta = divCeiling(observables.size, step)
        for (i in 0..(step - 1)) {
            newObservables.add(newCombineAll(observables.subList(i * delta, Math.min(observables.size, (i + 1) * delta))))
        }
        // The groups are concatenated in order, so positions in the result match positions in the
        // input list.
        return Observable.combineLatest(newObservables) {
            val ret = mutableListOf<T>()
            it.forEach {
                ret.addAll(it as List<T>)
            }
            ret
        }
    } else {
        return Observable.combineLatest(observables) { changeToT(it) }
    }
}

/**
 * The cast is unchecked because of erasure, so a wrong element type fails only where an item is
 * later used as T.
 */
private fun <T> changeToT(items: Array<Any>): List<T> {
    val ret = mutableListOf<T>()
    items.forEach {
        ret.add(it as T)
    }
    return ret
}

/**
 * Ceiling division for positive values, for example divCeiling(300, 128) = (300 + 127) / 128 = 3.
 */
private fun divCeiling(x: Int, y: Int): Int {
    return (x + y - 1)/(y)
}
