/*
 * Produces the Context used by the network availability check: each get() takes the application
 * from its provider and passes it to the module's contextForFilesHelper method. The result is not
 * stored, so every get() calls the module again.
 */
package android.weltanor.io;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * It follows the same shape as the other module factories, but its only consumer in the component
 * is the network availability factory.
 */
public final class MainApplication_Component_Module_ContextForFilesHelper$weltanor_releaseFactory implements Factory<Context> {
  private final MainApplication.Component.Module module;

  private final Provider<MainApplication> applicationProvider;

  public MainApplication_Component_Module_ContextForFilesHelper$weltanor_releaseFactory(
      MainApplication.Component.Module module,
      Provider<MainApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, applicationProvider);
  }

  public static Context provideInstance(
      MainApplication.Component.Module module,
      Provider<MainApplication> applicationProvider) {
    return proxyContextForFilesHelper$weltanor_release(module, applicationProvider.get());
  }

  public static MainApplication_Component_Module_ContextForFilesHelper$weltanor_releaseFactory create(
      MainApplication.Component.Module module,
      Provider<MainApplication> applicationProvider) {
    return new MainApplication_Component_Module_ContextForFilesHelper$weltanor_releaseFactory(module, applicationProvider);
  }

  /**
   * Throws NullPointerException with this message when the module returns null, so the network
   * check never receives a null context.
   */
  public static Context proxyContextForFilesHelper$weltanor_release(
      MainApplication.Component.Module instance, MainApplication application) {
    return Preconditions.checkNotNull(
        instance.contextForFilesHelper$weltanor_release(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
