/*
 * Adapter row for a product choice whose update work is deferred: subscribing to updateSingle
 * sends the stored diaper change to updateObserver, then asks closePopupObserver to close the
 * popup.
 */
package io.weltanor.android.patients

import io.weltanor.android.internal.KotlinBaseAdapterItem
import io.reactivex.Observer
import io.reactivex.Single
import org.funktionale.option.Option
import org.funktionale.option.getOrElse

data class ProductItem internal constructor(
    val id: Option<Int>,
    val name: String,
    val size: Option<String>,
    val color: String,
    val selected: Boolean,
    private val diaperChange: DiaperChange?,
    private val updateObserver: Observer<DiaperChange>,
    private val closePopupObserver: Observer<Unit>
) : KotlinBaseAdapterItem<Int> {

    /**
     * A product without an id, such as the toilet item, reports item id 0.
     */
    override fun itemId(): Int = id.getOrElse { 0 }

    // On subscription, publishes the diaper change (if any) and requests the popup to close.
    val updateSingle: Single<Unit> = Single.fromCallable {
        // With a null diaperChange neither observer receives anything and the popup is not asked
        // to close.
        diaperChange?.let {
            updateObserver.onNext(it)
            closePopupObserver.onNext(Unit)
        }
    }

    companion object {
        /**
         * Builds the toilet entry with no id or size, an empty name and a fixed color; the caller
         * supplies selection and observers.
         */
        fun toiletItem(
            selected: Boolean,
            diaperChange: DiaperChange?,
            updateObserver: Observer<DiaperChange>,
            closePopupObserver: Observer<Unit>
        ): ProductItem = ProductItem(
            id = Option.empty(),
            name = "",
            size = Option.empty(),
            color = "#29066B",
            selected = selected,
            diaperChange = diaperChange,
            updateObserver = updateObserver,
            closePopupObserver = closePopupObserver
        )
    }
}
