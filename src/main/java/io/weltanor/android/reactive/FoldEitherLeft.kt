/*
 * Lambda that wraps its argument in Either.left; its Right type is Nothing.
 */
package io.weltanor.android.reactive

import org.funktionale.either.Either

object FoldEitherLeft : (Any?) -> Either.Left<Any?, Nothing> by { Either.left(it) }
