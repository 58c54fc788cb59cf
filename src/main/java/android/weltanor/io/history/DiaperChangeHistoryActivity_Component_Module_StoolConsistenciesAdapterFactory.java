/*
 * Builds an RxUniversalAdapter through the module's stoolConsistenciesAdapter method from a
 * StoolConsistencyItemHolderManager supplied by its provider. get() routes the stored module and
 * provider through provideInstance, which resolves the manager. It then goes through
 * proxyStoolConsistenciesAdapter, which calls the module and checks for null. Other factories in
 * this package also produce RxUniversalAdapter, so which one serves a given injection point is
 * decided outside this class. Nothing is cached, so each get() resolves the manager and calls the
 * module again.
 */
package android.weltanor.io.history;

import android.weltanor.io.patients.StoolConsistencyItemHolderManager;
import android.weltanor.io.reactive.RxUniversalAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiaperChangeHistoryActivity_Component_Module_StoolConsistenciesAdapterFactory implements Factory<RxUniversalAdapter> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  private final Provider<StoolConsistencyItemHolderManager> stoolConsistencyItemHolderManagerProvider;

  public DiaperChangeHistoryActivity_Component_Module_StoolConsistenciesAdapterFactory(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<StoolConsistencyItemHolderManager> stoolConsistencyItemHolderManagerProvider) {
    this.module = module;
    this.stoolConsistencyItemHolderManagerProvider = stoolConsistencyItemHolderManagerProvider;
  }

  @Override
  public RxUniversalAdapter get() {
    return provideInstance(module, stoolConsistencyItemHolderManagerProvider);
  }

  public static RxUniversalAdapter provideInstance(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<StoolConsistencyItemHolderManager> stoolConsistencyItemHolderManagerProvider) {
    return proxyStoolConsistenciesAdapter(module, stoolConsistencyItemHolderManagerProvider.get());
  }

  public static DiaperChangeHistoryActivity_Component_Module_StoolConsistenciesAdapterFactory create(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<StoolConsistencyItemHolderManager> stoolConsistencyItemHolderManagerProvider) {
    return new DiaperChangeHistoryActivity_Component_Module_StoolConsistenciesAdapterFactory(module, stoolConsistencyItemHolderManagerProvider);
  }

  public static RxUniversalAdapter proxyStoolConsistenciesAdapter(
      DiaperChangeHistoryActivity.Component.Module module,
      StoolConsistencyItemHolderManager stoolConsistencyItemHolderManager) {
    // A null adapter from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(module.stoolConsistenciesAdapter(stoolConsistencyItemHolderManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
