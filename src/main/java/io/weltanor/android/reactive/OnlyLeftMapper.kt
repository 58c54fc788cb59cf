/*
 * Folds an Either into an Observable in which a Left payload becomes one emission and a Right
 * becomes empty, so flatMapping with it keeps only Lefts.
 */
package io.weltanor.android.reactive

import io.reactivex.Observable
import io.reactivex.functions.Function
import org.funktionale.either.Either

object OnlyLeftMapper: Function<Either<Any?, Any?>, Observable<Any?>> {


    override fun apply(it: Either<Any?, Any?>) =
            it.fold(OnlyLeftLeftMapper, OnlyLeftRightMapper)
}
