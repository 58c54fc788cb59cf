/*
 * Gson-mapped stool payload in which period and texture are nullable and otherTexture is typed
 * non-null.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class LastStoolData(
    @SerializedName("period")
    val period: String?,
    @SerializedName("texture")
    val texture: String?,
    @SerializedName("other_texture")
    val otherTexture: String
)
