/*
 * Supplies a PatientService by handing the Retrofit from its provider to
 * RetrofitModule.patientService. get() goes through provideInstance, which resolves the Retrofit,
 * to proxyPatientService, which calls the module and turns a null result into a
 * NullPointerException. No instance is kept, so each get() repeats the lookup and the module call.
 */
package io.weltanor.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.weltanor.android.retrofit.PatientService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_PatientServiceFactory implements Factory<PatientService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_PatientServiceFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PatientService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static PatientService provideInstance(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    // The provider is queried here rather than in the constructor, so a Retrofit that cannot be
    // built fails only when a PatientService is first requested.
    return proxyPatientService(module, retrofitProvider.get());
  }

  public static RetrofitModule_PatientServiceFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_PatientServiceFactory(module, retrofitProvider);
  }

  public static PatientService proxyPatientService(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.patientService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
