/*
 * Folds an Either to its right value, or to null for a Left, by pairing MapToRightOrNullNull2 with
 * MapToRightOrNullIdentity2.
 */
package io.weltanor.android.reactive

import io.reactivex.functions.Function
import org.funktionale.either.Either

object MapToRightOrNullMapper2 : Function<Either<*, *>, Any?> by Function({ either ->
    either.fold(
        MapToRightOrNullNull2,
        MapToRightOrNullIdentity2
    )
})
