/*
 * Carries a current value, its maximum and a unit, each read by Gson from the same-named JSON key.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class Volume (
        @SerializedName("max")
        val max: Int,
        @SerializedName("value")
        val value: Int,
        @SerializedName("unit")
        val unit: String
)
