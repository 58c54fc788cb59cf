/*
 * Draws a round avatar placeholder: a filled green oval at the avatar size from resources, with
 * the name's first letter centred on it in white bold text. Size, paints and font are resolved
 * once in the constructor, and the initial is computed on first draw.
 */
package android.weltanor.io.internals

import android.weltanor.io.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

internal class AvatarPlaceholderDrawable(
		private val context: Context, private val name: String
) : Drawable() {

	private val size = context.resources.getDimensionPixelSize(R.dimen.avatar_size)
	private val placeholderTextSize = context.resources.getDimensionPixelSize(R.dimen.avatar_placeholder_text_size)
			.toFloat()

	private val backgroundPaint = Paint().apply {
		color = ContextCompat.getColor(context, R.color.green)
	}

	private val textPaint = Paint().apply {
		color = Color.WHITE
		textSize = placeholderTextSize
		isAntiAlias = true
		style = Paint.Style.FILL
		textAlign = Paint.Align.CENTER
		typeface = ResourcesCompat.getFont(context, R.font.quicksand_bold)
	}

	/**
	 * An empty name yields an empty initial, so draw still paints the circle but shows no letter.
	 */
	private val initial: String by lazy {
		if (name.isEmpty()) "" else name[0].toUpperCase().toString()
	}

	override fun draw(canvas: Canvas) {
		// The oval always starts at the origin and uses the resource size, not the drawable's
		// bounds.
		canvas.drawOval(RectF(0f, 0f, size.toFloat(), size.toFloat()), backgroundPaint)
		val xCoordinate = size / 2
		// Ascent is negative and descent positive, so subtracting their half-sum lowers the
		// baseline until the glyph is centred; for example, size 96, ascent -30 and descent 8 give
		// 48 - (-22 / 2) = 59.
		val yCoordinate = (size / 2 - (textPaint.descent() + textPaint.ascent()) / 2).toInt()
		canvas.drawText(initial, xCoordinate.toFloat(), yCoordinate.toFloat(), textPaint)
	}

	override fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int) = Unit

	override fun setColorFilter(colorFilter: ColorFilter?) = Unit

	/**
	 * Translucent, since the corners outside the oval stay transparent; alpha and colour filters
	 * are ignored.
	 */
	override fun getOpacity() = PixelFormat.TRANSLUCENT
}
