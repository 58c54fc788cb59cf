package io.weltanor.android.login

import io.weltanor.android.dagger.ActivityScope
import io.weltanor.android.dagger.UiScheduler
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.errors.EmptyEmailError
import io.weltanor.android.errors.ProgressError
import io.weltanor.android.reactive.optionalErrorObservable
import io.weltanor.android.reactive.optionalErrorWithoutProgressObservable
import io.weltanor.android.reactive.errorOrEmptyObservable
import io.weltanor.android.reactive.successOrEmptyObservable
import io.weltanor.android.reactive.switchMapRightWithEither
import io.weltanor.android.reactive.withLatestFrom
import io.weltanor.android.user.CurrentUserDao
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import org.funktionale.either.Either
import org.funktionale.option.Option
import javax.inject.Inject
import javax.inject.Named

/**
 * One instance per activity scope; dataObservable is replayed and shared, so every derived stream
 * sees the latest email.
 */
@ActivityScope
class ForgotPasswordPresenter @Inject constructor(
        @UiScheduler uiScheduler: Scheduler,
        currentUserDao: CurrentUserDao,
        @Named("emailObservable") emailObservable: Observable<String>,
        @Named("sendActionObservable") sendActionObservable: Observable<Unit>
) {
    /**
     * Two-state observable that hold <b>email</b> text.
     * **/
    private val dataObservable: Observable<Either<DefaultError, String>> = emailObservable
            .startWith("")
            .map {
                // The startWith("") seed makes the first item EmptyEmailError, so subscribers see
                // a disabled state before any typing.
                if (it.isEmpty()) {
                    Either.Left<DefaultError, String>(EmptyEmailError)
                } else {
                    Either.Right<DefaultError, String>(it)
                }
            }
            .replay(1)
            .refCount()

    /**
     * Response of the network to reset the password, can contain error for the UI or Success message.
     * **/
    private val responseObservable = sendActionObservable.withLatestFrom(dataObservable)
            .switchMapRightWithEither {
                // ProgressError is emitted first, so the UI can show progress until the single
                // answers; a new send switches away from an older pending request.
                currentUserDao.resetPasswordSingle(ResetPasswordRequest(it))
                        .toObservable()
                        .startWith(Either.left(ProgressError))
            }
            .observeOn(uiScheduler)
            .publish()

    /**
     * Helper function that connect to the observable [responseObservable].
     * **/
    val dispose: () -> Disposable = { responseObservable.connect() }

    /**
     * Like the other response streams, this emits nothing until dispose() connects the published
     * source.
     */
    val errorObservable: Observable<Option<DefaultError>> = responseObservable.optionalErrorObservable()

    val successObservable: Observable<*> = responseObservable.successOrEmptyObservable()
    /**
     * Whether the send action is activated: true only for a non-empty email.
     * **/
    val actionActivatedObservable: Observable<Boolean> = dataObservable.map {
        it.fold({
            /*is error*/
            return@fold false
        }, {
            /*is correct value*/
            return@fold true
        })
    }
    /**
     * Whether the send action is enabled: true only for a non-empty email.
     * **/
    val actionEnabledObservable: Observable<Boolean> = dataObservable.map {
        it.fold({
            /*is error*/
            return@fold false
        }, {
            /*is correct value*/
            return@fold true
        })
    }
    /**
     * There are 4 types of description, derived from the input and response errors.
     * **/
    val descriptionTypeObservable: Observable<DescriptionType> = Observable.merge(
            dataObservable.optionalErrorWithoutProgressObservable(),
            responseObservable.optionalErrorWithoutProgressObservable())
            .scan(DescriptionType.DEFAULT) { previous, next ->
                when {
                    // An empty email resets the description to DEFAULT rather than showing an
                    // error, so a cleared field never reads as a failure.
                    next.isDefined() && next.get() == EmptyEmailError -> DescriptionType.DEFAULT
                    next.isDefined() -> DescriptionType.ERROR
                    // With no error, the state after DEFAULT or FILLED is FILLED, and the state
                    // after ERROR or REFILLED is REFILLED, so a recovery after an error stays
                    // distinguishable.
                    previous == DescriptionType.DEFAULT || previous == DescriptionType.FILLED -> DescriptionType.FILLED
                    previous == DescriptionType.ERROR || previous == DescriptionType.REFILLED -> DescriptionType.REFILLED
                    else -> throw IllegalStateException("Wrong state. Previous type: $previous Current: $next")
                }
            }.share()

    /**
     * State of the filled input.
     * **/
    val forgotPasswordEmailInputObservable: Observable<LoginPresenter.InputBackground> = emailObservable.map {
        // The background is SHOWN only while the email is empty.
        if (it.isEmpty()) {
            return@map LoginPresenter.InputBackground.SHOWN
        } else {
            return@map LoginPresenter.InputBackground.HIDDEN
        }
    }

    /**
     * State of the email underline input.
     * **/
    val forgotPasswordUnderlineTypeObservable: Observable<LoginPresenter.UnderlineColor> =
            Observable.merge(
                    emailObservable.map {
                        // An empty email has no underline; any other email maps to BLUE.
                        if (it.isEmpty()) {
                            LoginPresenter.UnderlineColor.NO_COLOR
                        } else {
                            LoginPresenter.UnderlineColor.BLUE
                        }
                    }, responseObservable.errorOrEmptyObservable()
                    .map { return@map LoginPresenter.UnderlineColor.RED })


    /**
     * Scan always starts from DEFAULT; the else branch throws only for a state outside these four.
     */
    enum class DescriptionType {
        DEFAULT,
        FILLED,
        ERROR,
        REFILLED
    }
}
