/*
 * Builds OrganizationDaoProvider objects from four injected providers: a current-user DAO, a
 * patient service, a network scheduler and a pusher DAO. create only stores the providers and
 * resolves none of them. Each later get call passes them to provideInstance, which resolves every
 * provider once and hands the four values to a fresh constructor call. newOrganizationDaoProvider
 * skips the providers for callers that already hold the values.
 */
package io.weltanor.android.dao;

import dagger.internal.Factory;

import io.weltanor.android.retrofit.PatientService;
import io.weltanor.android.user.CurrentUserDao;
import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class OrganizationDaoProvider_Factory implements Factory<OrganizationDaoProvider> {
  private final Provider<CurrentUserDao> currentUserDaoProvider;

  private final Provider<PatientService> patientServiceProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<PusherDao> pusherDaoProvider;

  public OrganizationDaoProvider_Factory(Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<PatientService> patientServiceProvider,
      Provider<Scheduler> networkSchedulerProvider, Provider<PusherDao> pusherDaoProvider) {
    this.currentUserDaoProvider = currentUserDaoProvider;
    this.patientServiceProvider = patientServiceProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.pusherDaoProvider = pusherDaoProvider;
  }

  /**
   * Returns a new instance on every call. Whether the dependencies inside it are shared depends on
   * what the stored providers return.
   */
  @Override
  public OrganizationDaoProvider get() {
    return provideInstance(currentUserDaoProvider, patientServiceProvider, networkSchedulerProvider, pusherDaoProvider);
  }

  public static OrganizationDaoProvider provideInstance(Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<PatientService> patientServiceProvider,
      Provider<Scheduler> networkSchedulerProvider, Provider<PusherDao> pusherDaoProvider) {
    // Arguments are evaluated left to right, so the providers are resolved in constructor order,
    // current-user DAO first and pusher DAO last.
    return new OrganizationDaoProvider(currentUserDaoProvider.get(), patientServiceProvider.get(), networkSchedulerProvider.get(), pusherDaoProvider.get());
  }

  public static OrganizationDaoProvider_Factory create(
      Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<PatientService> patientServiceProvider,
      Provider<Scheduler> networkSchedulerProvider, Provider<PusherDao> pusherDaoProvider) {
    return new OrganizationDaoProvider_Factory(currentUserDaoProvider, patientServiceProvider, networkSchedulerProvider, pusherDaoProvider);
  }

  public static OrganizationDaoProvider newOrganizationDaoProvider(CurrentUserDao currentUserDao,
      PatientService patientService, Scheduler networkScheduler, PusherDao pusherDao) {
    return new OrganizationDaoProvider(currentUserDao, patientService, networkScheduler, pusherDao);
  }
}
