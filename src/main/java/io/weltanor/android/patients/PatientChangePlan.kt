/*
 * Gson model mapping the JSON keys ocp, id and org_ikp to Int fields.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class PatientChangePlan(
    @SerializedName("ocp")
    val ocp: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("org_ikp")
    val orgIkp: Int
)
