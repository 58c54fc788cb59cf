/*
 * Passes a diaper change only when updateStoolTexture is set and update is not set.
 */
package io.weltanor.android.history

import io.weltanor.android.patients.DiaperChange
import io.reactivex.functions.Predicate

object StoolTextureUpdateFilter : Predicate<DiaperChange> {

    override fun test(it: DiaperChange): Boolean = !it.update && it.updateStoolTexture
}
