/*
 * Supplies the Accept-Language string for the OkHttpClient: each get() resolves the context
 * provider and passes the context to the module's acceptLanguage method. Nothing is cached, so the
 * module is called again on every request for the value.
 */
package android.weltanor.io;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the module and the context provider; it is created through create() while the component is
 * being built.
 */
public final class MainApplication_Component_Module_AcceptLanguage$weltanor_releaseFactory implements Factory<String> {
  private final MainApplication.Component.Module module;

  private final Provider<Context> contextProvider;

  public MainApplication_Component_Module_AcceptLanguage$weltanor_releaseFactory(
      MainApplication.Component.Module module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, contextProvider);
  }

  public static String provideInstance(
      MainApplication.Component.Module module, Provider<Context> contextProvider) {
    return proxyAcceptLanguage$weltanor_release(module, contextProvider.get());
  }

  public static MainApplication_Component_Module_AcceptLanguage$weltanor_releaseFactory create(
      MainApplication.Component.Module module, Provider<Context> contextProvider) {
    return new MainApplication_Component_Module_AcceptLanguage$weltanor_releaseFactory(
        module, contextProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null, so consumers
   * never receive a null header value.
   */
  public static String proxyAcceptLanguage$weltanor_release(
      MainApplication.Component.Module instance, Context context) {
    return Preconditions.checkNotNull(
        instance.acceptLanguage$weltanor_release(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
