/*
 * Supplies LogoutDialogPresenter objects through Dagger's Factory interface, combining a
 * CurrentUserDao provider with two providers of Unit streams. The constructor only records the
 * providers. Each get runs provideInstance, which resolves all three and constructs a new
 * presenter. newLogoutDialogPresenter builds one from values already in hand.
 */
package io.weltanor.android.patients;

import dagger.internal.Factory;

import io.weltanor.android.user.CurrentUserDao;
import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class LogoutDialogPresenter_Factory
  implements Factory<LogoutDialogPresenter>
{
  private final Provider<CurrentUserDao> currentUserDaoProvider;
  private final Provider<Observable<Unit>> negativeActionObservableProvider;
  private final Provider<Observable<Unit>> positiveActionObservableProvider;
  
  public LogoutDialogPresenter_Factory(Provider<CurrentUserDao> currentUserDaoProvider, Provider<Observable<Unit>> negativeActionObservableProvider, Provider<Observable<Unit>> positiveActionObservableProvider)
  {
    this.currentUserDaoProvider = currentUserDaoProvider;
    this.negativeActionObservableProvider = negativeActionObservableProvider;
    this.positiveActionObservableProvider = positiveActionObservableProvider;
  }
  
  public static LogoutDialogPresenter_Factory create(Provider<CurrentUserDao> currentUserDaoProvider, Provider<Observable<Unit>> negativeActionObservableProvider, Provider<Observable<Unit>> positiveActionObservableProvider)
  {
    return new LogoutDialogPresenter_Factory(currentUserDaoProvider, negativeActionObservableProvider, positiveActionObservableProvider);
  }
  
  public static LogoutDialogPresenter newLogoutDialogPresenter(CurrentUserDao currentUserDao, Observable<Unit> negativeActionObservable, Observable<Unit> positiveActionObservable)
  {
    return new LogoutDialogPresenter(currentUserDao, negativeActionObservable, positiveActionObservable);
  }
  
  public static LogoutDialogPresenter provideInstance(Provider<CurrentUserDao> currentUserDaoProvider, Provider<Observable<Unit>> negativeActionObservableProvider, Provider<Observable<Unit>> positiveActionObservableProvider)
  {
    // CurrentUserDao is resolved first, then the negative stream, then the positive one. Both
    // streams are Observable<Unit>, so the compiler cannot catch them being passed in the wrong
    // order.
    return new LogoutDialogPresenter(currentUserDaoProvider.get(), negativeActionObservableProvider.get(), positiveActionObservableProvider.get());
  }
  
  @Override
  public LogoutDialogPresenter get()
  {
    // Returns a distinct presenter on each call; any sharing of the DAO comes from how its
    // provider is bound, not from this class.
    return provideInstance(currentUserDaoProvider, negativeActionObservableProvider, positiveActionObservableProvider);
  }
}
