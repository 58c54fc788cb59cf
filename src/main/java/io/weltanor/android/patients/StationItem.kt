/*
 * Station list item whose id doubles as its adapter item id and is the value reported on click.
 */
package io.weltanor.android.patients

import io.weltanor.android.internal.KotlinBaseAdapterItem
import io.reactivex.Observer
import io.reactivex.Single

data class StationItem(
    val id: Int,
    val name: String,
    val selected: Boolean,
    private val clickObserver: Observer<Int>
) : KotlinBaseAdapterItem<Int> {

    /**
     * Lazy: nothing reaches the observer until subscription, and each subscription emits the id
     * once more.
     */
    val clickSingle: Single<Unit> = Single.fromCallable { clickObserver.onNext(id) }

    override fun itemId(): Int = id
}
