/*
 * Builds CurrentUserDao objects for Dagger from seven dependencies, each held as a Provider. get()
 * passes the stored providers to provideInstance, which calls every provider's get() at that
 * moment and constructs a new CurrentUserDao from the results. So each call yields a fresh dao,
 * though a provider may still hand back a shared dependency. create wraps a set of providers into
 * a factory, while newCurrentUserDao builds a dao directly from ready values without any
 * providers.
 */
package io.weltanor.android.user;

import dagger.internal.Factory;

import io.weltanor.android.analytics.Analytics;
import io.weltanor.android.database.SettingsDatabase;
import io.weltanor.android.retrofit.LoginService;
import io.weltanor.android.retrofit.UserService;
import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Implementing Factory lets the dependency graph request a CurrentUserDao through the plain
 * Provider interface.
 */
public final class CurrentUserDao_Factory implements Factory<CurrentUserDao> {
  /**
   * The two Scheduler providers have the same type, so only their argument position tells them
   * apart; swapping them still compiles but hands the dao the wrong scheduler.
   */
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<CurrentUserDao.CurrentUserDatabase> databaseProvider;

  private final Provider<SettingsDatabase> settingsDatabaseProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The constructor only stores the providers, so nothing is resolved until get() runs.
   */
  public CurrentUserDao_Factory(
      Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<UserService> userServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<CurrentUserDao.CurrentUserDatabase> databaseProvider,
      Provider<SettingsDatabase> settingsDatabaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.userServiceProvider = userServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.databaseProvider = databaseProvider;
    this.settingsDatabaseProvider = settingsDatabaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CurrentUserDao get() {
    // The providers are forwarded rather than resolved here, so provideInstance remains the single
    // place that creates the dao.
    return provideInstance(
        networkSchedulerProvider,
        computationSchedulerProvider,
        userServiceProvider,
        loginServiceProvider,
        databaseProvider,
        settingsDatabaseProvider,
        analyticsProvider);
  }

  public static CurrentUserDao provideInstance(
      Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<UserService> userServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<CurrentUserDao.CurrentUserDatabase> databaseProvider,
      Provider<SettingsDatabase> settingsDatabaseProvider,
      Provider<Analytics> analyticsProvider) {
    // Java evaluates these arguments left to right, so the network scheduler is resolved first and
    // the analytics provider last, matching CurrentUserDao's constructor order.
    return new CurrentUserDao(
        networkSchedulerProvider.get(),
        computationSchedulerProvider.get(),
        userServiceProvider.get(),
        loginServiceProvider.get(),
        databaseProvider.get(),
        settingsDatabaseProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Same as calling the constructor; it gives callers a static entry point that takes the same
   * seven providers.
   */
  public static CurrentUserDao_Factory create(
      Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<UserService> userServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<CurrentUserDao.CurrentUserDatabase> databaseProvider,
      Provider<SettingsDatabase> settingsDatabaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new CurrentUserDao_Factory(
        networkSchedulerProvider,
        computationSchedulerProvider,
        userServiceProvider,
        loginServiceProvider,
        databaseProvider,
        settingsDatabaseProvider,
        analyticsProvider);
  }

  /**
   * Skips the providers entirely and needs already resolved values in constructor order.
   */
  public static CurrentUserDao newCurrentUserDao(
      Scheduler networkScheduler,
      Scheduler computationScheduler,
      UserService userService,
      LoginService loginService,
      CurrentUserDao.CurrentUserDatabase database,
      SettingsDatabase settingsDatabase,
      Analytics analytics) {
    return new CurrentUserDao(
        networkScheduler,
        computationScheduler,
        userService,
        loginService,
        database,
        settingsDatabase,
        analytics);
  }
}
