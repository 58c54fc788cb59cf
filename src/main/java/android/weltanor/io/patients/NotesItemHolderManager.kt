/*
 * Binds a NotesItem row that switches between a read-only note and an inline editor, driven by the
 * item's editing flag. createViewHolder inflates the row layout, and matches lets the adapter use
 * this manager only for NotesItem instances. Each ViewHolder turns its buttons, the text input and
 * its focus into shared Rx streams once. On every bind it connects those streams to the current
 * item's Singles, so save receives the typed text and focus changes reach keyboardVisibleSingle.
 * All of one bind's subscriptions are passed together to a single SerialDisposable, which is
 * emptied when the row is recycled.
 */
package android.weltanor.io.patients

import android.weltanor.io.R
import android.weltanor.io.internals.ViewHolderManager
import android.weltanor.io.internals.tintBackground
import android.weltanor.io.views.ItemActionsPopup
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges

import io.weltanor.android.patients.NotesItem
import io.weltanor.android.reactive.empty
import io.weltanor.android.reactive.setFrom
import io.weltanor.android.reactive.withLatestFrom
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable

import javax.inject.Inject

class NotesItemHolderManager @Inject constructor(
    private val context: Context,
    internal val resources: Resources
) : ViewHolderManager {

    inner class ViewHolder(itemView: View) :
        ViewHolderManager.BaseViewHolder<NotesItem>(itemView) {
        /**
         * Created once per holder and reused across binds; its edit and delete streams are
         * subscribed again on each bind.
         */
        val actionsPopup = ItemActionsPopup(context)

        /**
         * share() lets several subscribers use one underlying click listener, because a view keeps
         * only one OnClickListener at a time.
         */
        private val actionsClickObservable = itemView.findViewById<AppCompatImageView>(R.id.item_notes_action_more)
            .clicks()
            .share()

        private val cancelClickObservable = itemView.findViewById<TextView>(R.id.item_notes_notes_cancel_action)
            .clicks()
            .share()

        private val saveClickObservable = itemView.findViewById<TextView>(R.id.item_notes_notes_save_action)
            .clicks()
            .share()

        /**
         * Subscribed twice per bind (save and character count), so it is shared to keep a single
         * underlying text listener.
         */
        private val inputObservable =
            itemView.findViewById<EditText>(R.id.item_notes_notes_input)
                .textChanges()
                .map { it.toString() }
                .share()

        private val inputFocusObservable =
            itemView.findViewById<EditText>(R.id.item_notes_notes_input).focusChanges().share()

        /**
         * Holds the subscriptions of the current bind, so they can be dropped together.
         */
        private val disposable = SerialDisposable()

        override fun bind(item: NotesItem) {
            itemView.findViewById<AppCompatTextView>(R.id.item_notes_notes).text = item.note
            // Input is prefilled with the saved note; for a note "abc" the cursor is then placed
            // at index 3.
            itemView.findViewById<EditText>(R.id.item_notes_notes_input).setText(item.note)
            itemView.findViewById<EditText>(R.id.item_notes_notes_input)
                .setSelection(item.note.length) // allow to set cursor to last position on notes

            itemView.findViewById<AppCompatTextView>(R.id.item_notes_notes).tintBackground(
                ContextCompat.getColor(context, R.color.light_blue)
            )

            itemView.findViewById<AppCompatTextView>(R.id.item_notes_notes).visibility =
                if (item.editing) View.GONE else View.VISIBLE
            // INVISIBLE rather than GONE keeps the icon's space in the layout while editing;
            // disabling it also blocks clicks.
            itemView.findViewById<AppCompatImageView>(R.id.item_notes_action_more).visibility =
                if (item.editing) View.INVISIBLE else View.VISIBLE
            itemView.findViewById<AppCompatImageView>(R.id.item_notes_action_more).isEnabled =
                !item.editing

            // Input, divider, counter and edit buttons are shown or hidden together, the inverse
            // of the read-only text.
            val noteInputVisibility = if (item.editing) View.VISIBLE else View.GONE
            itemView.findViewById<EditText>(R.id.item_notes_notes_input).visibility =
                noteInputVisibility
            itemView.findViewById<View>(R.id.item_notes_notes_input_divider).visibility =
                noteInputVisibility
            itemView.findViewById<TextView>(R.id.item_notes_notes_count).visibility =
                noteInputVisibility
            itemView.findViewById<LinearLayout>(R.id.item_notes_notes_edit_actions).visibility =
                noteInputVisibility

            itemView.findViewById<FrameLayout>(R.id.item_notes_progress).visibility =
                if (item.isInProgress) View.VISIBLE else View.GONE

            // Moves focus into the input so the user can type at once when the row enters editing.
            if (item.editing) {
                itemView.findViewById<EditText>(R.id.item_notes_notes_input).requestFocus()
            }

            disposable.setFrom(
                actionsClickObservable.subscribe {
                    actionsPopup.show(itemView.findViewById<AppCompatImageView>(R.id.item_notes_action_more))
                },
                actionsPopup.editClickObservable
                    .switchMapSingle { item.editSingle }
                    .subscribe(),
                actionsPopup.deleteClickObservable
                    .switchMapSingle { item.deleteSingle }
                    .subscribe(),
                cancelClickObservable
                    .switchMapSingle { item.cancelSingle }
                    .subscribe(),
                saveClickObservable
                    .withLatestFrom(inputObservable)
                    .switchMapSingle { item.saveSingle(it) }
                    .subscribe(),
                inputObservable
                    .map { it.length }
                    .startWith(item.note.length) // set initial value for note count
                    .subscribe {
                        itemView.findViewById<TextView>(R.id.item_notes_notes_count).text =
                            resources.getString(R.string.patient_notes_count_fmt, it)
                    },
                inputFocusObservable
                    .switchMapSingle { item.keyboardVisibleSingle(it) }
                    .subscribe(),
                Observable.merge(actionsPopup.editClickObservable, actionsPopup.deleteClickObservable)
                    .subscribe { actionsPopup.dismiss() }
            )
        }

        /**
         * Empties the subscriptions so a recycled row no longer sends clicks or text to the item
         * it showed before.
         */
        override fun onViewRecycled() {
            super.onViewRecycled()
            disposable.empty()
        }
    }

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
        // attachToRoot is false because the adapter adds the row to the parent itself.
        val view = inflater.inflate(R.layout.item_notes_item, parent, false)
        return ViewHolder(view)
    }

    override fun matches(baseAdapterItem: BaseAdapterItem): Boolean {
        // Only NotesItem instances are handled by this manager.
        return baseAdapterItem is NotesItem
    }
}
