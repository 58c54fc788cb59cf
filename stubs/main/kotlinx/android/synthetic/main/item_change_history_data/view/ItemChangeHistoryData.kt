// Stand-in for the Kotlin Android Extensions synthetic properties of layout item_change_history_data (kotlinx.android.synthetic).
package kotlinx.android.synthetic.main.item_change_history_data.view

import android.view.View
import android.weltanor.io.R
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * An id not found under this view throws NullPointerException here, unlike the synthetic
 * properties, which give null.
 */
val View.item_change_history_data_actions: ImageView get() = findViewById(R.id.item_change_history_data_actions)
val View.item_change_history_data_cause_icon: ImageView get() = findViewById(R.id.item_change_history_data_cause_icon)
val View.item_change_history_data_container: View get() = findViewById(R.id.item_change_history_data_container)
val View.item_change_history_data_description: TextView get() = findViewById(R.id.item_change_history_data_description)
val View.item_change_history_data_highlight_indicator: View get() = findViewById(R.id.item_change_history_data_highlight_indicator)
val View.item_change_history_data_hour: TextView get() = findViewById(R.id.item_change_history_data_hour)
val View.item_change_history_data_progress: ProgressBar get() = findViewById(R.id.item_change_history_data_progress)
val View.item_change_history_edit_cancel: TextView get() = findViewById(R.id.item_change_history_edit_cancel)
val View.item_change_history_edit_cause: TextView get() = findViewById(R.id.item_change_history_edit_cause)
val View.item_change_history_edit_container: View get() = findViewById(R.id.item_change_history_edit_container)
val View.item_change_history_edit_date: TextView get() = findViewById(R.id.item_change_history_edit_date)
val View.item_change_history_edit_description: TextView get() = findViewById(R.id.item_change_history_edit_description)
val View.item_change_history_edit_product: TextView get() = findViewById(R.id.item_change_history_edit_product)
val View.item_change_history_edit_product_container: LinearLayout get() = findViewById(R.id.item_change_history_edit_product_container)
val View.item_change_history_edit_product_size: TextView get() = findViewById(R.id.item_change_history_edit_product_size)
val View.item_change_history_edit_save: TextView get() = findViewById(R.id.item_change_history_edit_save)
val View.item_change_history_edit_time: TextView get() = findViewById(R.id.item_change_history_edit_time)
val View.item_change_history_ikp_icon: ImageView get() = findViewById(R.id.item_change_history_ikp_icon)
val View.item_change_history_leakage_divider: View get() = findViewById(R.id.item_change_history_leakage_divider)
val View.item_change_history_leakage_icon: ImageView get() = findViewById(R.id.item_change_history_leakage_icon)
