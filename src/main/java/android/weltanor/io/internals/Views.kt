package android.weltanor.io.internals

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

/**
 * Sets the four relative compound drawables; 0 means no drawable, and a tint of 0 leaves the
 * drawable's own colours.
 */
fun TextView.drawable(@DrawableRes start: Int = 0, @DrawableRes top: Int = 0, @DrawableRes end: Int = 0,
                      @DrawableRes bottom: Int = 0, @ColorInt startTint: Int = 0, @ColorInt topTint: Int = 0,
                      @ColorInt endTint: Int = 0, @ColorInt bottomTint: Int = 0, theme: Resources.Theme? = null) {
    fun load(res: Int, color: Int): Drawable? =
            if (res == 0) null
            else ResourcesCompat.getDrawable(resources, res, theme)?.let { if (color == 0) it else it.tint(color) }
    // All four slots are set, so any slot left at 0 clears a drawable set earlier.
    setCompoundDrawablesRelativeWithIntrinsicBounds(load(start, startTint), load(top, topTint), load(end, endTint), load(bottom, bottomTint))
}

/**
 * A null drawable clears the end drawable; the others are kept.
 */
fun TextView.drawableEnd(drawable: Drawable?) {
    val drawables = compoundDrawablesRelative
    // The indices are start, top, end and bottom.
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3])
}

fun TextView.drawableEndScale(@DrawableRes drawableRes: Int, scale: Float, @ColorInt tint: Int, theme: Resources.Theme?) {
    val drawable = ResourcesCompat.getDrawable(resources, drawableRes, theme)?.tint(tint)?.apply {
        // Bounds must be set here because setCompoundDrawablesRelative keeps them. For example,
        // 24px at scale 1.5 gives 36px, and fractions are truncated.
        setBounds(0, 0, (intrinsicWidth * scale).toInt(), (intrinsicHeight * scale).toInt())
    }
    val drawables = compoundDrawablesRelative
    setCompoundDrawablesRelative(drawables[0], drawables[1], drawable, drawables[3])
}

private val View.margins: ViewGroup.MarginLayoutParams?
    get() = layoutParams as? ViewGroup.MarginLayoutParams

/**
 * Margins count as 0 when the layout params are not MarginLayoutParams.
 */
fun View.getMeasuredWidthWithMargins(): Int = measuredWidth + (margins?.let { it.leftMargin + it.rightMargin } ?: 0)

fun View.getMeasuredHeightWithMargins(): Int = measuredHeight + (margins?.let { it.topMargin + it.bottomMargin } ?: 0)

fun View.maxHeight(other: View): Int = maxOf(getMeasuredHeightWithMargins(), other.getMeasuredHeightWithMargins())

/**
 * Places the view at left/top plus its margins with its measured size; in a right-to-left layout
 * the position is mirrored within the parent's width.
 */
fun View.layoutView(left: Int, top: Int, parentWidth: Int) {
    val start = left + (margins?.leftMargin ?: 0)
    val viewTop = top + (margins?.topMargin ?: 0)
    // leftMargin serves as the start margin in both directions. For example, with parent 100,
    // start 10 and width 30, RTL gives left 60.
    val viewLeft = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) parentWidth - start - measuredWidth else start
    layout(viewLeft, viewTop, viewLeft + measuredWidth, viewTop + measuredHeight)
}
