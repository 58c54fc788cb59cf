// Stand-in for the Kotlin Android Extensions synthetic properties of layout item_events_history (kotlinx.android.synthetic).
package kotlinx.android.synthetic.main.item_events_history.view

import android.view.View
import android.weltanor.io.R

/**
 * An id not found under this view throws NullPointerException here, unlike the synthetic
 * properties, which give null.
 */
val View.item_events_history_container: View get() = findViewById(R.id.item_events_history_container)
