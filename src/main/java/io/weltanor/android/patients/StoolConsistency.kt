/*
 * Models stool consistency as five fixed options plus free-text custom values, and maps stored
 * labels back to those options.
 */
package io.weltanor.android.patients

sealed class StoolConsistency(val id: Int, val value: String) {
    companion object {
        //Id shared by all manually entered stool consistencies
        const val CUSTOM_STOOL_CONSISTENCY_ID = 100

        /**
         * Lists only the five fixed options; Custom is left out.
         */
        fun values() = listOf(Normal, Firm, Soft, Liquid, Other)

        fun fromLabel(label: String?): StoolConsistency {
            // Null and empty labels fall back to Normal; an unknown label such as "mushy" becomes
            // Custom("mushy") with id 100.
            return if (label == null) Normal else when (label) {
                "normal" -> Normal
                "firm" -> Firm
                "soft" -> Soft
                "liquid" -> Liquid
                "other" -> Other
                "" -> Normal
                else -> Custom(label)
            }
        }
    }

    object Normal : StoolConsistency(0, "normal")
    object Firm : StoolConsistency(1, "firm")
    object Soft : StoolConsistency(2, "soft")
    object Liquid : StoolConsistency(3, "liquid")
    object Other : StoolConsistency(4, "other")

    data class Custom(val customValue: String) : StoolConsistency(CUSTOM_STOOL_CONSISTENCY_ID, customValue)
}
