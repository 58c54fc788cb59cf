// Stand-in for universal-adapter's BaseAdapterItem (com.jacekmarchwicki.universaladapter), which no
// registry serves: the interface the app's adapter items implement.
package com.jacekmarchwicki.universaladapter

interface BaseAdapterItem {
    fun adapterId(): Long

    fun matches(item: BaseAdapterItem): Boolean

    fun same(item: BaseAdapterItem): Boolean
}
