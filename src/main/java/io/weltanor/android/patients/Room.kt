/*
 * Room holding an integer id and a label string, mapped by Gson.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class Room(
        @SerializedName("id") val id: Int,
        @SerializedName("label") val label: String
)
