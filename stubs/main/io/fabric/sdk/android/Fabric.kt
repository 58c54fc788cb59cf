// Plain stand-in for Fabric: starting kits does nothing here.
package io.fabric.sdk.android

import android.content.Context

object Fabric {
    /**
     * Starts none of the given kits, unlike Fabric, which initialises each one.
     */
    @JvmStatic
    fun with(context: Context, vararg kits: Any): Fabric = this
}
