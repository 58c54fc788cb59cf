/*
 * Builds a notes update request by nesting the profile change under a "profile" key.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class UpdateNotesRequest(
    @SerializedName("profile")
    val profile: ProfileUpdate
)
