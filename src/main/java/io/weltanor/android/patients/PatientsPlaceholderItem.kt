package io.weltanor.android.patients

import io.weltanor.android.internal.KotlinBaseAdapterItem

/**
 * Adapter item representing a placeholder row.
 */
object PatientsPlaceholderItem : KotlinBaseAdapterItem<String> {

    /**
     * The class name is the id, so it never clashes with a row id.
     */
    override fun itemId(): String = PatientsPlaceholderItem.javaClass.name
}
