/*
 * Supplies the User-Agent string for the OkHttpClient by calling the module's userAgent method on
 * each get(). It has no dependencies and caches nothing.
 */
package android.weltanor.io;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainApplication_Component_Module_UserAgent$weltanor_releaseFactory implements Factory<String> {
  private final MainApplication.Component.Module module;

  public MainApplication_Component_Module_UserAgent$weltanor_releaseFactory(
      MainApplication.Component.Module module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(MainApplication.Component.Module module) {
    return proxyUserAgent$weltanor_release(module);
  }

  public static MainApplication_Component_Module_UserAgent$weltanor_releaseFactory create(
      MainApplication.Component.Module module) {
    return new MainApplication_Component_Module_UserAgent$weltanor_releaseFactory(module);
  }

  /**
   * A null result from the module throws NullPointerException with this message, so no null header
   * value reaches the client factory.
   */
  public static String proxyUserAgent$weltanor_release(MainApplication.Component.Module instance) {
    return Preconditions.checkNotNull(instance.userAgent$weltanor_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
