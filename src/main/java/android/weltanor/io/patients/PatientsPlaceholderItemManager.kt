/*
 * Supplies the view for a PatientsPlaceholderItem in the patients list: it claims items of that
 * type and inflates the placeholder layout without attaching it to the parent.
 */
package android.weltanor.io.patients

import android.weltanor.io.R
import android.weltanor.io.internals.ViewHolderManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.weltanor.android.patients.PatientsPlaceholderItem
import javax.inject.Inject

class PatientsPlaceholderItemManager @Inject constructor() : ViewHolderManager {
    override fun matches(baseAdapterItem: BaseAdapterItem) = baseAdapterItem is PatientsPlaceholderItem

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater) =
        ViewHolder(inflater.inflate(R.layout.item_patients_feed_placeholder, parent, false))

    inner class ViewHolder(itemView: View) : ViewHolderManager.BaseViewHolder<PatientsPlaceholderItem>(itemView) {
        // Nothing to bind, since the placeholder layout shows no item data.
        override fun bind(item: PatientsPlaceholderItem) = Unit
    }
}
