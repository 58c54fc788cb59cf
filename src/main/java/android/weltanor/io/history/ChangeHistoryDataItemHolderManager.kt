/*
 * Renders rows of a change history list, each showing one diaper change either as a read-only
 * summary or as an inline edit form. createViewHolder inflates the row layout and matches accepts
 * only ChangeHistoryDataItem, so ViewHolder.bind always receives that type. On each bind the
 * holder picks a mode, fills the views, then wires view clicks, popup events and the item's update
 * streams to the named function and consumer objects through one SerialDisposable. Edit mode works
 * on currentItemEdition, a copy taken at bind time, and onViewRecycled empties the disposable when
 * the row is recycled.
 */
package android.weltanor.io.history

import android.weltanor.io.R
import android.weltanor.io.internals.displayName
import android.weltanor.io.internals.drawable
import android.weltanor.io.internals.tint
import android.weltanor.io.internals.toDisplayResId
import android.weltanor.io.internals.toIcon
import android.weltanor.io.internals.visible
import android.weltanor.io.internals.ViewHolderManager
import android.weltanor.io.reactive.RxUniversalAdapter
import android.weltanor.io.views.DiaperChangeActionsPopup
import android.weltanor.io.views.DiaperChangePendingActionsPopup
import android.weltanor.io.views.EventCausePopup
import android.weltanor.io.views.ProductsPopup
import android.weltanor.io.views.StoolConsistenciesPopup
import android.weltanor.io.views.VolumePopup
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jakewharton.rxbinding3.view.clicks

import io.weltanor.android.history.ChangeHistoryDataItem
import io.weltanor.android.history.StoolTextureUpdateFilter
import io.weltanor.android.internal.dateWithDots
import io.weltanor.android.internal.time
import io.weltanor.android.patients.DiaperChange
import io.weltanor.android.patients.DiaperChangeCause
import io.weltanor.android.patients.Ikp
import io.weltanor.android.patients.StoolConsistency
import io.weltanor.android.reactive.empty
import io.weltanor.android.reactive.setFrom
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import kotlinx.android.synthetic.main.item_change_history_data.view.*

import org.funktionale.option.firstOption
import org.funktionale.option.getOrElse
import org.funktionale.option.toOption

/**
 * Dependencies are injected; the two adapter Providers are resolved once per ViewHolder, not once
 * per manager.
 */
