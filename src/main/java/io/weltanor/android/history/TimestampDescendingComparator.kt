/*
 * Orders diaper changes newest first by comparing timestampInSeconds with the arguments swapped.
 * For example, 200 comes before 100.
 */
package io.weltanor.android.history

import io.weltanor.android.patients.DiaperChange

class TimestampDescendingComparator : Comparator<DiaperChange> {
    override fun compare(o1: DiaperChange, o2: DiaperChange): Int {
        return o2.timestampInSeconds.compareTo(o1.timestampInSeconds)
    }
}
