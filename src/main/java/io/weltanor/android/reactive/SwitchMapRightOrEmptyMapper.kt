/*
 * Ignores its argument and returns an empty Observable, which completes without emitting anything.
 */
package io.weltanor.android.reactive

import io.reactivex.Observable

object SwitchMapRightOrEmptyMapper: (Any?) -> Observable<Any?> {

    override fun invoke(p1: Any?) = Observable.empty<Any?>()
}
