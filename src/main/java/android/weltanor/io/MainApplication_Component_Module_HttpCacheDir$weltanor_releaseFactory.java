/*
 * Resolves the directory for the HTTP cache: get() obtains a Context and passes it to the module's
 * httpCacheDir method. In the component this factory sits behind DoubleCheck, so the directory is
 * computed once and then reused by the okhttp Cache.
 */
package android.weltanor.io;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class MainApplication_Component_Module_HttpCacheDir$weltanor_releaseFactory implements Factory<File> {
  private final MainApplication.Component.Module module;

  private final Provider<Context> contextProvider;

  public MainApplication_Component_Module_HttpCacheDir$weltanor_releaseFactory(
      MainApplication.Component.Module module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideInstance(module, contextProvider);
  }

  /**
   * Fetches the context from its provider on each call; this factory keeps no File between calls.
   */
  public static File provideInstance(
      MainApplication.Component.Module module, Provider<Context> contextProvider) {
    return proxyHttpCacheDir$weltanor_release(module, contextProvider.get());
  }

  public static MainApplication_Component_Module_HttpCacheDir$weltanor_releaseFactory create(
      MainApplication.Component.Module module, Provider<Context> contextProvider) {
    return new MainApplication_Component_Module_HttpCacheDir$weltanor_releaseFactory(
        module, contextProvider);
  }

  /**
   * Throws NullPointerException with this message if the module returns null, which keeps a null
   * directory from reaching the Cache factory.
   */
  public static File proxyHttpCacheDir$weltanor_release(
      MainApplication.Component.Module instance, Context context) {
    return Preconditions.checkNotNull(
        instance.httpCacheDir$weltanor_release(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
