/*
 * Gson maps one page of patients from "results", with a nullable "next" string.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class PatientsResponse(
    @SerializedName("results")
    val patients: List<PatientResponse>,
    @SerializedName("next")
    val next: String?
)
