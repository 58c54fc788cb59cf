/*
 * Connects a logout dialog's button streams to logout and dismissal. Either button emits on the
 * dismiss stream, but only a positive action triggers the current user's logout single, and that
 * happens only once dispose is invoked.
 */
package io.weltanor.android.patients

import io.weltanor.android.dagger.DialogScope
import io.weltanor.android.user.CurrentUserDao
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named

@DialogScope
class LogoutDialogPresenter @Inject constructor(
    currentUserDao: CurrentUserDao,
    @Named("negativeActionObservable")
    negativeActionObservable: Observable<Unit>,
    @Named("positiveActionObservable")
    positiveActionObservable: Observable<Unit>
) {
    /**
     * Each invocation makes a new subscription that the caller must dispose, and switchMapSingle
     * drops a pending logout when another positive action arrives.
     */
    val dispose: () -> Disposable = {
        positiveActionObservable
            .switchMapSingle { currentUserDao.logoutSingle }
            .subscribe()
    }
    val dismissDialogObservable: Observable<*> = Observable.merge(negativeActionObservable, positiveActionObservable)
}
