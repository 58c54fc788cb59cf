/*
 * Turns a ResidentInformationPresenter into a Function0<Unit> callback through the module's
 * refreshData method. This is the same callback type that the ErrorManager factory in this package
 * takes as its refreshData input. get resolves the presenter through provideInstance and passes it
 * to the proxy, which rejects a null callback.
 */
package android.weltanor.io.patients;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.weltanor.android.patients.ResidentInformationPresenter;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResidentInformationActivity_Component_Module_RefreshDataFactory implements Factory<Function0<Unit>> {
  private final ResidentInformationActivity.Component.Module module;

  /**
   * This provider is queried on every get(), so a new callback is requested from the module each
   * time.
   */
  private final Provider<ResidentInformationPresenter> presenterProvider;

  public ResidentInformationActivity_Component_Module_RefreshDataFactory(
      ResidentInformationActivity.Component.Module module,
      Provider<ResidentInformationPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Function0<Unit> get() {
    return provideInstance(module, presenterProvider);
  }

  public static Function0<Unit> provideInstance(
      ResidentInformationActivity.Component.Module module,
      Provider<ResidentInformationPresenter> presenterProvider) {
    // The presenter is resolved here, immediately before the module builds the callback from it.
    return proxyRefreshData(module, presenterProvider.get());
  }

  public static ResidentInformationActivity_Component_Module_RefreshDataFactory create(
      ResidentInformationActivity.Component.Module module,
      Provider<ResidentInformationPresenter> presenterProvider) {
    return new ResidentInformationActivity_Component_Module_RefreshDataFactory(module, presenterProvider);
  }

  public static Function0<Unit> proxyRefreshData(
      ResidentInformationActivity.Component.Module instance,
      ResidentInformationPresenter presenter) {
    // checkNotNull makes a null callback throw NullPointerException with this message rather than
    // reach the caller.
    return Preconditions.checkNotNull(instance.refreshData(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
