/*
 * RxJava Function that wraps any value, null included, as the Right side of an Either.
 */
package io.weltanor.android.reactive

import io.reactivex.functions.Function
import org.funktionale.either.Either

object SingleMapRightRightMapper: Function<Any?, Either<Any?, Any?>> {

    override fun apply(t: Any?) = Either.Right<Any?, Any?>(t)
}
