/*
 * Gson-mapped record whose SerializedName keys keep the JSON field names fixed even if properties
 * are renamed.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class Ikp(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("size")
        val size: String,
        @SerializedName("color")
        val color: String)
