/*
 * Maps a date to a lazy Single that runs ItemDateCallable each time it is subscribed, and not
 * before.
 */
package io.weltanor.android.history

import io.reactivex.Single

class ItemDateSingleFunction(private val presenter: DiaperChangeHistoryPresenter)
    : (Long) -> Single<Unit> {

    override fun invoke(p1: Long): Single<Unit> = Single.fromCallable(ItemDateCallable(presenter, p1))
}
