// Plain stand-in for Firebase's FirebaseApp: no Firebase service is reached from here.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = null
    }
}
