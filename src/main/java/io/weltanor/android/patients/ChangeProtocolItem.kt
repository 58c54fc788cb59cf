/*
 * Wraps an Ikp as a single adapter entry whose id is its class name.
 */
package io.weltanor.android.patients

import io.weltanor.android.internal.KotlinBaseAdapterItem

data class ChangeProtocolItem(val ikp: Ikp) : KotlinBaseAdapterItem<String>{
    override fun itemId(): String {
        return javaClass.name
    }
}
