/*
 * Request payload for a diaper change, built by DiaperChange.toRequest. It uses the same JSON keys
 * as DiaperChange's annotated fields and carries none of its unannotated flags.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class DiaperChangeRequest(
    @SerializedName("id")
    val id: Int,
    @SerializedName("timestamp")
    val timestampInSeconds: Long,
    @SerializedName("humidity_level")
    val humidityLevel: Int,
    @SerializedName("stool_texture")
    val stoolTexture: String,
    @SerializedName("org_ikp")
    val orgIkp: Int?,
    @SerializedName("cause")
    val cause: String,
    @SerializedName("is_leakage")
    val isLeakage: Boolean,
    @SerializedName("is_pending")
    val isPending: Boolean
)
