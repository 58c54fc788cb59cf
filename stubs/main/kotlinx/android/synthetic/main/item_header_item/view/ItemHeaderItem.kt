// Stand-in for the Kotlin Android Extensions synthetic properties of layout item_header_item (kotlinx.android.synthetic).
package kotlinx.android.synthetic.main.item_header_item.view

import android.view.View
import android.weltanor.io.R
import android.widget.ImageView
import android.widget.TextView

/**
 * An id not found under this view throws NullPointerException here, unlike the synthetic
 * properties, which give null.
 */
val View.view_full_patient_mil: TextView get() = findViewById(R.id.view_full_patient_mil)
val View.view_full_patient_mil_container: View get() = findViewById(R.id.view_full_patient_mil_container)
val View.view_full_patient_mil_icon: ImageView get() = findViewById(R.id.view_full_patient_mil_icon)
val View.view_full_patient_name: TextView get() = findViewById(R.id.view_full_patient_name)
val View.view_full_patient_room: TextView get() = findViewById(R.id.view_full_patient_room)
val View.view_full_patient_station: TextView get() = findViewById(R.id.view_full_patient_station)
