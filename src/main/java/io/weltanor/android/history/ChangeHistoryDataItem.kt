/*
 * Represents one diaper change row in a history list, bundling its data, mode flags and the Rx
 * observers and observables its view binds to. User actions are exposed as cold Singles that push
 * this row's DiaperChange into the private observers only when subscribed, so building the item
 * emits nothing.
 */
package io.weltanor.android.history

import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.weltanor.android.internal.KotlinBaseAdapterItem
import io.weltanor.android.patients.DiaperChange
import io.weltanor.android.patients.Ikp
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single

data class ChangeHistoryDataItem(

        val diaperChange: DiaperChange,
        val ikps: List<Ikp>,
        val recent: Boolean,
        val isInEditMode: Boolean,
        val isInCreateMode: Boolean,
        val isInProgress: Boolean,

        val productItems: List<BaseAdapterItem>,
        val stoolConsistenciesItemsCreator: (String, DiaperChange) -> List<BaseAdapterItem>,
        val customStoolConsistencyObservable: Observable<String>,

        private val editObserver: Observer<DiaperChange>,
        private val deleteObserver: Observer<DiaperChange>,
        private val resetObserver: Observer<DiaperChange>,
        private val toggleLeakageObserver: Observer<DiaperChange>,

        val updateObserver: Observer<DiaperChange>,
        val createObserver: Observer<DiaperChange>,
        val editItemDateObserver: Observer<Long>,
        val editItemTimeObserver: Observer<Long>,
        val updateDateObservable: Observable<Long>,
        val updateTimeObservable: Observable<Long>,
        val updateProductObservable: Observable<DiaperChange>,
        val updateStoolConsistencyObservable: Observable<DiaperChange>

) : KotlinBaseAdapterItem<Long> {


    /**
     * The row's stable id is the wrapped change's id converted with toLong.
     */
    override fun itemId(): Long {
        return id.toLong()
    }

    private val id = diaperChange.id

    /**
     * Each subscription calls onNext again, so subscribing twice emits the change twice; the Unit
     * result only signals completion.
     */
    val editSingle: Single<Unit> = Single.fromCallable {
        editObserver.onNext(diaperChange)
    }

    val deleteSingle: Single<Unit> = Single.fromCallable {
        deleteObserver.onNext(diaperChange)
    }

    val resetSingle: Single<Unit> = Single.fromCallable {
        resetObserver.onNext(diaperChange)
    }

    // Cancelling emits an empty change to whichever mode is active
    val cancelSingle: Single<Unit> = Single.fromCallable {
        // Any case other than create mode, including neither flag set, goes to editObserver.
        if (isInCreateMode) createObserver.onNext(DiaperChange.empty()) else editObserver.onNext(DiaperChange.empty())
    }

    val toggleLeakageSingle: Single<Unit> = Single.fromCallable {
        toggleLeakageObserver.onNext(diaperChange)
    }

}
