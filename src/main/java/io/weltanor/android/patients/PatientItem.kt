/*
 * Holds one patient's display data for a list adapter and derives the alert and stool-alert flags
 * once, when the item is built. itemId exposes the id, and clickSingle passes that id to
 * patientDetails only when subscribed.
 */
package io.weltanor.android.patients

import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.weltanor.android.internal.KotlinBaseAdapterItem
import io.reactivex.Single
import org.funktionale.option.Option
import org.funktionale.option.getOrElse

data class PatientItem(
    private val id: Long,
    val name: String,
    val stationName: String,
    val roomLabel: String,
    val labelColor: String,
    val labelIcon: String,
    val alert: Option<Alert>,
    val highlight: Boolean,
    val stoolAlertInSeconds: Long,
    val lastStoolTimestamp: Option<Long>,
    val lastDiaperTimeDifferenceInMillis: Option<Long>,
    val lowBattery: Option<String>,
    val stateOfCharge: Option<Int>,
    val patientDetails: (Long) -> Unit
) : KotlinBaseAdapterItem<Long> {

    override fun itemId(): Long {
        return id
    }

    /**
     * An absent alert becomes an empty string, the same as the alert color and icon below.
     */
    val alertText = alert.map { it.text }.getOrElse { "" }

    val alertColor = alert.map { it.color }.getOrElse { "" }

    val alertIcon = alert.map { it.icon }.getOrElse { "" }

    /**
     * False both when no alert exists and when the alert's text is empty.
     */
    val hasAlert: Boolean = alertText.isNotEmpty()

    // The stool alert can only be shown if it has been enabled
    val stoolAlertVisible: Boolean = lastStoolTimestamp
        .filter { stoolAlertInSeconds > 0 }
        .map { System.currentTimeMillis() - it > stoolAlertInSeconds * 1000 }
        .getOrElse { false }

    /**
     * fromCallable defers the call, so patientDetails runs on each subscription and not at
     * construction.
     */
    val clickSingle: Single<Unit> = Single.fromCallable<Unit> {
        patientDetails(id)
    }

}
