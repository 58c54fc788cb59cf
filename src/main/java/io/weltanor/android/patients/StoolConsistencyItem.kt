package io.weltanor.android.patients

import io.weltanor.android.internal.KotlinBaseAdapterItem
import io.reactivex.Observer
import io.reactivex.Single

data class StoolConsistencyItem(
    val consistency: String,
    val selected: Boolean,
    private val diaperChange: DiaperChange?,
    private val closePopupObserver: Observer<Unit>,
    private val updateObserver: Observer<DiaperChange>
) : KotlinBaseAdapterItem<String> {

        /**
         * Nothing runs until subscribed; with a null diaperChange it still succeeds, updating
         * nothing, and the popup stays open.
         */
        val updateSingle: Single<Unit> = Single.fromCallable {
            diaperChange?.let {
                updateObserver.onNext(it)
                closePopupObserver.onNext(Unit)
            }
        }

    override fun itemId(): String {
        return consistency
    }
}
