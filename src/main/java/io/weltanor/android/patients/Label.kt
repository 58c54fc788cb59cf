/*
 * Gson-mapped label style; volume is nullable, so the JSON may omit it.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class Label(
        @SerializedName("icon")
        val icon: String,
        @SerializedName("volume")
        val volume: Volume?,
        @SerializedName("color")
        val color: String
)
