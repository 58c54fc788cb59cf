/*
 * Supplies the Server value used by Retrofit, the pusher DAO and the component's server()
 * accessor. Each call goes through the static proxy and reaches the module anew.
 */
package android.weltanor.io;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.weltanor.android.dagger.Server;

/**
 * It takes no dependencies besides the module, so create() needs only the module.
 */
public final class MainApplication_Component_Module_ProvideServer$weltanor_releaseFactory implements Factory<Server> {
  private final MainApplication.Component.Module module;

  public MainApplication_Component_Module_ProvideServer$weltanor_releaseFactory(
      MainApplication.Component.Module module) {
    this.module = module;
  }

  @Override
  public Server get() {
    return provideInstance(module);
  }

  public static Server provideInstance(MainApplication.Component.Module module) {
    return proxyProvideServer$weltanor_release(module);
  }

  public static MainApplication_Component_Module_ProvideServer$weltanor_releaseFactory create(
      MainApplication.Component.Module module) {
    return new MainApplication_Component_Module_ProvideServer$weltanor_releaseFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null; server() relies on
   * this check as well.
   */
  public static Server proxyProvideServer$weltanor_release(MainApplication.Component.Module instance) {
    return Preconditions.checkNotNull(
        instance.provideServer$weltanor_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
