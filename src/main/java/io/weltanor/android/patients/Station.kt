/*
 * Station with a name and an integer id, mapped from JSON by Gson.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class Station(
        @SerializedName("name") val name: String,
        @SerializedName("id") val id: Int
)
