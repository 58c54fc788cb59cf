/*
 * Wraps any value in Either.right and emits it as a single-item Observable.
 */
package io.weltanor.android.reactive

import io.reactivex.Observable
import org.funktionale.either.Either

object ObservableMapLeftWithEitherRight : (Any?) -> Observable<*> by { Observable.just(Either.right(it)) }
