/*
 * Reads the stoolTexture string from a diaper change, for mapping a stream of changes.
 */
package android.weltanor.io.history

import io.weltanor.android.patients.DiaperChange
import io.reactivex.functions.Function

internal object StoolTextureFunction : Function<DiaperChange, String> {
    override fun apply(it: DiaperChange): String {
        return it.stoolTexture
    }
}
