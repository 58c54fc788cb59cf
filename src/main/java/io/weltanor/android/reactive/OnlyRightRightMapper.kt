/*
 * Wraps the Right payload of OnlyRightMapper's fold into a one-item Observable.
 */
package io.weltanor.android.reactive

import io.reactivex.Observable

object OnlyRightRightMapper: (Any?) -> Observable<Any?> {

    override fun invoke(it: Any?) = Observable.just(it)
}
