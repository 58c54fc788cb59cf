/*
 * Maps a time to a lazy Single that runs ItemTimeCallable each time it is subscribed, and not
 * before.
 */
package io.weltanor.android.history

import io.reactivex.Single

class ItemTimeSingleFunction(private val presenter: DiaperChangeHistoryPresenter)
    : (Long) -> Single<Unit> {

    override fun invoke(p1: Long): Single<Unit> = Single.fromCallable(ItemTimeCallable(presenter, p1))
}
