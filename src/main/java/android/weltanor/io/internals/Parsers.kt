/*
 * Turns colour strings, icon names and patient enums into Android colour ints, drawable and string
 * resources, or compound drawables on a TextView, with defaults for unknown or malformed input.
 */
package android.weltanor.io.internals

import android.weltanor.io.R
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import io.weltanor.android.patients.DiaperChangeCause
import io.weltanor.android.patients.StoolConsistency

/**
 * The extension below compiles to the same JVM signature, parseColor(Context, String, int), so
 * this function needs a different JVM name to avoid a declaration clash.
 */
@JvmName("parseColorOf")
fun parseColor(context: Context, color: String, @ColorRes defaultColorResource: Int) = context.parseColor(color, defaultColorResource)

/**
 * Empty strings and strings that Color.parseColor rejects both resolve to the default colour
 * resource, so malformed input never throws from here.
 */
fun Context.parseColor(color: String, @ColorRes defaultColorResource: Int): Int {
    return if (color.isEmpty()) {
        ContextCompat.getColor(this, defaultColorResource)
    } else {
        try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            ContextCompat.getColor(this, defaultColorResource)
        }
    }
}

@DrawableRes
fun iconResource(icon: String, @DrawableRes fallback: Int, @DrawableRes otherwise: Int = R.drawable.ic_clip): Int {
    // Unknown names, including the empty string, map to fallback; only "clip" uses the caller's
    // otherwise, which defaults to ic_clip.
    return when (icon) {
        "poo_drop" -> R.drawable.ic_poo_or_drop
        "poo" -> R.drawable.ic_poo
        "diaper_change" -> R.drawable.ic_diaper_change
        "refresh" -> R.drawable.ic_refresh
        "drop" -> R.drawable.ic_drop
        "eye" -> R.drawable.ic_eye
        "face" -> R.drawable.ic_face
        "check" -> R.drawable.ic_status_clean
        "diaper" -> R.drawable.ic_diaper_refresh_new
        "clip" -> otherwise
        "clip_down" -> R.drawable.ic_inactive_rob
        "" -> fallback
        else -> fallback
    }
}

// Clip and empty icons get the tinted small clip, everything else the diaper icon
fun TextView.labelDrawable(icon: String, color: Int, theme: Resources.Theme?) {
    when (icon) {
        "clip", "" -> drawable(R.drawable.ic_clip_small, startTint = color, theme = theme)
        else -> drawable(R.drawable.ic_diaper_refresh_new, theme = theme)
    }
}

/**
 * Unlike labelDrawable, an empty icon gets the untinted diaper icon here; only "clip" gets the
 * tinted large clip.
 */
fun TextView.bigLabelDrawable(icon: String, color: Int, theme: Resources.Theme?) {
    when (icon) {
        "clip" -> drawable(R.drawable.ic_clip, startTint = color, theme = theme)
        else -> drawable(R.drawable.ic_diaper_refresh, theme = theme)
    }
}

@StringRes
fun DiaperChangeCause.toDisplayResId(): Int = when (this) {
    // PENDING shares URINE's label, just as toIcon gives both the liquid icon.
    DiaperChangeCause.PENDING -> R.string.event_urine
    DiaperChangeCause.URINE -> R.string.event_urine
    DiaperChangeCause.STOOL -> R.string.event_stool
}

@DrawableRes
fun DiaperChangeCause.toIcon(): Int = when (this) {
    DiaperChangeCause.PENDING -> R.drawable.ic_event_liquid
    DiaperChangeCause.URINE -> R.drawable.ic_event_liquid
    DiaperChangeCause.STOOL -> R.drawable.ic_event_stool
}

/**
 * Custom entries carry their own text. The others index the string array by id, so an id outside
 * the array throws ArrayIndexOutOfBoundsException.
 */
fun StoolConsistency.displayName(resources: Resources): String = when (this) {
    is StoolConsistency.Custom -> this.value
    else -> resources.getStringArray(R.array.stuhlgang_consistency)[id]
}

@DrawableRes
fun batteryIcon(stateOfCharge: Int): Int = when {
    stateOfCharge < 13 -> R.drawable.ic_battery_0
    stateOfCharge < 38 -> R.drawable.ic_battery_25
    stateOfCharge < 63 -> R.drawable.ic_battery_50
    stateOfCharge < 88 -> R.drawable.ic_battery_75
    else -> R.drawable.ic_battery_100
}
