// Stand-in for the Kotlin Android Extensions synthetic properties of layout item_last_diaper_change (kotlinx.android.synthetic).
package kotlinx.android.synthetic.main.item_last_diaper_change.view

import android.view.View
import android.weltanor.io.R
import android.widget.TextView

/**
 * An id not found under this view throws NullPointerException here, unlike the synthetic
 * properties, which give null.
 */
val View.item_last_diaper_change_value: TextView get() = findViewById(R.id.item_last_diaper_change_value)
