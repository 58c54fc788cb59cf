/*
 * Gson model reading diaper changes from results, plus a nullable next string.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class PatientChangesResponse(
    @SerializedName("results")
    val diaperChanges: List<DiaperChange>,
    @SerializedName("next")
    val next: String?
)
