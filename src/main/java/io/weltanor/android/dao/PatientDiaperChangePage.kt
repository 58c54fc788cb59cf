/*
 * Selects a diaper-change page: the first one, or one at a nullable URL.
 */
package io.weltanor.android.dao

sealed class PatientDiaperChangePage {
    object First : PatientDiaperChangePage()
    class Next(val nextPageUrl: String?) : PatientDiaperChangePage()
}
