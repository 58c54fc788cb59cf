/*
 * Supplies the logging Interceptor by passing a Boolean debug flag to
 * NetworkModule.loggingInterceptor. get() reads the flag through provideInstance and passes it to
 * proxyLoggingInterceptor, which calls the module and rejects a null result.
 */
package io.weltanor.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_LoggingInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<Boolean> inDebugProvider;

  public NetworkModule_LoggingInterceptorFactory(NetworkModule module,
      Provider<Boolean> inDebugProvider) {
    this.module = module;
    this.inDebugProvider = inDebugProvider;
  }

  @Override
  public Interceptor get() {
    return provideInstance(module, inDebugProvider);
  }

  public static Interceptor provideInstance(NetworkModule module,
      Provider<Boolean> inDebugProvider) {
    // The Boolean from the provider is unboxed into the boolean parameter, so a null flag throws
    // NullPointerException before the module is called.
    return proxyLoggingInterceptor(module, inDebugProvider.get());
  }

  public static NetworkModule_LoggingInterceptorFactory create(NetworkModule module,
      Provider<Boolean> inDebugProvider) {
    return new NetworkModule_LoggingInterceptorFactory(module, inDebugProvider);
  }

  public static Interceptor proxyLoggingInterceptor(NetworkModule instance, boolean inDebug) {
    return Preconditions.checkNotNull(instance.loggingInterceptor(inDebug), "Cannot return null from a non-@Nullable @Provides method");
  }
}
