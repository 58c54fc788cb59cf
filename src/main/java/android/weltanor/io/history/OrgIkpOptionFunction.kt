/*
 * Reads a diaper change's orgIkp and wraps it with toOption, for streams that carry the product id
 * as an Option.
 */
package android.weltanor.io.history

import io.weltanor.android.patients.DiaperChange
import io.reactivex.functions.Function

import org.funktionale.option.Option
import org.funktionale.option.toOption

internal object OrgIkpOptionFunction : Function<DiaperChange, Option<Int?>> {
    override fun apply(it: DiaperChange): Option<Int?> {
        return it.orgIkp.toOption()
    }
}
