/*
 * Gson-mapped preference holding the no-stool alert interval in seconds.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class InnerPreferences(
        @SerializedName("no_stool_alert")
        val noStoolAlertInSeconds : Long
)
