/*
 * Connects a custom stool dialog's button streams. A positive action sends the custom stool text
 * to an injected observer, and either action signals dismissal. Forwarding starts only when the
 * dispose lambda is invoked. Each call makes a new subscription whose Disposable the caller must
 * keep and dispose.
 */
package io.weltanor.android.patients

import io.weltanor.android.dagger.DialogScope
import io.weltanor.android.reactive.withLatestFrom
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named

@DialogScope
class CustomStoolDialogPresenter @Inject constructor(
        @Named("customStoolConsistencyObserver") customStoolConsistencyObserver: Observer<String>,
        @Named("customStoolObservable") customStoolObservable: Observable<String>,
        @Named("negativeActionObservable") negativeActionObservable: Observable<Unit>,
        @Named("positiveActionObservable") positiveActionObservable: Observable<Unit>) {

        // On positive action, forwards the latest custom stool value to the consistency observer
        val dispose: () -> Disposable = {
                positiveActionObservable
                .withLatestFrom(customStoolObservable)
                .subscribe {
                        customStoolConsistencyObserver.onNext(it)
                }
        }

        /**
         * Either button emits here, so confirming both forwards the value and dismisses. The
         * payload is unused, hence the star type.
         */
        val dismissDialogObservable: Observable<*> = Observable.merge(negativeActionObservable, positiveActionObservable)
}
