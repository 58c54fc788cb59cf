/*
 * Parses UTC server timestamps into optional dates and formats epoch milliseconds as display
 * strings in the device locale and default zone.
 */
package io.weltanor.android.internal

import org.funktionale.option.Option
import org.funktionale.option.toOption
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Returns None for null or unparseable input; the trailing Z marks UTC, so the time is read in UTC,
 * not in the device zone.
 */
fun parseDate(date: String?): Option<Date> =
    try {
        if (date == null) {
            Option.None
        } else {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .parse(date)
                .toOption()
        }
    } catch (e: ParseException) {
        Option.None
    }

/**
 * -1 stands for no date, so callers must not read it as a real instant.
 */
fun Option<out Date>.millis(): Long =
    if (isDefined()) get().time else -1L

/**
 * Formats in the device's default zone, unlike parseDate's UTC. For example, in a zone at UTC+2, a
 * value parsed from 10:00Z prints as 12:00.
 */
fun Long.time(): String =
    SimpleDateFormat("HH:mm", Locale.getDefault()).format(this)

fun Long.day(): String =
    SimpleDateFormat("dd", Locale.getDefault()).format(this)

/**
 * MMMM gives the full localized month name; shortMonth's MMM gives the abbreviation.
 */
fun Long.month(): String =
    SimpleDateFormat("MMMM", Locale.getDefault()).format(this)

fun Long.shortMonth(): String =
    SimpleDateFormat("MMM", Locale.getDefault()).format(this)

/**
 * EEEE gives the full localized weekday name.
 */
fun Long.fullDay(): String =
    SimpleDateFormat("EEEE", Locale.getDefault()).format(this)

fun Long.pickedDate(): String =
    SimpleDateFormat("MMM, dd yyyy", Locale.getDefault()).format(this)

fun Long.longDate(): String =
    SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault()).format(this)

/**
 * Two-digit year with slashes; dateWithDots uses the same order with dots.
 */
fun Long.stoolDate(): String =
    SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(this)

fun Long.dateWithDots(): String =
    SimpleDateFormat("dd.MM.yy", Locale.getDefault()).format(this)
