/*
 * Gson-mapped record keyed by a Long id; title and state_of_charge are nullable, and every other
 * field is declared non-null.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class Rob(
        @SerializedName("id") val id: Long,
        @SerializedName("title") val title: String?,
        @SerializedName("status") val status: String,
        @SerializedName("serial") val serial: String,
        @SerializedName("in_use") val inUse: Boolean,
        @SerializedName("low_battery") val lowBattery: Boolean,
        @SerializedName("state_of_charge") val stateOfCharge: Int?
)
