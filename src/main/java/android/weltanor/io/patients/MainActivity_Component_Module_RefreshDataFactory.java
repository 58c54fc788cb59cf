/*
 * Supplies a Function0<Unit> callback by passing a MainPresenter from presenterProvider to the
 * module's refreshData method. get() and the static provideInstance both end in proxyRefreshData,
 * which throws NullPointerException with the given message if the module returns null.
 */
package android.weltanor.io.patients;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.weltanor.android.patients.MainPresenter;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivity_Component_Module_RefreshDataFactory implements Factory<Function0<Unit>> {
  /**
   * Module whose refreshData method builds the callback. It is held for the factory's lifetime and
   * is not null-checked here, so a null module fails only when get() runs.
   */
  private final MainActivity.Component.Module module;

  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_Component_Module_RefreshDataFactory(MainActivity.Component.Module module,
      Provider<MainPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Function0<Unit> get() {
    return provideInstance(module, presenterProvider);
  }

  public static Function0<Unit> provideInstance(MainActivity.Component.Module module,
      Provider<MainPresenter> presenterProvider) {
    // The presenter is fetched on every call, so whether callbacks share one presenter depends on
    // the provider passed to create.
    return proxyRefreshData(module, presenterProvider.get());
  }

  public static MainActivity_Component_Module_RefreshDataFactory create(
      MainActivity.Component.Module module, Provider<MainPresenter> presenterProvider) {
    return new MainActivity_Component_Module_RefreshDataFactory(module, presenterProvider);
  }

  public static Function0<Unit> proxyRefreshData(MainActivity.Component.Module instance,
      MainPresenter presenter) {
    return Preconditions.checkNotNull(instance.refreshData(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
