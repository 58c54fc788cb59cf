/*
 * Exposes the injected back-action stream of Unit events, bound under its name, as a public
 * property, with no other logic.
 */
package io.weltanor.android.login

import io.weltanor.android.dagger.ActivityScope
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named

@ActivityScope
class ForgotPasswordSuccessPresenter @Inject constructor(
        @Named("backActionObservable") val backActionObservable: Observable<Unit>
)
