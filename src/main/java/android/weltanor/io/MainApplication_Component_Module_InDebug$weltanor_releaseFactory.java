/*
 * Exposes the module's debug flag as a Boolean for the logging interceptor; get() calls the module
 * each time and autoboxes the primitive result.
 */
package android.weltanor.io;

import dagger.internal.Factory;

public final class MainApplication_Component_Module_InDebug$weltanor_releaseFactory implements Factory<Boolean> {
  private final MainApplication.Component.Module module;

  public MainApplication_Component_Module_InDebug$weltanor_releaseFactory(
      MainApplication.Component.Module module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideInstance(module);
  }

  public static Boolean provideInstance(MainApplication.Component.Module module) {
    return proxyInDebug$weltanor_release(module);
  }

  public static MainApplication_Component_Module_InDebug$weltanor_releaseFactory create(
      MainApplication.Component.Module module) {
    return new MainApplication_Component_Module_InDebug$weltanor_releaseFactory(module);
  }

  /**
   * It returns a primitive boolean, so there is no null check, unlike the other proxies.
   */
  public static boolean proxyInDebug$weltanor_release(MainApplication.Component.Module instance) {
    return instance.inDebug$weltanor_release();
  }
}
