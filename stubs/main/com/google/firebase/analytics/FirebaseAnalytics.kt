// Plain stand-in for Firebase Analytics: user properties are sent nowhere.
package com.google.firebase.analytics

import android.content.Context

class FirebaseAnalytics private constructor() {

    /**
     * Records nothing, unlike Firebase Analytics, which stores the user property for reporting.
     */
    fun setUserProperty(name: String, value: String?) {
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = FirebaseAnalytics()
    }
}
