/*
 * Holds one diaper change as exchanged through Gson, plus unannotated Boolean flags. The companion
 * factories build placeholder records with id -1. toRequest turns a record into a
 * DiaperChangeRequest without those flags and blanks the field that does not fit the cause. It
 * resolves cause through DiaperChangeCause.fromLabel, so cause must be one of that method's labels
 * or empty.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the annotated fields to the JSON keys; update, updateStoolTexture, create and
 * updateStoolConsistency carry no annotation, so they serialize under their own field names.
 */
data class DiaperChange(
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
    val isPending: Boolean,
    val update: Boolean,
    val updateStoolTexture: Boolean = false,
    val create: Boolean = false,
    val updateStoolConsistency: Boolean = false
) {
    companion object {
        /**
         * Blank placeholder. Its empty cause maps to URINE in fromLabel, so toRequest on it takes
         * the URINE branch.
         */
        fun empty(): DiaperChange {
            return DiaperChange(
                id = -1,
                timestampInSeconds = 0,
                humidityLevel = 0,
                stoolTexture = "",
                orgIkp = null,
                cause = "",
                isLeakage = false,
                isPending = false,
                update = false,
                updateStoolTexture = false,
                create = false
            )
        }

        /**
         * Starts a STOOL entry with "normal" texture and create = true. The timestamp drops
         * milliseconds, so 12_345 ms becomes 12 s.
         */
        fun createElement(): DiaperChange {
            return DiaperChange(
                id = -1,
                timestampInSeconds = System.currentTimeMillis() / 1000,
                humidityLevel = 0,
                stoolTexture = "normal",
                orgIkp = null,
                cause = "STOOL",
                isLeakage = false,
                isPending = false,
                update = false,
                updateStoolTexture = false,
                create = true
            )
        }
    }

    /**
     * Rebuilds milliseconds from whole seconds, so 12 becomes 12_000; precision cut in
     * createElement is not restored.
     */
    fun timestampInMillis(): Long {
        return timestampInSeconds * 1000
    }

    /**
     * Throws IllegalStateException via fromLabel for an unknown cause. cause itself is copied as
     * stored, so an empty cause stays empty in the request.
     */
    fun toRequest(): DiaperChangeRequest {
        val diaperChangeCause = DiaperChangeCause.fromLabel(cause)
        return when (diaperChangeCause) {
            DiaperChangeCause.PENDING -> DiaperChangeRequest(
                id = id,
                timestampInSeconds = timestampInSeconds,
                humidityLevel = humidityLevel,
                stoolTexture = stoolTexture,
                orgIkp = orgIkp,
                cause = cause,
                isLeakage = isLeakage,
                isPending = isPending
            )
            // URINE sends an empty stool texture but keeps humidity.
            DiaperChangeCause.URINE -> DiaperChangeRequest(
                id = id,
                timestampInSeconds = timestampInSeconds,
                humidityLevel = humidityLevel,
                stoolTexture = "",
                orgIkp = orgIkp,
                cause = cause,
                isLeakage = isLeakage,
                isPending = isPending
            )
            // STOOL sends humidity 0 but keeps the texture.
            DiaperChangeCause.STOOL -> DiaperChangeRequest(
                id = id,
                timestampInSeconds = timestampInSeconds,
                humidityLevel = 0,
                stoolTexture = stoolTexture,
                orgIkp = orgIkp,
                cause = cause,
                isLeakage = isLeakage,
                isPending = isPending
            )
        }
    }
}
