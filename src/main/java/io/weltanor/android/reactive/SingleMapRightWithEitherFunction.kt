/*
 * Wraps its argument as an Either Left inside a Single that succeeds immediately.
 */
package io.weltanor.android.reactive

import io.reactivex.Single
import org.funktionale.either.Either

object SingleMapRightWithEitherFunction: (Any?) -> Single<Either<Any?, Any?>> {
    override fun invoke(p1: Any?) = Single.just<Either<Any?, Any?>>(Either.left(p1))
}
