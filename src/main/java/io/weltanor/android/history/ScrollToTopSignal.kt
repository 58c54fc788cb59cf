/*
 * Identity predicate that passes true values and drops every false emission.
 */
package io.weltanor.android.history

import io.reactivex.functions.Predicate

object ScrollToTopSignal : Predicate<Boolean> {

    override fun test(it: Boolean): Boolean = it
}
