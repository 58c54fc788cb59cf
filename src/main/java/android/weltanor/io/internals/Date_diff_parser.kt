/*
 * Turns a millisecond difference into a relative-time string: "now" below one minute, otherwise
 * whole minutes, hours or days through plural resources. Integer division truncates, so 150000
 * gives 2 minutes, and a negative difference counts as now.
 */
package android.weltanor.io.internals

import android.weltanor.io.R
import android.content.res.Resources

private const val minute = 60000L
private const val hour = 60 * minute
private const val day = 24 * hour

/**
 * Both functions would compile to the static parseDifference(Resources, long), so this one is
 * renamed for the JVM.
 */
@JvmName("parseDifferenceOf")
fun parseDifference(resources: Resources, difference: Long) = resources.parseDifference(difference)

fun Resources.parseDifference(difference: Long): String {
	return when {
		difference < minute -> getString(R.string.patient_time_now)
		difference < hour -> getQuantityString(R.plurals.patient_time_minutes_fmt, (difference / minute).toInt(),
				difference / minute)
		difference < day -> getQuantityString(R.plurals.patient_time_hours_fmt, (difference / hour).toInt(),
				difference / hour)
		else -> getQuantityString(R.plurals.patient_time_days_fmt, (difference / day).toInt(), difference / day)
	}
}
