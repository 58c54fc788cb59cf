/*
 * RxJava mapper that turns every Unit emission into true and ignores its input.
 */
package io.weltanor.android.history

import io.reactivex.functions.Function
import kotlin.Unit

object AlwaysVisibleOnUnit : Function<Unit, Boolean> {

    override fun apply(it: Unit): Boolean = true
}
