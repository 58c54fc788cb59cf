/*
 * Lets a UniversalAdapter built from view holder managers act as an RxJava Consumer of
 * BaseAdapterItem lists.
 */
package android.weltanor.io.reactive

import android.weltanor.io.internals.UniversalAdapter
import android.weltanor.io.internals.ViewHolderManager
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.functions.Consumer

open class RxUniversalAdapter(
        managers: List<ViewHolderManager>
) : UniversalAdapter(managers), Consumer<List<BaseAdapterItem>>
