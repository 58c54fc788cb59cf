/*
 * Turns username, password and button streams into view-state streams for a login screen. Input
 * text is folded into an Either that holds either a validation error or a LoginRequest, and the
 * latest value is replayed to every subscriber. Each login tap is paired with the latest Either,
 * and a request goes through CurrentUserDao, preceded by a ProgressError. The response stream is
 * published, so invoking dispose, which connects it, must happen before any tap reaches the DAO.
 * The description, red colour, underline, background and error streams merge input and response
 * events and fold them with scan.
 */
package io.weltanor.android.login

import io.weltanor.android.dagger.ActivityScope
import io.weltanor.android.dagger.UiScheduler
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.errors.EmptyLoginDetailsError
import io.weltanor.android.errors.ProgressError
import io.weltanor.android.reactive.errorOrEmptyObservable
import io.weltanor.android.reactive.optionalErrorObservable
import io.weltanor.android.reactive.optionalErrorWithoutProgressObservable
import io.weltanor.android.reactive.successOrEmptyObservable
import io.weltanor.android.reactive.switchMapRightWithEither
import io.weltanor.android.reactive.twoPlus
import io.weltanor.android.reactive.withLatestFrom
import io.weltanor.android.user.CurrentUserDao
import io.weltanor.android.user.UserData
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.observables.ConnectableObservable
import javax.inject.Inject
import javax.inject.Named
import org.funktionale.either.Either
import org.funktionale.option.Option

