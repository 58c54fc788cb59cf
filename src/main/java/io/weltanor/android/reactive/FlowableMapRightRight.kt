/*
 * RxJava Function that wraps each input value, null included, in Either.right.
 */
package io.weltanor.android.reactive

import io.reactivex.functions.Function
import org.funktionale.either.Either

object FlowableMapRightRight : Function<Any?, Either.Right<Nothing, Any?>> by Function({ Either.right(it) })
