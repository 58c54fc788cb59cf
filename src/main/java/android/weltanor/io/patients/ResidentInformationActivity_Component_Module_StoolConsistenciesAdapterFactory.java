/*
 * Supplies the RxUniversalAdapter for stool consistencies by passing a
 * StoolConsistencyItemHolderManager to the module's stoolConsistenciesAdapter method. The holder
 * manager can come from StoolConsistencyItemHolderManager_Factory, which builds a new manager on
 * every request. get flows through provideInstance, which resolves the manager, to the proxy,
 * which calls the module and rejects a null adapter.
 */
package android.weltanor.io.patients;

import android.weltanor.io.reactive.RxUniversalAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResidentInformationActivity_Component_Module_StoolConsistenciesAdapterFactory implements Factory<RxUniversalAdapter> {
  private final ResidentInformationActivity.Component.Module module;

  /**
   * This provider is resolved once per get(), right before the module call.
   */
  private final Provider<StoolConsistencyItemHolderManager> stoolConsistencyItemHolderManagerProvider;

  public ResidentInformationActivity_Component_Module_StoolConsistenciesAdapterFactory(
      ResidentInformationActivity.Component.Module module,
      Provider<StoolConsistencyItemHolderManager> stoolConsistencyItemHolderManagerProvider) {
    this.module = module;
    this.stoolConsistencyItemHolderManagerProvider = stoolConsistencyItemHolderManagerProvider;
  }

  @Override
  public RxUniversalAdapter get() {
    // There is no caching here, so every call yields whatever new adapter the module builds from a
    // newly resolved manager.
    return provideInstance(module, stoolConsistencyItemHolderManagerProvider);
  }

  public static RxUniversalAdapter provideInstance(
      ResidentInformationActivity.Component.Module module,
      Provider<StoolConsistencyItemHolderManager> stoolConsistencyItemHolderManagerProvider) {
    return proxyStoolConsistenciesAdapter(module, stoolConsistencyItemHolderManagerProvider.get());
  }

  public static ResidentInformationActivity_Component_Module_StoolConsistenciesAdapterFactory create(
      ResidentInformationActivity.Component.Module module,
      Provider<StoolConsistencyItemHolderManager> stoolConsistencyItemHolderManagerProvider) {
    return new ResidentInformationActivity_Component_Module_StoolConsistenciesAdapterFactory(module, stoolConsistencyItemHolderManagerProvider);
  }

  /**
   * Public and static, so an adapter can be built from a manager that is already in hand,
   * bypassing the providers.
   */
  public static RxUniversalAdapter proxyStoolConsistenciesAdapter(
      ResidentInformationActivity.Component.Module instance,
      StoolConsistencyItemHolderManager stoolConsistencyItemHolderManager) {
    // A null adapter from the module makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.stoolConsistenciesAdapter(stoolConsistencyItemHolderManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
