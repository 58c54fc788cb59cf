/*
 * RxJava Function that wraps each input value, null included, in Either.left.
 */
package io.weltanor.android.reactive

import io.reactivex.functions.Function
import org.funktionale.either.Either

object ObservableMapLeftLeft : Function<Any?, Either.Left<Any?, Nothing>> by Function({ Either.left(it) })
