// Stand-in for the Kotlin Android Extensions synthetic properties of layout dialog_logout (kotlinx.android.synthetic).
package kotlinx.android.synthetic.main.dialog_logout.view

import android.view.View
import android.weltanor.io.R

/**
 * An id not found under this view throws NullPointerException here, unlike the synthetic
 * properties, which give null.
 */
val View.dialog_logout_negative_action: View get() = findViewById(R.id.dialog_logout_negative_action)
val View.dialog_logout_positive_action: View get() = findViewById(R.id.dialog_logout_positive_action)
