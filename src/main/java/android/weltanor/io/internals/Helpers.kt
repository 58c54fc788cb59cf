/*
 * Small view helpers: visibility toggling, showing a connection status from an Either,
 * RecyclerView setup with a linear layout and no change animations, Snackbar show and dismiss
 * guards, and compound drawables on the Snackbar text.
 */
package android.weltanor.io.internals

import android.weltanor.io.R
import android.weltanor.io.reactive.RxUniversalAdapter
import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.Snackbar
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.errors.PusherError
import io.weltanor.android.reactive.PusherChannelEvent
import org.funktionale.either.Either

/**
 * GONE rather than INVISIBLE, so a hidden view takes no layout space.
 */
fun View.visible(visible: Boolean) {
	visibility = if (visible) View.VISIBLE else View.GONE
}


@SuppressLint("SetTextI18n")
fun parsePusherStatus(view: TextView, response: Either<DefaultError, PusherChannelEvent>) {
	// Left holds the error. A PusherError is shown by its message(); any other error by its
	// toString.
	if (response.isLeft()) {
		val error = response.left().get()
		view.text = if (error is PusherError) "PusherStatus: ${error.message()}"
		else "PusherStatus: $error"
	} else {
		view.text = "PusherStatus: CONNECTED"
	}
}

/**
 * Extension that setups recycler view
 * 1. sets layout manager
 * 2. prevent from showing change animations
 * 3. sets adapter
 *
 * @param orientation default [RecyclerView.VERTICAL]
 */

fun RecyclerView.setup(adapter: RxUniversalAdapter, orientation: Int = RecyclerView.VERTICAL) {
	// Recycling children on detach hands the item views back to the view pool when the
	// RecyclerView is detached. This is the only difference from setupInner.
	layoutManager = LinearLayoutManager(context, orientation, false)
			.apply { setRecycleChildrenOnDetach(true) }
	(itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

	this.adapter = adapter
}

fun RecyclerView.setupInner(adapter: RxUniversalAdapter, orientation: Int = RecyclerView.VERTICAL) {
	layoutManager = LinearLayoutManager(context, orientation, false)
	(itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

	this.adapter = adapter
}

fun Snackbar.showIfDismissed() {
	if (!isShown) show()
}

fun Snackbar.dismissIfShown() {
	if (isShown) dismiss()
}

@Suppress("NOTHING_TO_INLINE")
inline fun Snackbar.drawable(@DrawableRes startRes: Int = 0, @DrawableRes topRes: Int = 0,
							 @DrawableRes endRes: Int = 0, @DrawableRes bottomRes: Int = 0) {

	// If the Snackbar has no snackbar_text view, nothing is changed.
	view.findViewById<TextView>(R.id.snackbar_text)?.run {
		val colorDefault = textColors.defaultColor
		// Passes the text's default colour for each of the four sides, together with the Snackbar
		// context's theme.
		drawable(startRes, topRes, endRes, bottomRes, colorDefault, colorDefault, colorDefault, colorDefault,
				this@drawable.context.theme)
		gravity = Gravity.CENTER_VERTICAL
	}
}
