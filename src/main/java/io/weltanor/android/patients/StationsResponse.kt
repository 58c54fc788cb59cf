/*
 * Maps the stations response from JSON into one immutable object holding stations, their
 * preferences, ikps and change plans.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class StationsResponse(
    @SerializedName("stations")
    val stations: List<Station>,

    @SerializedName("preferences")
    val preferences: StationsPreferences,

    @SerializedName("ikps")
    val ikps: List<Ikp>,

    @SerializedName("change_plans")
    val changePlans: List<ChangePlan>
)
