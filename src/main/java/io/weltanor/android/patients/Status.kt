/*
 * Holds one patient's status as Gson maps it from snake_case JSON keys: an optional alert, a
 * label, the last stool and diaper changes, a priority, a highlight flag and battery data.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively, so the Kotlin nullability shown here is not checked while
 * parsing.
 */
data class Status(
    @SerializedName("alert")
    val alert: Alert?,

    @SerializedName("label")
    val label: Label,

    @SerializedName("last_stool")
    val lastStool: LastStool?,

    @SerializedName("last_diaper_change")
    val lastDiaperChange: DiaperChange?,

    @SerializedName("last_stool_change")
    val lastStoolDiaperChange: DiaperChange?,

    @SerializedName("priority")
    val priority: Int,

    @SerializedName("highlight")
    val highlight: Boolean,

    @SerializedName("low_battery")
    val lowBatteryMessage: String?,

    @SerializedName("state_of_charge")
    val stateOfCharge: Int?
)
