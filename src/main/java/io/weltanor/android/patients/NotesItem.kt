/*
 * Holds a notes row's text and flags, and wraps each row action as a Single that forwards an event
 * to its observer.
 */
package io.weltanor.android.patients

import io.weltanor.android.internal.KotlinBaseAdapterItem
import io.reactivex.Observer
import io.reactivex.Single

data class NotesItem(
    val note: String,
    val editing: Boolean,
    val isInProgress: Boolean,
    private val editObserver: Observer<Unit>,
    private val deleteObserver: Observer<Unit>,
    private val cancelEditingObserver: Observer<Unit>,
    private val saveNotesObserver: Observer<String>,
    private val keyboardVisibleObserver: Observer<Boolean>
) : KotlinBaseAdapterItem<String> {
    /**
     * Uses the class name, so every NotesItem reports the same id whatever its note.
     */
    override fun itemId() = javaClass.name
    /**
     * fromCallable defers the call: onNext fires only when subscribed, and again on each new
     * subscription.
     */
    val editSingle = Single.fromCallable { editObserver.onNext(Unit) }
    val deleteSingle = Single.fromCallable { deleteObserver.onNext(Unit) }
    val cancelSingle = Single.fromCallable { cancelEditingObserver.onNext(Unit) }
    /**
     * A function rather than a Single, so each call builds a fresh Single carrying its argument.
     */
    val saveSingle: (String) -> Single<Unit> = { notes: String ->
        Single.fromCallable { saveNotesObserver.onNext(notes) }
    }
    val keyboardVisibleSingle: (Boolean) -> Single<Unit> = { isVisible: Boolean ->
        Single.fromCallable { keyboardVisibleObserver.onNext(isVisible) }
    }
}
