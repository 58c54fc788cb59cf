/*
 * Turns the application into the Context used throughout the component: get() resolves the
 * application provider and calls the module's context method through the proxy. The component's
 * context() calls the static proxy directly, so both paths share the same null check but cache
 * nothing.
 */
package android.weltanor.io;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainApplication_Component_Module_Context$weltanor_releaseFactory implements Factory<Context> {
  private final MainApplication.Component.Module module;

  private final Provider<MainApplication> applicationProvider;

  public MainApplication_Component_Module_Context$weltanor_releaseFactory(
      MainApplication.Component.Module module,
      Provider<MainApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, applicationProvider);
  }

  /**
   * Resolves the application first, so any failure in that provider shows up here, before the
   * module is called.
   */
  public static Context provideInstance(
      MainApplication.Component.Module module,
      Provider<MainApplication> applicationProvider) {
    return proxyContext$weltanor_release(module, applicationProvider.get());
  }

  public static MainApplication_Component_Module_Context$weltanor_releaseFactory create(
      MainApplication.Component.Module module,
      Provider<MainApplication> applicationProvider) {
    return new MainApplication_Component_Module_Context$weltanor_releaseFactory(module, applicationProvider);
  }

  /**
   * A null result from the module throws NullPointerException with this message instead of passing
   * null to the HTTP cache directory, the language header, the databases or analytics.
   */
  public static Context proxyContext$weltanor_release(
      MainApplication.Component.Module instance, MainApplication application) {
    return Preconditions.checkNotNull(
        instance.context$weltanor_release(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
