/*
 * Produces MainPresenter objects for Dagger from seventeen providers. These cover a Scheduler,
 * five objects typed OrganizationDaoProvider, CurrentUserDao, PusherDao, SettingsDatabase and
 * NetworkObservableProvider, nine streams (eight of Unit and one of String), and two Kotlin
 * function objects. Construction only records the providers. get forwards them to provideInstance,
 * which calls get on each in constructor order and feeds the results to a new MainPresenter, while
 * newMainPresenter accepts resolved values directly. The fields are declared in a different order
 * from the constructor parameters, so the constructor signature, not the field list, fixes how
 * arguments line up.
 */
package io.weltanor.android.patients;

import dagger.internal.Factory;

import io.weltanor.android.dao.OrganizationDaoProvider;
import io.weltanor.android.dao.PusherDao;
import io.weltanor.android.database.SettingsDatabase;
import io.weltanor.android.internal.NetworkObservableProvider;
import io.weltanor.android.user.CurrentUserDao;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MainPresenter_Factory
  implements Factory<MainPresenter>
{
  /**
   * Each field holds a provider rather than its value, so every get resolves all seventeen
   * dependencies again.
   */
  private final Provider<Observable<Unit>> closeDrawerActionObservableProvider;
  private final Provider<CurrentUserDao> currentUserDaoProvider;
  private final Provider<Observable<Unit>> filterActionObservableProvider;
  private final Provider<NetworkObservableProvider> networkObservableProvider;
  /**
   * Supplies a Kotlin one-argument function from Long to Unit instead of a stream. The presenter
   * receives the function object itself, and nothing here invokes it.
   */
  private final Provider<Function1<Long, Unit>> patientDetailsProvider;
  private final Provider<PusherDao> pusherDaoProvider;
  private final Provider<Observable<Unit>> loadMoreObservableProvider;
  private final Provider<Observable<Unit>> logoutActionObservableProvider;
  /**
   * Supplies a no-argument Kotlin function that returns a String. Like patientDetailsProvider, it
   * is passed on uncalled.
   */
  private final Provider<Function0<String>> allStationsProvider;
  private final Provider<OrganizationDaoProvider> organizationDaoProvider;
  private final Provider<Observable<Unit>> refreshActionObservableProvider;
  private final Provider<Observable<Unit>> searchActionObservableProvider;
  private final Provider<Observable<Unit>> searchCloseActionObservableProvider;
  private final Provider<Observable<String>> searchQueryObservableProvider;
  private final Provider<SettingsDatabase> settingsDatabaseProvider;
  private final Provider<Observable<Unit>> settingsActionObservableProvider;
  /**
   * The resolved Scheduler becomes the first constructor argument. Which thread it runs on is set
   * by its binding, not by this class.
   */
  private final Provider<Scheduler> uiSchedulerProvider;
  
  /**
   * Parameter order matches MainPresenter's constructor, not the field order above. The
   * assignments only copy references and do no null check, so a null provider shows up later as a
   * NullPointerException in get.
   */
  public MainPresenter_Factory(Provider<Scheduler> uiSchedulerProvider, Provider<OrganizationDaoProvider> organizationDaoProvider, Provider<CurrentUserDao> currentUserDaoProvider, Provider<PusherDao> pusherDaoProvider, Provider<SettingsDatabase> settingsDatabaseProvider, Provider<NetworkObservableProvider> networkObservableProvider, Provider<Observable<Unit>> searchActionObservableProvider, Provider<Observable<Unit>> searchCloseActionObservableProvider, Provider<Observable<String>> searchQueryObservableProvider, Provider<Observable<Unit>> refreshActionObservableProvider, Provider<Observable<Unit>> settingsActionObservableProvider, Provider<Observable<Unit>> filterActionObservableProvider, Provider<Observable<Unit>> logoutActionObservableProvider, Provider<Observable<Unit>> loadMoreObservableProvider, Provider<Observable<Unit>> closeDrawerActionObservableProvider, Provider<Function1<Long, Unit>> patientDetailsProvider, Provider<Function0<String>> allStationsProvider)
  {
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.organizationDaoProvider = organizationDaoProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
    this.pusherDaoProvider = pusherDaoProvider;
    this.settingsDatabaseProvider = settingsDatabaseProvider;
    this.networkObservableProvider = networkObservableProvider;
    this.searchActionObservableProvider = searchActionObservableProvider;
    this.searchCloseActionObservableProvider = searchCloseActionObservableProvider;
    this.searchQueryObservableProvider = searchQueryObservableProvider;
    this.refreshActionObservableProvider = refreshActionObservableProvider;
    this.settingsActionObservableProvider = settingsActionObservableProvider;
    this.filterActionObservableProvider = filterActionObservableProvider;
    this.logoutActionObservableProvider = logoutActionObservableProvider;
    this.loadMoreObservableProvider = loadMoreObservableProvider;
    this.closeDrawerActionObservableProvider = closeDrawerActionObservableProvider;
    this.patientDetailsProvider = patientDetailsProvider;
    this.allStationsProvider = allStationsProvider;
  }
  
  /**
   * Static entry point equivalent to the constructor, taking the same seventeen providers in the
   * same order.
   */
  public static MainPresenter_Factory create(Provider<Scheduler> uiSchedulerProvider, Provider<OrganizationDaoProvider> organizationDaoProvider, Provider<CurrentUserDao> currentUserDaoProvider, Provider<PusherDao> pusherDaoProvider, Provider<SettingsDatabase> settingsDatabaseProvider, Provider<NetworkObservableProvider> networkObservableProvider, Provider<Observable<Unit>> searchActionObservableProvider, Provider<Observable<Unit>> searchCloseActionObservableProvider, Provider<Observable<String>> searchQueryObservableProvider, Provider<Observable<Unit>> refreshActionObservableProvider, Provider<Observable<Unit>> settingsActionObservableProvider, Provider<Observable<Unit>> filterActionObservableProvider, Provider<Observable<Unit>> logoutActionObservableProvider, Provider<Observable<Unit>> loadMoreObservableProvider, Provider<Observable<Unit>> closeDrawerActionObservableProvider, Provider<Function1<Long, Unit>> patientDetailsProvider, Provider<Function0<String>> allStationsProvider)
  {
    return new MainPresenter_Factory(uiSchedulerProvider, organizationDaoProvider, currentUserDaoProvider, pusherDaoProvider, settingsDatabaseProvider, networkObservableProvider, searchActionObservableProvider, searchCloseActionObservableProvider, searchQueryObservableProvider, refreshActionObservableProvider, settingsActionObservableProvider, filterActionObservableProvider, logoutActionObservableProvider, loadMoreObservableProvider, closeDrawerActionObservableProvider, patientDetailsProvider, allStationsProvider);
  }
  
  /**
   * Skips providers entirely and forwards the given values unchanged. It keeps the same argument
   * order, so one Unit stream can still be swapped for another without a compile error.
   */
  public static MainPresenter newMainPresenter(Scheduler uiScheduler, OrganizationDaoProvider organizationDaoProvider, CurrentUserDao currentUserDao, PusherDao pusherDao, SettingsDatabase settingsDatabase, NetworkObservableProvider networkObservableProvider, Observable<Unit> searchActionObservable, Observable<Unit> searchCloseActionObservable, Observable<String> searchQueryObservable, Observable<Unit> refreshActionObservable, Observable<Unit> settingsActionObservable, Observable<Unit> filterActionObservable, Observable<Unit> logoutActionObservable, Observable<Unit> loadMoreObservable, Observable<Unit> closeDrawerActionObservable, Function1<Long, Unit> patientDetails, Function0<String> allStations)
  {
    return new MainPresenter(uiScheduler, organizationDaoProvider, currentUserDao, pusherDao, settingsDatabase, networkObservableProvider, searchActionObservable, searchCloseActionObservable, searchQueryObservable, refreshActionObservable, settingsActionObservable, filterActionObservable, logoutActionObservable, loadMoreObservable, closeDrawerActionObservable, patientDetails, allStations);
  }
  
  public static MainPresenter provideInstance(Provider<Scheduler> uiSchedulerProvider, Provider<OrganizationDaoProvider> organizationDaoProvider, Provider<CurrentUserDao> currentUserDaoProvider, Provider<PusherDao> pusherDaoProvider, Provider<SettingsDatabase> settingsDatabaseProvider, Provider<NetworkObservableProvider> networkObservableProvider, Provider<Observable<Unit>> searchActionObservableProvider, Provider<Observable<Unit>> searchCloseActionObservableProvider, Provider<Observable<String>> searchQueryObservableProvider, Provider<Observable<Unit>> refreshActionObservableProvider, Provider<Observable<Unit>> settingsActionObservableProvider, Provider<Observable<Unit>> filterActionObservableProvider, Provider<Observable<Unit>> logoutActionObservableProvider, Provider<Observable<Unit>> loadMoreObservableProvider, Provider<Observable<Unit>> closeDrawerActionObservableProvider, Provider<Function1<Long, Unit>> patientDetailsProvider, Provider<Function0<String>> allStationsProvider)
  {
    // Java evaluates arguments left to right, so the providers are queried from
    // uiSchedulerProvider through allStationsProvider in this order. A provider that throws stops
    // construction before the later ones are asked. Eight arguments share the type
    // Observable<Unit>, so reordering them still compiles but would, for example, hand the refresh
    // stream to the presenter's logout parameter.
    return new MainPresenter(uiSchedulerProvider.get(), organizationDaoProvider.get(), currentUserDaoProvider.get(), pusherDaoProvider.get(), settingsDatabaseProvider.get(), networkObservableProvider.get(), searchActionObservableProvider.get(), searchCloseActionObservableProvider.get(), searchQueryObservableProvider.get(), refreshActionObservableProvider.get(), settingsActionObservableProvider.get(), filterActionObservableProvider.get(), logoutActionObservableProvider.get(), loadMoreObservableProvider.get(), closeDrawerActionObservableProvider.get(), patientDetailsProvider.get(), allStationsProvider.get());
  }
  
  @Override
  public MainPresenter get()
  {
    // Builds a new MainPresenter on every call; this class does no scoping or caching.
    return provideInstance(uiSchedulerProvider, organizationDaoProvider, currentUserDaoProvider, pusherDaoProvider, settingsDatabaseProvider, networkObservableProvider, searchActionObservableProvider, searchCloseActionObservableProvider, searchQueryObservableProvider, refreshActionObservableProvider, settingsActionObservableProvider, filterActionObservableProvider, logoutActionObservableProvider, loadMoreObservableProvider, closeDrawerActionObservableProvider, patientDetailsProvider, allStationsProvider);
  }
}
