/*
 * Supplies an OkHttpClient from NetworkModule.okHttpClient, which takes a logging interceptor, a
 * cache, a network-availability function and user-agent and accept-language strings. get() hands
 * every stored provider to provideInstance, which resolves each one and calls proxyOkHttpClient.
 * proxyOkHttpClient calls the module and rejects a null result. Nothing is cached here, so each
 * get() resolves all five providers and calls the module again.
 */
package io.weltanor.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * This provider yields a Kotlin Function0 rather than a Boolean, so the factory passes the
   * function itself and never invokes it; any call to it happens outside this class.
   */
  private final Provider<Function0<Boolean>> hasNetworkProvider;

  private final Provider<String> userAgentProvider;

  private final Provider<String> acceptLanguageProvider;

  public NetworkModule_OkHttpClientFactory(NetworkModule module,
      Provider<Interceptor> loggingInterceptorProvider, Provider<Cache> cacheProvider,
      Provider<Function0<Boolean>> hasNetworkProvider, Provider<String> userAgentProvider,
      Provider<String> acceptLanguageProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.cacheProvider = cacheProvider;
    this.hasNetworkProvider = hasNetworkProvider;
    this.userAgentProvider = userAgentProvider;
    this.acceptLanguageProvider = acceptLanguageProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, loggingInterceptorProvider, cacheProvider, hasNetworkProvider, userAgentProvider, acceptLanguageProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module,
      Provider<Interceptor> loggingInterceptorProvider, Provider<Cache> cacheProvider,
      Provider<Function0<Boolean>> hasNetworkProvider, Provider<String> userAgentProvider,
      Provider<String> acceptLanguageProvider) {
    // The providers are queried left to right in argument order. Both string providers have type
    // Provider<String>, so swapping userAgentProvider and acceptLanguageProvider in create or the
    // constructor would still compile but would feed each value into the other parameter.
    return proxyOkHttpClient(module, loggingInterceptorProvider.get(), cacheProvider.get(), hasNetworkProvider.get(), userAgentProvider.get(), acceptLanguageProvider.get());
  }

  public static NetworkModule_OkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> loggingInterceptorProvider, Provider<Cache> cacheProvider,
      Provider<Function0<Boolean>> hasNetworkProvider, Provider<String> userAgentProvider,
      Provider<String> acceptLanguageProvider) {
    return new NetworkModule_OkHttpClientFactory(module, loggingInterceptorProvider, cacheProvider, hasNetworkProvider, userAgentProvider, acceptLanguageProvider);
  }

  public static OkHttpClient proxyOkHttpClient(NetworkModule instance,
      Interceptor loggingInterceptor, Cache cache, Function0<Boolean> hasNetwork, String userAgent,
      String acceptLanguage) {
    return Preconditions.checkNotNull(instance.okHttpClient(loggingInterceptor, cache, hasNetwork, userAgent, acceptLanguage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
