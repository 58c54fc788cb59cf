/*
 * Models the history filter on change cause as all causes, leakage only, or one specific cause,
 * and turns the choice into nullable raw query values where null leaves that filter unset.
 */
package io.weltanor.android.history

import io.weltanor.android.patients.DiaperChangeCause

sealed class FilterChangeCause {

    object FilterAllChangeCauses : FilterChangeCause()

    object FilterCauseLeakage : FilterChangeCause()

    data class FilterSpecificChangeCause(
        val cause: DiaperChangeCause
    ) : FilterChangeCause()

    /**
     * Leakage also counts as default, so toRawValue sends no cause label for it; toRawIsLeakage
     * carries it as 1 instead.
     */
    fun isDefault(): Boolean =
        this == FilterAllChangeCauses || this == FilterCauseLeakage

    fun toSpecific(): FilterSpecificChangeCause =
        this as FilterSpecificChangeCause

    fun toRawValue(): String? =
        when {
            isDefault() -> null
            else -> toSpecific().cause.toLabel()
        }

    fun toRawIsLeakage(): Int? =
        when {
            this == FilterCauseLeakage -> 1
            else -> null
        }

    fun isLeakage(): Boolean =
        this == FilterCauseLeakage

}
