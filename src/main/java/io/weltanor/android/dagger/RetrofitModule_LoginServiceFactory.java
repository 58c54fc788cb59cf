/*
 * Supplies a LoginService by passing a Retrofit instance to RetrofitModule.loginService. get()
 * forwards to provideInstance, which takes the Retrofit from its provider and calls
 * proxyLoginService. That method calls the module and throws NullPointerException if the module
 * returns null. The factory keeps no result, so each get() asks the module again.
 */
package io.weltanor.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.weltanor.android.retrofit.LoginService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_LoginServiceFactory implements Factory<LoginService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_LoginServiceFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static LoginService provideInstance(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit is resolved on every call; whether services share one instance depends on the
    // provider given to create.
    return proxyLoginService(module, retrofitProvider.get());
  }

  public static RetrofitModule_LoginServiceFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_LoginServiceFactory(module, retrofitProvider);
  }

  public static LoginService proxyLoginService(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.loginService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
