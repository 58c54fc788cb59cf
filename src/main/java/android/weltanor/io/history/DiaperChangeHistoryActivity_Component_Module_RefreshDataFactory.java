/*
 * Supplies a Function0<Unit> that the module's refreshData method makes from a
 * DiaperChangeHistoryPresenter obtained through presenterProvider. get() forwards to
 * provideInstance, which resolves the presenter and calls proxyRefreshData. That method calls the
 * module and fails on a null result. Because nothing is cached, every get() fetches a presenter
 * and asks the module again.
 */
package android.weltanor.io.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.weltanor.android.history.DiaperChangeHistoryPresenter;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DiaperChangeHistoryActivity_Component_Module_RefreshDataFactory implements Factory<Function0<Unit>> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  private final Provider<DiaperChangeHistoryPresenter> presenterProvider;

  public DiaperChangeHistoryActivity_Component_Module_RefreshDataFactory(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<DiaperChangeHistoryPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Function0<Unit> get() {
    return provideInstance(module, presenterProvider);
  }

  public static Function0<Unit> provideInstance(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<DiaperChangeHistoryPresenter> presenterProvider) {
    // The presenter is resolved before the module is called, so a failing presenter provider stops
    // the call before refreshData runs.
    return proxyRefreshData(module, presenterProvider.get());
  }

  public static DiaperChangeHistoryActivity_Component_Module_RefreshDataFactory create(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<DiaperChangeHistoryPresenter> presenterProvider) {
    return new DiaperChangeHistoryActivity_Component_Module_RefreshDataFactory(module, presenterProvider);
  }

  public static Function0<Unit> proxyRefreshData(
      DiaperChangeHistoryActivity.Component.Module module,
      DiaperChangeHistoryPresenter presenter) {
    return Preconditions.checkNotNull(module.refreshData(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
