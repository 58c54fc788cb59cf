/*
 * Adapter row whose Single pushes Unit to the supplied observer.
 */
package io.weltanor.android.patients

import io.weltanor.android.internal.KotlinBaseAdapterItem
import io.reactivex.Observer
import io.reactivex.Single

data class EventsHistoryItem(private val patientId: Long, private val openChangeHistoryObserver: Observer<Unit>) : KotlinBaseAdapterItem<String> {
    override fun itemId(): String = javaClass.name

    /**
     * Lazy: each subscription calls onNext again, and nothing fires at construction.
     */
    val openEventsHistorySingle: Single<Unit> = Single.fromCallable { openChangeHistoryObserver.onNext(Unit) }

}
