/*
 * Parses HTML on every API level and tints the drawables of progress bars, view backgrounds,
 * images and menu items. All the tinting goes through Drawable.tint.
 */
package android.weltanor.io.internals

import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun String.formatHtml(): Spanned {
	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
		@Suppress("DEPRECATION")
		return Html.fromHtml(this)
	} else {
		return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
	}
}

fun ProgressBar.tint(@ColorInt color: Int) = indeterminateDrawable.tint(color)

fun View.tintBackground(@ColorInt color: Int) = background.tint(color)

/**
 * Yields null, with nothing tinted, when the ImageView has no drawable.
 */
fun ImageView.tint(@ColorInt color: Int) = drawable?.tint(color)

fun MenuItem.tint(@ColorInt color: Int) = icon.tint(color)

fun Menu.tintIcons(@ColorInt color: Int) {
	for (i in 0 until size()) {
		getItem(i)?.tint(color)
	}
}

/**
 * Wraps for compat tinting, calls mutate on the receiver so the tint doesn't spread to other
 * drawables that share its resource state, applies the tint, then returns the unwrapped drawable.
 */
fun Drawable.tint(@ColorInt color: Int): Drawable {
	var drawable = DrawableCompat.wrap(this)
	mutate()
	DrawableCompat.setTint(drawable, color)
	drawable = DrawableCompat.unwrap(drawable)
	return drawable
}
