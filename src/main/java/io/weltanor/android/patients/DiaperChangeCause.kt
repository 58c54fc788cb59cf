/*
 * Three diaper-change causes whose labels are exactly their constant names, so toLabel and
 * fromLabel round-trip each one.
 */
package io.weltanor.android.patients

enum class DiaperChangeCause {
    PENDING,
    URINE,
    STOOL;

    fun toLabel(): String {
        return when (this) {
            PENDING -> "PENDING"
            URINE -> "URINE"
            STOOL -> "STOOL"
        }
    }

    companion object {
        /**
         * Matching is case-sensitive. An empty label counts as URINE, and any other label throws
         * IllegalStateException via error().
         */
        fun fromLabel(label: String): DiaperChangeCause {
            return when (label) {
                "PENDING" -> PENDING
                "URINE" -> URINE
                "STOOL" -> STOOL
                "" -> URINE
                else -> error("Wrong diaper change cause label. Label $label")
            }
        }
    }
}
