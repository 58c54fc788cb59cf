/*
 * Supplies an OkHttpClient that NetworkModule.googleOkHttpClient builds from a logging
 * interceptor, a cache and a user-agent string. get() passes the stored providers to
 * provideInstance, which resolves each one and calls proxyGoogleOkHttpClient. That static method
 * can also be called directly with values that are already resolved. The class keeps no result, so
 * each get() runs the module method again.
 */
package io.weltanor.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_GoogleOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<String> userAgentProvider;

  public NetworkModule_GoogleOkHttpClientFactory(NetworkModule module,
      Provider<Interceptor> loggingInterceptorProvider, Provider<Cache> cacheProvider,
      Provider<String> userAgentProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.cacheProvider = cacheProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, loggingInterceptorProvider, cacheProvider, userAgentProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module,
      Provider<Interceptor> loggingInterceptorProvider, Provider<Cache> cacheProvider,
      Provider<String> userAgentProvider) {
    // Java evaluates arguments left to right, so on every call the interceptor, cache and
    // user-agent providers are queried in that order, and an exception from one stops the later
    // ones.
    return proxyGoogleOkHttpClient(module, loggingInterceptorProvider.get(), cacheProvider.get(), userAgentProvider.get());
  }

  public static NetworkModule_GoogleOkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> loggingInterceptorProvider, Provider<Cache> cacheProvider,
      Provider<String> userAgentProvider) {
    return new NetworkModule_GoogleOkHttpClientFactory(module, loggingInterceptorProvider, cacheProvider, userAgentProvider);
  }

  public static OkHttpClient proxyGoogleOkHttpClient(NetworkModule instance,
      Interceptor loggingInterceptor, Cache cache, String userAgent) {
    // A null client from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.googleOkHttpClient(loggingInterceptor, cache, userAgent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
