/*
 * When called, it emits the stored date into the presenter's updateItemDateSubject and returns
 * Unit.
 */
package io.weltanor.android.history

import java.util.concurrent.Callable

class ItemDateCallable(private val presenter: DiaperChangeHistoryPresenter,
                       private val date: Long) : Callable<Unit> {

    override fun call() {
        presenter.updateItemDateSubject.onNext(date)
    }
}
