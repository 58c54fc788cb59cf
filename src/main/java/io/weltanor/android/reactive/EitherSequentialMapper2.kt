/*
 * RxJava Function that merges a list of Either values into one Either through funktionale's
 * eitherSequential.
 */
package io.weltanor.android.reactive

import io.reactivex.functions.Function
import org.funktionale.either.Either
import org.funktionale.either.eitherSequential

object EitherSequentialMapper2 : Function<List<Either<*, *>>, Either<*, *>> by Function({ it.eitherSequential() })
