@file:Suppress("UNCHECKED_CAST")

package io.weltanor.android.reactive

import io.reactivex.Observable
import io.reactivex.Single
import org.funktionale.either.Either

/**
 * Maps the right side; a left passes through unchanged.
 */
fun <L, R, T> Observable<Either<L, R>>.mapRight(f: (R) -> T): Observable<Either<L, T>> =
        map { it.fold(FoldEitherLeft) { r -> Either.right(f(r)) } as Either<L, T> }

/**
 * The casts let one shared mapper serve every type pair. Generics are erased at runtime, so these
 * casts never fail here. switchMap drops the inner stream of the previous item when a new one
 * arrives.
 */
fun <L, R> Observable<Either<L, R>>.onlyLeft(): Observable<L> =
        (this as Observable<Either<Any?, Any?>>).switchMap(OnlyLeftMapper) as Observable<L>

fun <L, R> Observable<Either<L, R>>.onlyRight(): Observable<R> =
        (this as Observable<Either<Any?, Any?>>).switchMap(OnlyRightMapper) as Observable<R>

/**
 * Every left becomes a value through f, so downstream sees plain R values only.
 */
fun <L, R> Observable<Either<L, R>>.rightOrMapLeft(f: (L) -> R): Observable<R> =
        map { it.fold(f, RightOrMapLeftIdentity as (R) -> R) }

/**
 * A side effect on lefts only. The either itself is emitted unchanged, left or right.
 */
fun <L, R> Observable<Either<L, R>>.doOnNextLeft(f: (L) -> Unit): Observable<Either<L, R>> =
        doOnNext { if (it.isLeft()) f(it.left().get()) }

/**
 * Values of the inner observable are wrapped as right; a left is passed on as it is.
 */
fun <L, R, T> Observable<Either<L, R>>.switchMapRight(f: (R) -> Observable<T>): Observable<Either<L, T>> =
        switchMap { it.fold(ObservableMapRightLeft) { r -> f(r).map(ObservableMapRightRight) } as Observable<Either<L, T>> }

/**
 * Unlike switchMapRight, f returns eithers itself, so a left from the inner observable is passed
 * on without being wrapped.
 */
fun <L, R, T> Observable<Either<L, R>>.switchMapRightWithEither(f: (R) -> Observable<out Either<L, T>>): Observable<Either<L, T>> =
        switchMap { it.fold(ObservableMapRightWithEitherLeft, f) as Observable<Either<L, T>> }

/**
 * A new either disposes the Single still running for the previous one, so only the latest result
 * is emitted.
 */
fun <L, R, T> Observable<Either<L, R>>.switchMapRightSingle(f: (R) -> Single<T>): Observable<Either<L, T>> =
        switchMapSingle { it.fold(SingleMapRightLeftSingle) { r -> f(r).map(SingleMapRightRightMapper) } as Single<Either<L, T>> }

/**
 * Single counterpart of switchMapRightSingle. With one value, nothing is ever switched away.
 */
fun <L, R, T> Single<Either<L, R>>.flatMapRight(f: (R) -> Single<T>): Single<Either<L, T>> =
        flatMap { it.fold(SingleMapRightLeftSingle) { r -> f(r).map(SingleMapRightRightMapper) } as Single<Either<L, T>> }

fun <L, R, T> Single<Either<L, R>>.flatMapRightWithEither(f: (R) -> Single<Either<L, T>>): Single<Either<L, T>> =
        flatMap { it.fold(SingleMapRightWithEitherFunction as (L) -> Single<Either<L, T>>, f) }

/**
 * Named form of the `+` operator of Reactive.kt: the latest pair of both.
 */
fun <T, T2> twoPlus(first: Observable<T>, second: Observable<T2>): Observable<Pair<T, T2>> = first + second

/**
 * Named forms of the `-` operator of Reactive.kt: each item of the source emits the latest item of
 * another.
 */
@JvmName("withLatestFromOf")
fun <T, T2> Observable<T>.withLatestFrom(another: Observable<T2>): Observable<T2> = this - another

/**
 * Non-extension form for call sites that pass both observables as arguments.
 */
fun <T, T2> withLatestFrom(source: Observable<T>, another: Observable<T2>): Observable<T2> = source - another
