/*
 * Holds an alert's icon, text and color as strings, read from JSON by Gson.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class Alert(
        @SerializedName("icon") val icon : String,
        @SerializedName("text") val text : String,
        @SerializedName("color") val color : String)
