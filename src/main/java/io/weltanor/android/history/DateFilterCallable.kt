/*
 * When called, it pushes a specific-date filter built from the stored date into the presenter's
 * dateFilterSubject, then returns Unit.
 */
package io.weltanor.android.history

import java.util.concurrent.Callable

class DateFilterCallable(private val presenter: DiaperChangeHistoryPresenter,
                         private val date: Long) : Callable<Unit> {

    override fun call() {
        presenter.dateFilterSubject.onNext(FilterChangeDate.FilterSpecificChangeDate(date))
    }
}
