/*
 * Folds an Either to its left value, or to null for a Right, by pairing MapToLeftOrNullIdentity2
 * with MapToLeftOrNullNull2.
 */
package io.weltanor.android.reactive

import io.reactivex.functions.Function
import org.funktionale.either.Either

object MapToLeftOrNullMapper2 : Function<Either<*, *>, Any?> by Function({ either ->
    either.fold(MapToLeftOrNullIdentity2, MapToLeftOrNullNull2)
})
