/*
 * Profile part of UserData: name, email, avatar and organisations.
 */
package io.weltanor.android.user

data class UserProfileData(
        val userName: String,
        val email: String,
        val avatar: String,
        val organizations: List<Organization>
)
