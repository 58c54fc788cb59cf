/*
 * Drops a Right value in OnlyLeftMapper's fold by returning an empty Observable.
 */
package io.weltanor.android.reactive

import io.reactivex.Observable

object OnlyLeftRightMapper: (Any?) -> Observable<Any?> {

    override fun invoke(it: Any?) = Observable.empty<Any?>()
}
