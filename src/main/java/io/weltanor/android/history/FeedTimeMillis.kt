/*
 * Reads a diaper change's timestamp in milliseconds through timestampInMillis().
 */
package io.weltanor.android.history

import io.weltanor.android.patients.DiaperChange

object FeedTimeMillis : (DiaperChange) -> Long {

    override fun invoke(it: DiaperChange): Long = it.timestampInMillis()
}
