/*
 * RxJava mapper that wraps each diaper change in a funktionale Option using toOption. Because the
 * input type is non-null, the result is always a defined Option.
 */
package io.weltanor.android.history

import io.weltanor.android.patients.DiaperChange
import io.reactivex.functions.Function
import org.funktionale.option.Option
import org.funktionale.option.toOption

object DiaperChangeToOption1 : Function<DiaperChange, Option<DiaperChange>> {

    override fun apply(it: DiaperChange): Option<DiaperChange> = it.toOption()
}
