/*
 * Returns a Single that succeeds at once with its argument wrapped as an Either Right.
 */
package io.weltanor.android.reactive

import io.reactivex.Single
import org.funktionale.either.Either

object SingleMapLeftRightSingle: (Any?) -> Single<Either<Any?, Any?>> {

    override fun invoke(p1: Any?) = Single.just<Either<Any?, Any?>>(Either.right(p1))
}
