/*
 * Matches an Ikp by comparing its id with the orgIkp of the captured change.
 */
package android.weltanor.io.history

import io.weltanor.android.patients.DiaperChange
import io.weltanor.android.patients.Ikp

class IkpNameMatcher(private val change : DiaperChange) : (Ikp) -> Boolean {
    override fun invoke(ikpModel: Ikp): Boolean {
        return ikpModel.id == change.orgIkp
    }
}
