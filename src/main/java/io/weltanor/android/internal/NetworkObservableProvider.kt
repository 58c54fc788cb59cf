/*
 * A contract for supplying an RxJava Observable that emits Boolean values.
 */
package io.weltanor.android.internal

import io.reactivex.Observable

interface NetworkObservableProvider {
    fun networkObservable(): Observable<Boolean>
}
