/*
 * Supplies an OkHttp Cache by passing a directory from a File provider to NetworkModule.cache.
 * get() forwards to provideInstance, which resolves the directory and hands it to proxyCache. The
 * constructor and create only store their arguments, so no directory is resolved before get()
 * runs.
 */
package io.weltanor.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_CacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<File> cacheDirProvider;

  public NetworkModule_CacheFactory(NetworkModule module, Provider<File> cacheDirProvider) {
    this.module = module;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public Cache get() {
    return provideInstance(module, cacheDirProvider);
  }

  public static Cache provideInstance(NetworkModule module, Provider<File> cacheDirProvider) {
    return proxyCache(module, cacheDirProvider.get());
  }

  public static NetworkModule_CacheFactory create(NetworkModule module,
      Provider<File> cacheDirProvider) {
    return new NetworkModule_CacheFactory(module, cacheDirProvider);
  }

  public static Cache proxyCache(NetworkModule instance, File cacheDir) {
    // If the module returns null, this throws NullPointerException with this message rather than
    // injecting null.
    return Preconditions.checkNotNull(instance.cache(cacheDir), "Cannot return null from a non-@Nullable @Provides method");
  }
}
