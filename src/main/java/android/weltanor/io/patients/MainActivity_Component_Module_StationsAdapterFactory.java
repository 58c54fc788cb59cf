/*
 * Supplies an RxUniversalAdapter by passing a StationItemHolderManager from its provider to the
 * module's stationsAdapter method. create stores the module and provider, and get() delegates to
 * provideInstance. provideInstance fetches the holder manager and calls proxyStationsAdapter,
 * which throws NullPointerException if the module returns null.
 */
package android.weltanor.io.patients;

import android.weltanor.io.reactive.RxUniversalAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivity_Component_Module_StationsAdapterFactory implements Factory<RxUniversalAdapter> {
  private final MainActivity.Component.Module module;

  /**
   * Resolved on each get(). If the provider is unscoped, each adapter receives its own holder
   * manager.
   */
  private final Provider<StationItemHolderManager> stationItemHolderManagerProvider;

  public MainActivity_Component_Module_StationsAdapterFactory(MainActivity.Component.Module module,
      Provider<StationItemHolderManager> stationItemHolderManagerProvider) {
    this.module = module;
    this.stationItemHolderManagerProvider = stationItemHolderManagerProvider;
  }

  @Override
  public RxUniversalAdapter get() {
    return provideInstance(module, stationItemHolderManagerProvider);
  }

  public static RxUniversalAdapter provideInstance(MainActivity.Component.Module module,
      Provider<StationItemHolderManager> stationItemHolderManagerProvider) {
    // The holder manager is obtained before the module method runs, so any failure in building it
    // surfaces here rather than inside stationsAdapter.
    return proxyStationsAdapter(module, stationItemHolderManagerProvider.get());
  }

  public static MainActivity_Component_Module_StationsAdapterFactory create(
      MainActivity.Component.Module module,
      Provider<StationItemHolderManager> stationItemHolderManagerProvider) {
    return new MainActivity_Component_Module_StationsAdapterFactory(module, stationItemHolderManagerProvider);
  }

  public static RxUniversalAdapter proxyStationsAdapter(MainActivity.Component.Module instance,
      StationItemHolderManager stationItemHolderManager) {
    // A null adapter from the module is rejected with a NullPointerException carrying this
    // message, not returned to the consumer.
    return Preconditions.checkNotNull(instance.stationsAdapter(stationItemHolderManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
