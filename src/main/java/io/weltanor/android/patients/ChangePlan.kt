/*
 * Pairs a plan id with its schedule, both deserialized from JSON by Gson.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class ChangePlan (

		@SerializedName("id") val id : Int,
		@SerializedName("schedule") val schedule : Schedule
)
