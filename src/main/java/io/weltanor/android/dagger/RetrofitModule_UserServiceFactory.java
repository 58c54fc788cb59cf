/*
 * Supplies a UserService by passing a Retrofit instance to RetrofitModule.userService. get()
 * forwards to provideInstance, which resolves the Retrofit and calls proxyUserService.
 * proxyUserService calls the module and throws NullPointerException on a null result. Each get()
 * repeats both steps, since this class stores only the module and the provider.
 */
package io.weltanor.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.weltanor.android.retrofit.UserService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_UserServiceFactory implements Factory<UserService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_UserServiceFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static UserService provideInstance(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyUserService(module, retrofitProvider.get());
  }

  public static RetrofitModule_UserServiceFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_UserServiceFactory(module, retrofitProvider);
  }

  public static UserService proxyUserService(RetrofitModule instance, Retrofit retrofit) {
    // Any caller can use this static method with its own module and Retrofit, bypassing the
    // providers, and still gets the same null check.
    return Preconditions.checkNotNull(instance.userService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
