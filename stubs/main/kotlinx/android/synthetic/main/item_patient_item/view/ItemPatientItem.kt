// Stand-in for the Kotlin Android Extensions synthetic properties of layout item_patient_item (kotlinx.android.synthetic).
package kotlinx.android.synthetic.main.item_patient_item.view

import android.view.View
import android.weltanor.io.R
import android.widget.ImageView
import android.widget.TextView

/**
 * An id not found under this view throws NullPointerException here, unlike the synthetic
 * properties, which give null.
 */
val View.item_patient_container: View get() = findViewById(R.id.item_patient_container)
val View.view_patient_alert: TextView get() = findViewById(R.id.view_patient_alert)
val View.view_patient_battery_status: TextView get() = findViewById(R.id.view_patient_battery_status)
val View.view_patient_change: TextView get() = findViewById(R.id.view_patient_change)
val View.view_patient_indicator: ImageView get() = findViewById(R.id.view_patient_indicator)
val View.view_patient_name: TextView get() = findViewById(R.id.view_patient_name)
val View.view_patient_room: TextView get() = findViewById(R.id.view_patient_room)
val View.view_patient_station: TextView get() = findViewById(R.id.view_patient_station)
val View.view_patient_stool_alert: TextView get() = findViewById(R.id.view_patient_stool_alert)
