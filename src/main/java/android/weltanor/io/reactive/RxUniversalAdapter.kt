package android.weltanor.io.reactive

import android.weltanor.io.internals.UniversalAdapter2
import android.weltanor.io.internals.ViewHolderManagerX
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.functions.Consumer

/**
 * Consumer of item lists, so an Observable of lists can feed the adapter directly through
 * subscribe.
 */
open class RxUniversalAdapter(
        managers: List<ViewHolderManagerX>
) : UniversalAdapter2(managers), Consumer<List<BaseAdapterItem>>
