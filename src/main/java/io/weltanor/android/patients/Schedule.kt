/*
 * Span of two Long values read from the start and end keys.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class Schedule(
        @SerializedName("start") val start: Long,
        @SerializedName("end") val end: Long
)
