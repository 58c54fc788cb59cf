/*
 * Wraps any value in Either.left and emits it as a single-item Observable.
 */
package io.weltanor.android.reactive

import io.reactivex.Observable
import org.funktionale.either.Either

object ObservableMapRightWithEitherLeft : (Any?) -> Observable<*> by { Observable.just(Either.left(it)) }
