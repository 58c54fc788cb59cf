/*
 * RxJava predicate that passes only diaper changes not equal to the placeholder returned by
 * DiaperChange.empty().
 */
package io.weltanor.android.history

import io.weltanor.android.patients.DiaperChange
import io.reactivex.functions.Predicate

object ItemInProgressFilter : Predicate<DiaperChange> {

    override fun test(it: DiaperChange): Boolean = it != DiaperChange.empty()
}
