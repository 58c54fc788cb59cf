/*
 * Wraps its argument as an Either Right inside a Single that succeeds immediately.
 */
package io.weltanor.android.reactive

import io.reactivex.Single
import org.funktionale.either.Either

object SingleMapLeftWithEitherFunction: (Any?) -> Single<Either<Any?, Any?>> {
    override fun invoke(p1: Any?) = Single.just<Either<Any?, Any?>>(Either.right(p1))
}
