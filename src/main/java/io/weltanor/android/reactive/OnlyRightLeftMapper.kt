/*
 * Drops a Left value in OnlyRightMapper's fold by returning an empty Observable.
 */
package io.weltanor.android.reactive

import io.reactivex.Observable

object OnlyRightLeftMapper: (Any?) -> Observable<Any?> {

    override fun invoke(it: Any?) = Observable.empty<Any?>()
}
