/*
 * A View that fills a blue rectangle from its left edge across value times its width. Starting the
 * animation sweeps value from 0 to 1 and back again, repainting every frame, and stopping it
 * leaves the bar at full width.
 */
package android.weltanor.io.drawables

import android.weltanor.io.R
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat

class AnimatedLineDrawable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val paint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.blue)
    }

    /**
     * Animates the "value" property through its public setter, so each frame triggers
     * invalidate().
     */
    private val animator = ObjectAnimator.ofFloat(this, "value", 0f, 1f).apply {
        interpolator = AccelerateInterpolator()
        duration = 550
        repeatCount = ObjectAnimator.INFINITE
        repeatMode = ObjectAnimator.REVERSE
    }

    /**
     * Fraction of the width to fill; the setter calls invalidate so onDraw runs again with the new
     * width, e.g. 0.5 on a 200 px wide view draws 100 px.
     */
    var value = 1f
        set(value) {
            field = value
            invalidate()
        }

    fun startProgressAnimation() {
        animator.start()
    }

    fun stopProgressAnimation() {
        animator.cancel()
        value = 1f
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, value * width, height.toFloat(), paint)
    }
}
