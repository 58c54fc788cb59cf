/*
 * Forwards user and organization identifiers to Firebase Analytics as user properties under fixed
 * property names.
 */
package android.weltanor.io.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import io.weltanor.android.analytics.Analytics
import javax.inject.Inject

class AnalyticsImpl @Inject constructor(private val firebaseAnalytics: FirebaseAnalytics): Analytics {

    companion object {
        private const val PROPERTY_USER_ID = "user_id"
        private const val PROPERTY_ORGANIZATION_ID = "organization_id"
    }

    /**
     * The value is passed through unchanged, so a null clears the property in Firebase.
     */
    override fun setUserId(userId: String?) {
        firebaseAnalytics.setUserProperty(PROPERTY_USER_ID, userId)
    }

    override fun setOrganizationId(organizationId: String?) {
        firebaseAnalytics.setUserProperty(PROPERTY_ORGANIZATION_ID, organizationId)
    }
}
