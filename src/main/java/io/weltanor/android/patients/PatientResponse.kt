/*
 * Gson fills this immutable patient record from one JSON object, binding each property to its key
 * through @SerializedName.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

/**
 * Only currentRob and nextScheduledOrgIkp are declared nullable; name is a field of its own next
 * to firstName and lastName.
 */
data class PatientResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("current_rob")
    val currentRob: Rob?,
    @SerializedName("profile")
    val profile: Profile,
    @SerializedName("status")
    val status: Status,
    @SerializedName("change_plans")
    val changePlans: List<PatientChangePlan>,
    @SerializedName("next_scheduled_org_ikp")
    val nextScheduledOrgIkp: Ikp?,
    @SerializedName("robs")
    val robs: List<Rob>
)
