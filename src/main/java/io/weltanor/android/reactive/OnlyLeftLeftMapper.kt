/*
 * Wraps the Left payload of OnlyLeftMapper's fold into a one-item Observable.
 */
package io.weltanor.android.reactive

import io.reactivex.Observable

object OnlyLeftLeftMapper: (Any?) -> Observable<Any?> {

    override fun invoke(it: Any?) = Observable.just(it)
}
