/*
 * RxJava mapper that maps every diaper change to false, whatever its content.
 */
package io.weltanor.android.history

import io.weltanor.android.patients.DiaperChange
import io.reactivex.functions.Function

object NeverVisibleOnChange : Function<DiaperChange, Boolean> {

    override fun apply(it: DiaperChange): Boolean = false
}
