/*
 * RxJava Function that wraps any value, null included, as the Left side of an Either.
 */
package io.weltanor.android.reactive

import io.reactivex.functions.Function
import org.funktionale.either.Either

object SingleMapLeftEitherMapper: Function<Any?, Either<Any?, Any?>> {

    override fun apply(t: Any?) = Either.Left<Any?, Any?>(t)
}
