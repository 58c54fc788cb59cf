/*
 * Holds one value and on each call returns Either.right of Pair(held value, argument); built with
 * 1 and called with 2, it gives Right(Pair(1, 2)).
 */
package io.weltanor.android.reactive

import org.funktionale.either.Either

class FoldEitherNestedRight(private val e1Right: Any?) : (Any?) -> Either.Right<Nothing, Pair<Any?, Any?>> by {
    Either.right(
        Pair(e1Right, it)
    )
}
