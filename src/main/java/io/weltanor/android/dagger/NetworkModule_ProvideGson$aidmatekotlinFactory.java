/*
 * Supplies a Gson instance from NetworkModule.provideGson, which takes no dependencies, so the
 * factory holds only the module. get() goes through provideInstance to
 * proxyProvideGson$aidmatekotlin, which calls the module on each request and throws
 * NullPointerException if the module returns null.
 */
package io.weltanor.android.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGson$aidmatekotlinFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvideGson$aidmatekotlinFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(NetworkModule module) {
    return proxyProvideGson$aidmatekotlin(module);
  }

  public static NetworkModule_ProvideGson$aidmatekotlinFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGson$aidmatekotlinFactory(module);
  }

  public static Gson proxyProvideGson$aidmatekotlin(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
