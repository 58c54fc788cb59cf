/*
 * Request body that carries only the notes field of a profile.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class ProfileUpdate(
        @SerializedName("notes") val notes: String
)
