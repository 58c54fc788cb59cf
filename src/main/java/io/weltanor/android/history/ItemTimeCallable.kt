/*
 * When called, it emits the stored time into the presenter's updateItemTimeSubject and returns
 * Unit.
 */
package io.weltanor.android.history

import java.util.concurrent.Callable

class ItemTimeCallable(private val presenter: DiaperChangeHistoryPresenter,
                       private val time: Long) : Callable<Unit> {

    override fun call() {
        presenter.updateItemTimeSubject.onNext(time)
    }
}