class ChangeHistoryDataItemHolderManager @Inject constructor(
        private val context: Context,
        private val resources: Resources,
        @Named("productAdapter") private val productAdapterProvider: Provider<RxUniversalAdapter>,
        @Named("stoolConsistenciesAdapter") private val stoolConsistenciesAdapterProvider: Provider<RxUniversalAdapter>
) : ViewHolderManager {

    /**
     * Built once per inflated row. The popups, adapters and click streams are created here and
     * reused across every bind, while the subscriptions to them are rebuilt on each bind.
     */
    inner class ViewHolder(
            itemView: View
    ) : ViewHolderManager.BaseViewHolder<ChangeHistoryDataItem>(itemView) {

        /**
         * Feeds productsPopup; bindModeEdit pushes the item's productItems into it.
         */
        private val productAdapter: RxUniversalAdapter = productAdapterProvider.get()

        /**
         * Receives stool consistency items from the item's customStoolConsistencyObservable in
         * edit mode and backs stoolConsistenciesPopup.
         */
        private val stoolConsistenciesAdapter: RxUniversalAdapter = stoolConsistenciesAdapterProvider.get()

        internal val actionsPopup: DiaperChangeActionsPopup = DiaperChangeActionsPopup(context)

        internal val pendingActionsPopup: DiaperChangePendingActionsPopup = DiaperChangePendingActionsPopup(context)

        internal val eventCausePopup: EventCausePopup = EventCausePopup(context)

        internal val volumePopup: VolumePopup = VolumePopup(context)

        internal val productsPopup: ProductsPopup = ProductsPopup(context, productAdapter)

        internal val stoolConsistenciesPopup: StoolConsistenciesPopup = StoolConsistenciesPopup(context, stoolConsistenciesAdapter)

        /**
         * RxBinding clicks() sets a single OnClickListener, so share() lets several subscribers
         * use one listener instead of each new subscription replacing the previous one's listener.
         */
        private val causeClickObservable: Observable<Unit> = itemView.item_change_history_edit_cause.clicks().share()

        private val descriptionClickObservable: Observable<Unit> = itemView.item_change_history_edit_description.clicks().share()

        private val productClickObservable: Observable<Unit> = itemView.item_change_history_edit_product_container.clicks().share()

        private val actionsClickObservable: Observable<Unit> = itemView.item_change_history_data_actions.clicks().share()

        private val cancelClickObservable: Observable<Unit> = itemView.item_change_history_edit_cancel.clicks().share()

        /**
         * Shared because edit mode subscribes to it twice, once for the create path and once for
         * the update path.
         */
        private val saveClickObservable: Observable<Unit> = itemView.item_change_history_edit_save.clicks().share()

        private val dateClickObservable: Observable<Unit> = itemView.item_change_history_edit_date.clicks().share()

        private val timeClickObservable: Observable<Unit> = itemView.item_change_history_edit_time.clicks().share()

        /**
         * Working copy for edit mode. It starts empty, is replaced by a copy of the item's change
         * on each edit bind, and is internal so the helper consumers can read and change it.
         */
        internal var currentItemEdition: DiaperChange = DiaperChange.empty()

        /**
         * Holds the current bind's subscriptions; each bind hands it a new set through setFrom.
         */
        private val disposable: SerialDisposable = SerialDisposable()

        override fun bind(item: ChangeHistoryDataItem) {
            // A row in progress is never shown in edit mode. For example, isInEditMode = true and
            // isInProgress = true binds the summary, with the progress view visible.
            val isInEditMode = item.isInEditMode && !item.isInProgress
            // Exactly one of the two containers is visible at a time.
            itemView.item_change_history_data_container.visibility = if (isInEditMode) View.GONE else View.VISIBLE
            itemView.item_change_history_edit_container.visibility = if (isInEditMode) View.VISIBLE else View.GONE

            if (isInEditMode) bindModeEdit(item) else bindModeDefault(item)
        }

        private fun bindModeDefault(item: ChangeHistoryDataItem) {
            // Both popups get the current leakage flag so their toggle starts from the item's
            // state.
            actionsPopup.setLeakage(item.diaperChange.isLeakage)
            pendingActionsPopup.setLeakage(item.diaperChange.isLeakage)

            // Pending changes are dimmed to 30% opacity.
            itemView.item_change_history_data_container.alpha = if (item.diaperChange.isPending) 0.3f else 1f

            itemView.item_change_history_data_highlight_indicator.visibility = if (item.recent) View.VISIBLE else View.GONE

            itemView.item_change_history_data_hour.text = date(item.diaperChange).time()
            itemView.item_change_history_data_cause_icon.setImageResource(cause(item.diaperChange).toIcon())
            // A null orgIkp becomes None: the row shows the toilet icon; any id shows the diaper
            // icon.
            itemView.item_change_history_ikp_icon.setImageResource(item.diaperChange.orgIkp.toOption()
                    .fold({ R.drawable.ic_toilet }, { R.drawable.ic_product_diaper }))
            // With no orgIkp the icon is tinted with the blue resource; otherwise the matching
            // Ikp's color string is parsed, with ikpColor's fallback when no Ikp matches.
            itemView.item_change_history_ikp_icon.tint(item.diaperChange.orgIkp.toOption()
                    .fold({ ContextCompat.getColor(context, R.color.blue) },
                            { Color.parseColor(ikpColor(item.diaperChange, item.ikps)) }))
            // INVISIBLE rather than GONE keeps the space reserved, so rows with and without
            // leakage keep the same layout.
            itemView.item_change_history_leakage_divider.visibility = if (item.diaperChange.isLeakage) View.VISIBLE else View.INVISIBLE
            itemView.item_change_history_leakage_icon.visibility = if (item.diaperChange.isLeakage) View.VISIBLE else View.INVISIBLE

            // The when expression has no else branch, so the compiler requires these three
            // branches to cover every DiaperChangeCause.
            itemView.item_change_history_data_description.text = when (cause(item.diaperChange)) {
                DiaperChangeCause.STOOL -> stoolConsistency(item.diaperChange).displayName(resources)
                // URINE and PENDING both show the humidity level through the same volume format.
                DiaperChangeCause.URINE -> resources.getString(R.string.volume_fmt, item.diaperChange.humidityLevel)
                DiaperChangeCause.PENDING -> resources.getString(R.string.volume_fmt, item.diaperChange.humidityLevel)
            }

            itemView.item_change_history_data_progress.visible(item.isInProgress)

            // Popup actions go through switchMapSingle, so a new click disposes a Single still
            // running from an earlier click. Leakage toggles from both popups share one
            // ToggleLeakageSingleFunction pipeline, and separate merged subscriptions dismiss each
            // popup after its actions fire.
            disposable.setFrom(
                    actionsClickObservable
                            .map(IsPendingFunction(item))
                            .subscribe(PendingShowConsumer(this)),

                    actionsPopup.editClickObservable.switchMapSingle(EditSingleFunction(item)).subscribe(),

                    actionsPopup.deleteClickObservable.switchMapSingle(DeleteSingleFunction(item)).subscribe(),

                    Observable.merge(actionsPopup.leakageToggleObservable, pendingActionsPopup.leakageToggleObservable)
                            .switchMapSingle(ToggleLeakageSingleFunction(item))
                            .subscribe(),

                    pendingActionsPopup.resetClickObservable
                            .switchMapSingle(ResetSingleFunction(item))
                            .subscribe(),

                    Observable.merge(actionsPopup.editClickObservable, actionsPopup.deleteClickObservable, actionsPopup.leakageToggleObservable)
                            .subscribe(DismissActionsPopupConsumer(this)),

                    Observable.merge(pendingActionsPopup.resetClickObservable, pendingActionsPopup.leakageToggleObservable)
                            .subscribe(DismissPendingActionsPopupConsumer(this))
            )
        }

        /**
         * Seeds the popups and the product adapter with the item's current values before the form
         * is drawn.
         */
        private fun bindModeEdit(item: ChangeHistoryDataItem) {
            // Edits go to a copy so the bound item's change stays untouched until save.
            currentItemEdition = item.diaperChange.copy()
            eventCausePopup.setSelectedEvent(cause(item.diaperChange))
            volumePopup.setSelectedVolume(item.diaperChange.humidityLevel)
            productAdapter.accept(item.productItems)

            // The form is first drawn from the item's own change; later updates can redraw it
            // through this internal method.
            updateEditModeData(item.diaperChange, item.ikps)

            // Save clicks are split by CreateModePredicate and NotInCreateModePredicate between
            // the create and update consumers. customStoolConsistencyObservable is used twice:
            // every value refills stoolConsistenciesAdapter, but skip(1) keeps its first value out
            // of StoolConsistencyConsumer. That consumer only receives later values, merged with
            // filtered stool texture updates.
            disposable.setFrom(
                    cancelClickObservable.switchMapSingle(CancelSingleFunction(item)).subscribe(),

                    saveClickObservable
                            .filter(NotInCreateModePredicate(item))
                            .subscribe(UpdateObserverConsumer(this, item)),

                    saveClickObservable
                            .filter(CreateModePredicate(item))
                            .subscribe(CreateObserverConsumer(this, item)),

                    dateClickObservable
                            .map(DatePickerMillisMapper(this))
                            .subscribe(EditDateObserverConsumer(item)),

                    timeClickObservable
                            .map(TimePickerMillisMapper(this))
                            .subscribe(EditTimeObserverConsumer(item)),

                    causeClickObservable
                            .subscribe(ShowEventCausePopupConsumer(this)),

                    productClickObservable
                            .subscribe(ShowProductsPopupConsumer(this)),

                    descriptionClickObservable
                            .map(CauseFunction(this))
                            .subscribe(ShowDescriptionPopupConsumer(this)),

                    eventCausePopup.eventChangeObservable
                            .subscribe(EventCauseSelectedConsumer(this, item)), volumePopup.volumeChangeObservable
                            .subscribe(VolumeSelectedConsumer(this, item)),

                    item.updateProductObservable
                            .map(OrgIkpOptionFunction)
                            .subscribe(ProductSelectedConsumer(this, item)),

                    item.customStoolConsistencyObservable
                            .map(StoolConsistenciesItemsFunction(this, item))
                            .subscribe(stoolConsistenciesAdapter),

                    Observable.merge(item.updateStoolConsistencyObservable.filter(StoolTextureUpdateFilter).map(StoolTextureFunction)
                            , item.customStoolConsistencyObservable.skip(1))
                            .subscribe(StoolConsistencyConsumer(this, item)),

                    item.updateDateObservable
                            .subscribe(DateChangeConsumer(this, item)),

                    item.updateTimeObservable
                            .subscribe(TimeChangeConsumer(this, item))
            )
        }

        /**
         * Draws every edit field from the given change and Ikp list. It is internal so consumers
         * can redraw after changing a field.
         */
        internal fun updateEditModeData(diaperChange: DiaperChange, ikps: List<Ikp>) {
            itemView.item_change_history_edit_date.text = date(diaperChange).dateWithDots()
            itemView.item_change_history_edit_time.text = date(diaperChange).time()

            itemView.item_change_history_edit_cause.text = resources.getString(cause(diaperChange).toDisplayResId())
            itemView.item_change_history_edit_cause.drawable(cause(diaperChange).toIcon(), 0, R.drawable.ic_arrow_down, 0, 0, 0, 0, 0, context.theme)

            // Only STOOL shows a consistency name; the other causes show the humidity volume.
            itemView.item_change_history_edit_description.text = if (cause(diaperChange) == DiaperChangeCause.STOOL)
                stoolConsistency(diaperChange).displayName(resources)
            else
                resources.getString(R.string.volume_fmt, diaperChange.humidityLevel)

            // With no orgIkp the product field reads as toilet with the toilet icon and blue tint;
            // otherwise it uses the matching Ikp's name and color, like the summary row.
            itemView.item_change_history_edit_product.text = diaperChange.orgIkp.toOption().fold({ resources.getString(R.string.toilet) }, { ikpName(diaperChange, ikps) })

            itemView.item_change_history_edit_product.drawable(diaperChange.orgIkp.toOption().fold({ R.drawable.ic_toilet }, { R.drawable.ic_product_diaper }), 0, 0, 0, diaperChange.orgIkp.toOption().fold({ ContextCompat.getColor(context, R.color.blue) }, { Color.parseColor(ikpColor(diaperChange, ikps)) }), 0, 0, 0, context.theme)

            // The size view is hidden when orgIkp is null. Its text is still set and is empty when
            // no Ikp matches.
            itemView.item_change_history_edit_product_size.visible(diaperChange.orgIkp != null)
            itemView.item_change_history_edit_product_size.text = ikpSize(diaperChange, ikps)
        }

        // Timestamp is stored in seconds; the date helpers expect milliseconds.
        private fun date(diaperChange: DiaperChange) = diaperChange.timestampInMillis()

        private fun stoolConsistency(diaperChange: DiaperChange) = StoolConsistency.fromLabel(diaperChange.stoolTexture)

        /**
         * Cause and stool texture are stored as string labels and parsed back to enums through
         * fromLabel.
         */
        internal fun cause(diaperChange: DiaperChange) = DiaperChangeCause.fromLabel(diaperChange.cause)

        /**
         * Takes the first Ikp whose id equals orgIkp. With Ikps of ids 5 and 7 and orgIkp 7, the
         * second one's color is used; with no match, the fixed fallback string is used.
         */
        private fun ikpColor(diaperChange: DiaperChange, ikps: List<Ikp>) = ikps.firstOption { it.id == diaperChange.orgIkp }.map { it.color }.getOrElse { "#000000" }

        /**
         * Same lookup as ikpColor, but it falls back to an empty name.
         */
        private fun ikpName(diaperChange: DiaperChange, ikps: List<Ikp>) = ikps.firstOption { it.id == diaperChange.orgIkp }.map { it.name }.getOrElse { "" }

        private fun ikpSize(diaperChange: DiaperChange, ikps: List<Ikp>) = ikps.firstOption { it.id == diaperChange.orgIkp }.map { it.size }.getOrElse { "" }

        /**
         * Clears this row's subscriptions through empty(), so streams from the previous item are
         * not kept while the holder waits for its next bind.
         */
        override fun onViewRecycled() {
            super.onViewRecycled()

            disposable.empty()
        }
    }

    /**
     * The parent is passed for layout params, while attachToRoot is false because the list
     * attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): ChangeHistoryDataItemHolderManager.ViewHolder = ViewHolder(
            inflater.inflate(R.layout.item_change_history_data, parent, false)
    )

    /**
     * Only ChangeHistoryDataItem entries are claimed, which is why bind can take that type
     * directly.
     */
    override fun matches(baseAdapterItem: BaseAdapterItem): Boolean = baseAdapterItem is ChangeHistoryDataItem
}
