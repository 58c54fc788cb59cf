package io.weltanor.android.analytics

/**
 * Both setters take nullable ids, so implementations must accept null.
 */
interface Analytics {
    /**
     * Sets the user id of a logged in user.
     * @param userId The user id.
     */
    fun setUserId(userId: String?)

    /**
     * Sets the organization id of a logged in user.
     * @param organizationId The organization id.
     */
    fun setOrganizationId(organizationId: String?)

}
