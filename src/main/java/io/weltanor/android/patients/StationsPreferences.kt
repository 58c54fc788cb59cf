/*
 * Gson wrapper that holds the preferences object under the JSON key v0.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class StationsPreferences(@SerializedName("v0") val v0: InnerPreferences)
