/*
 * Shows ProductItem rows in a list and sends row clicks to the bound item's updateSingle. matches
 * picks this manager for ProductItem, createViewHolder inflates the row, and each bind fills the
 * label and end icon. Items with an id and items without one get a different label, icon and
 * color.
 */
package android.weltanor.io.patients

import android.weltanor.io.internals.ViewHolderManager.BaseViewHolder
import android.weltanor.io.R
import android.weltanor.io.internals.ViewHolderManager
import android.weltanor.io.internals.drawableEndScale
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jakewharton.rxbinding3.view.clicks
import io.weltanor.android.patients.ProductItem
import io.weltanor.android.reactive.empty
import io.reactivex.disposables.SerialDisposable
import org.funktionale.option.getOrElse
import javax.inject.Inject

class ProductItemHolderManager @Inject constructor(private val context: Context, private val resources: Resources) :
        ViewHolderManager {

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater) =
            ViewHolder(inflater.inflate(R.layout.item_product_item, parent, false))

    override fun matches(baseAdapterItem: BaseAdapterItem) = baseAdapterItem is ProductItem

    inner class ViewHolder(itemView: View) : BaseViewHolder<ProductItem>(itemView) {
        private val disposable = SerialDisposable()
        /**
         * Built once per holder. share lets every bind subscribe to this same click stream instead
         * of adding a new listener to itemView.
         */
        private val clickObservable = itemView.clicks().share()

        override fun bind(item: ProductItem) {
            // An item without an id stands for the toilet entry
            itemView.findViewById<AppCompatTextView>(R.id.item_product_item_label).text =
                    item.id.map { resources.getString(R.string.common_name_surname_fmt, item.name, item.size.getOrElse { "" }) }
                            .getOrElse { resources.getString(R.string.toilet) }
            // The icon and tint follow the same id test as the label. The item's color must be a
            // string Color.parseColor accepts, such as "#FF0000", or it throws.
            itemView.findViewById<AppCompatTextView>(R.id.item_product_item_label).drawableEndScale(
                    item.id.map { R.drawable.ic_product_diaper }.getOrElse { R.drawable.ic_toilet },
                    0.25f,
                    item.id.map { Color.parseColor(item.color) }.getOrElse { ContextCompat.getColor(context, R.color.blue) },
                    context.theme)
            itemView.isSelected = item.selected

            // SerialDisposable.set disposes the previous bind's subscription, so clicks only reach
            // the item bound now. switchMapSingle drops an updateSingle that is still running when
            // a new click arrives.
            disposable.set(
                    clickObservable
                            .switchMapSingle { item.updateSingle }
                            .subscribe()
            )
        }

        override fun onViewRecycled() {
            super.onViewRecycled()
            disposable.empty()
        }
    }
}
