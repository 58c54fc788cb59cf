/*
 * Header row data that flattens the optional volume into plain fields, defaulting to zero or empty
 * for the view.
 */
package io.weltanor.android.patients

import io.weltanor.android.internal.KotlinBaseAdapterItem
import org.funktionale.option.Option
import org.funktionale.option.getOrElse

data class HeaderItem(
        val name: String,
        val stationName: String,
        val roomLabel: String,
        val volume: Option<Volume>,
        val labelIcon: String,
        val labelColor: String) : KotlinBaseAdapterItem<Int> {

    val volumeValue: Int = volume.map { it.value }.getOrElse { 0 }
    val volumeMax: Int = volume.map { it.max }.getOrElse { 0 }
    val volumeUnit: String = volume.map { it.unit }.getOrElse { "" }

    val hasVolume : Boolean = volume.isDefined()

    /**
     * The id comes from the data class hashCode, so changing any constructor field yields a new
     * id.
     */
    override fun itemId(): Int = hashCode()

}
