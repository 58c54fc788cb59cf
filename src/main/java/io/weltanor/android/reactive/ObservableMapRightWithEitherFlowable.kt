/*
 * Wraps any value in Either.left and emits it as a single-item Flowable.
 */
package io.weltanor.android.reactive

import io.reactivex.Flowable
import org.funktionale.either.Either

object ObservableMapRightWithEitherFlowable : (Any?) -> Flowable<*> by { Flowable.just(Either.left(it)) }
