/*
 * Builds PusherDao objects from a network scheduler, the current-user DAO and a Server value, each
 * supplied through a provider. create stores the three providers unresolved. get forwards them to
 * provideInstance, which resolves each once and calls the constructor, while newPusherDao accepts
 * values already in hand.
 */
package io.weltanor.android.dao;

import dagger.internal.Factory;

import io.weltanor.android.dagger.Server;
import io.weltanor.android.user.CurrentUserDao;
import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PusherDao_Factory implements Factory<PusherDao> {
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  private final Provider<Server> serverProvider;

  public PusherDao_Factory(Provider<Scheduler> networkSchedulerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider, Provider<Server> serverProvider) {
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
    this.serverProvider = serverProvider;
  }

  /**
   * Nothing is cached here, so repeated calls never return the same object.
   */
  @Override
  public PusherDao get() {
    return provideInstance(networkSchedulerProvider, currentUserDaoProvider, serverProvider);
  }

  public static PusherDao provideInstance(Provider<Scheduler> networkSchedulerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider, Provider<Server> serverProvider) {
    // Every call yields a new PusherDao, with the providers resolved in argument order: scheduler,
    // then current-user DAO, then server.
    return new PusherDao(networkSchedulerProvider.get(), currentUserDaoProvider.get(), serverProvider.get());
  }

  public static PusherDao_Factory create(Provider<Scheduler> networkSchedulerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider, Provider<Server> serverProvider) {
    return new PusherDao_Factory(networkSchedulerProvider, currentUserDaoProvider, serverProvider);
  }

  public static PusherDao newPusherDao(Scheduler networkScheduler, CurrentUserDao currentUserDao,
      Server server) {
    return new PusherDao(networkScheduler, currentUserDao, server);
  }
}
