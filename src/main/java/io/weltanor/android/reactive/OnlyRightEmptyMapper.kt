/*
 * Ignores its argument and returns an empty Observable, which emits nothing.
 */
package io.weltanor.android.reactive

import io.reactivex.Observable

object OnlyRightEmptyMapper: (Any?) -> Observable<Any?> {

    override fun invoke(it: Any?) = Observable.empty<Any?>()
}