@ActivityScope
class LoginPresenter @Inject constructor(@UiScheduler uiScheduler: Scheduler,
                                         currentUserDao: CurrentUserDao,
                                         @Named("usernameObservable") usernameObservable: Observable<String>,
                                         @Named("passwordObservable") passwordObservable: Observable<String>,
                                         @Named("loginActionObservable") loginActionObservable: Observable<Unit>,
                                         @Named("forgotPasswordActionObservable") forgotPasswordActionObservable: Observable<Unit>) {

  /**
   * Passes the injected forgot-password stream through unchanged, so the view subscribes to it
   * like the derived streams.
   */
  val forgotPasswordActionObservable: Observable<Unit>

  /**
   * States produced by the scan in init: DEFAULT for an empty-field error, ERROR for any other
   * error, FILLED for an error-free emission that doesn't follow an error, and REFILLED for one
   * that does.
   */
  enum class DescriptionType {
    DEFAULT, FILLED, ERROR, REFILLED
  }

  enum class UnderlineColor {
    BLUE, RED, NO_COLOR
  }

  /**
   * Tells the underline and background scans which field an update targets; BOTH updates both
   * fields at once.
   */
  enum class InputType {
    BOTH, USERNAME, PASSWORD
  }

  enum class InputBackground {
    SHOWN, HIDDEN
  }

  /**
   * Invoking it connects responseObservable and returns that connection's Disposable; before the
   * call, login taps produce no request.
   */
  val dispose: () -> Disposable
  val startMainObservable: Observable<*>

  val usernameInputBackgroundObservable: Observable<InputBackground>
  val passwordInputBackgroundObservable: Observable<InputBackground>
  val actionActivatedObservable: Observable<Boolean>
  val actionEnabledObservable: Observable<Boolean>
  val redColorObservable: Observable<Boolean>
  val errorObservable: Observable<Option<DefaultError>>
  val descriptionTypeObservable: Observable<DescriptionType>
  val usernameUnderlineTypeObservable: Observable<UnderlineColor>
  val passwordUnderlineTypeObservable: Observable<UnderlineColor>

  private val underlineColorWithTypeObservable: Observable<Pair<InputType, UnderlineColor>>
  private val inputBackgroundObservable: Observable<Pair<InputType, InputBackground>>
  private val dataObservable: Observable<Either<DefaultError, LoginRequest>>
  /**
   * Published so that every derived stream shares one DAO call per tap instead of starting one per
   * subscriber.
   */
  private val responseObservable: ConnectableObservable<Either<DefaultError, Option<UserData>>>

  init {
    this.forgotPasswordActionObservable = forgotPasswordActionObservable

    /**
     * The idea is that we take values from username/password and combine them into an Either. Right side of the Either
     * always indicates valid input while left side indicates what exactly is wrong with the input.
     */
    dataObservable = twoPlus(first = usernameObservable.startWith(""), second = passwordObservable.startWith(""))
        .map<Either<DefaultError, LoginRequest>> { (username, password) ->
          when {
            // Both inputs start with "", so the first value is Left before any typing. Both checks
            // give the same EmptyLoginDetailsError, so the state logic can't tell which field is
            // empty: ("bob", "") and ("", "pw") both map to Left(EmptyLoginDetailsError).
            username.isEmpty() -> Either.Left(EmptyLoginDetailsError)
            password.isEmpty() -> Either.Left(EmptyLoginDetailsError)
            // Any non-empty input is accepted.
            else -> Either.Right(LoginRequest(username, password))
          }
        }
        .replay(1)
        .refCount()

    // Each tap takes the latest validation result, and the lambda's request stream begins with
    // Left(ProgressError) before the DAO result. Results are moved to the UI scheduler before
    // publishing.
    responseObservable = withLatestFrom(loginActionObservable, dataObservable)
        .switchMapRightWithEither { data ->
          currentUserDao
              .loginSingle(data)
              .toObservable()
              .startWith(Either.left(ProgressError))
        }
        .observeOn(uiScheduler)
        .publish()

    dispose = {
      responseObservable.connect()
    }

    // Emits from the DAO's current-user stream after successOrEmptyObservable, on the UI
    // scheduler.
    startMainObservable = currentUserDao
        .currentUserObservable
        .successOrEmptyObservable()
        .observeOn(uiScheduler)

    /**
     * Calculates state of [descriptionTypeObservable] by merging the errors of the input and of the response
     * and reducing them into a single state.
     */
    descriptionTypeObservable = Observable.merge(
        dataObservable
            .optionalErrorWithoutProgressObservable(),
        responseObservable
            .optionalErrorWithoutProgressObservable())
        .scan(DescriptionType.DEFAULT) { previous, current ->
          when {
            // Trace from the DEFAULT seed: typing "a" and "b" gives no error, so FILLED. A failed
            // login gives Some(error), so ERROR. The next edit gives no error, so REFILLED.
            // Clearing a field gives EmptyLoginDetailsError, so back to DEFAULT.
            current.isDefined() && current.get() == EmptyLoginDetailsError -> DescriptionType.DEFAULT
            current.isDefined() -> DescriptionType.ERROR
            previous === DescriptionType.DEFAULT || previous === DescriptionType.FILLED -> DescriptionType.FILLED
            previous === DescriptionType.ERROR || previous === DescriptionType.REFILLED -> DescriptionType.REFILLED
            else -> throw IllegalStateException("Wrong state. Previous type: $previous Current: $current")
          }
        }
        .share()

    // True exactly while the latest input is a Right, that is, while both fields are non-empty.
    actionActivatedObservable = dataObservable
        .map {
          it.fold(
              { false },
              { true })
        }

    actionEnabledObservable = dataObservable
        .map {
          it.fold(
              { false },
              { true })
        }

    /**
     * Emits true while the last response was an error; any change of the input resets it to false.
     */
    redColorObservable = Observable.merge(
        responseObservable
            .optionalErrorWithoutProgressObservable()
            .startWith(Option.None)
            .map { it.isDefined() },
        dataObservable
            .map { false })

    /**
     * Typing in an input marks it blue, a failed login marks both inputs red.
     */
    underlineColorWithTypeObservable = Observable.merge(
        usernameObservable
            .map {
              // Each username edit emits a BLUE update for USERNAME, which the underline scans use
              // to clear a red state.
              when {
                it.isEmpty() -> Pair(InputType.USERNAME, UnderlineColor.BLUE)
                else -> Pair(InputType.USERNAME, UnderlineColor.BLUE)
              }
            },
        passwordObservable
            .map {
              when {
                it.isEmpty() -> Pair(InputType.PASSWORD, UnderlineColor.BLUE)
                else -> Pair(InputType.PASSWORD, UnderlineColor.BLUE)
              }
            },
        responseObservable
            .errorOrEmptyObservable()
            .map { Pair(InputType.BOTH, UnderlineColor.RED) })

    // Per field, an empty text shows its background and any text hides it.
    inputBackgroundObservable = Observable.merge(
        usernameObservable
            .map {
              when {
                it.isEmpty() -> Pair(InputType.USERNAME, InputBackground.SHOWN)
                else -> Pair(InputType.USERNAME, InputBackground.HIDDEN)
              }
            },
        passwordObservable
            .map {
              when {
                it.isEmpty() -> Pair(InputType.PASSWORD, InputBackground.SHOWN)
                else -> Pair(InputType.PASSWORD, InputBackground.HIDDEN)
              }
            })

    // Starts at (BOTH, BLUE). A BLUE update arriving while the state is RED is always taken, so
    // after a failed login sets (BOTH, RED), editing either field turns this underline blue again.
    // Otherwise only BOTH and USERNAME updates replace the state.
    usernameUnderlineTypeObservable = underlineColorWithTypeObservable
        .scan(Pair(InputType.BOTH, UnderlineColor.BLUE), { state, current ->
          if (state.second === UnderlineColor.RED && current.second === UnderlineColor.BLUE) {
            current
          } else when (current.first) {
            InputType.BOTH -> current
            InputType.USERNAME -> current
            // While the state isn't RED, password updates leave the username underline unchanged.
            InputType.PASSWORD -> state
          }
        })
        .map { it.second }

    // Mirrors the username scan with the roles swapped: the state is RED→BLUE cleared by any
    // field, and otherwise replaced only by BOTH or PASSWORD updates.
    passwordUnderlineTypeObservable = underlineColorWithTypeObservable
        .scan(Pair(InputType.BOTH, UnderlineColor.BLUE), { state, current ->
          if (state.second === UnderlineColor.RED && current.second === UnderlineColor.BLUE) {
            current
          } else when (current.first) {
            InputType.BOTH -> current
            InputType.USERNAME -> state
            InputType.PASSWORD -> current
          }
        })
        .map { it.second }

    // Starts SHOWN. A SHOWN update arriving while the state is HIDDEN is taken whatever field it
    // targets. Otherwise only USERNAME updates replace the state. For example, username "bob"
    // gives HIDDEN, and a later password update with "" gives (PASSWORD, SHOWN), which this scan
    // takes.
    this.usernameInputBackgroundObservable = inputBackgroundObservable
        .scan(Pair(InputType.BOTH, InputBackground.SHOWN), { state, current ->
          if (state.second === InputBackground.HIDDEN && current.second === InputBackground.SHOWN) {
            current
          } else when (current.first) {
            InputType.BOTH -> current
            InputType.USERNAME -> current
            InputType.PASSWORD -> state
          }
        })
        .map { it.second }

    // Same rule as the username background scan, but otherwise only PASSWORD updates replace the
    // state.
    this.passwordInputBackgroundObservable = inputBackgroundObservable
        .scan(Pair(InputType.BOTH, InputBackground.SHOWN), { state, current ->
          if (state.second === InputBackground.HIDDEN && current.second === InputBackground.SHOWN) {
            current
          } else when (current.first) {
            InputType.BOTH -> current
            InputType.USERNAME -> state
            InputType.PASSWORD -> current
          }
        })
        .map { it.second }

    // Derived from login responses only, so input validation errors from dataObservable never
    // reach this stream.
    this.errorObservable = responseObservable
        .optionalErrorObservable()
  }
}
