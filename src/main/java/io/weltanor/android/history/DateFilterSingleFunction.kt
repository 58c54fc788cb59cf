/*
 * Maps a date to a lazy Single, so the date filter is pushed only when, and each time, that Single
 * is subscribed.
 */
package io.weltanor.android.history

import io.reactivex.Single

class DateFilterSingleFunction(private val presenter: DiaperChangeHistoryPresenter)
    : (Long) -> Single<Unit> {

    override fun invoke(p1: Long): Single<Unit> = Single.fromCallable(DateFilterCallable(presenter, p1))
}
