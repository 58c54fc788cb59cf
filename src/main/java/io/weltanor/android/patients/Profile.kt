/*
 * Gson-mapped patient profile in which station and room are nested JSON objects, the two levels
 * are integers and notes is free text.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class Profile(
        @SerializedName("gender") val gender: String,
        @SerializedName("station") val station: Station,
        @SerializedName("room") val room: Room,
        @SerializedName("inco_level") val incoLevel: Int,
        @SerializedName("care_level") val careLevel: Int,
        @SerializedName("notes") val notes: String
)
