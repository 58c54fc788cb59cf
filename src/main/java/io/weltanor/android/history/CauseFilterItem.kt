/*
 * Adapter row for one filter cause that hands its cause to an observer when clicked.
 */
package io.weltanor.android.history

import io.weltanor.android.internal.KotlinBaseAdapterItem
import io.reactivex.Observer
import io.reactivex.Single

data class CauseFilterItem(
    val cause: FilterChangeCause,
    val selected: Boolean,
    private val clickObserver: Observer<FilterChangeCause>
) : KotlinBaseAdapterItem<String> {

    override fun itemId(): String {
        // Leakage and default are checked first, so they get fixed ids instead of a specific name.
        return when {
            cause.isLeakage() -> "leakage"
            cause.isDefault() -> "default"
            else -> cause.toSpecific().cause.name
        }
    }

    /**
     * The callable is deferred, so onNext runs on each subscription and not when the item is
     * built.
     */
    val clickSingle: Single<Unit> = Single.fromCallable { clickObserver.onNext(cause) }
}
