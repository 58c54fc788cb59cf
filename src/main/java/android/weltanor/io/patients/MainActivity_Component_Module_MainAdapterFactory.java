/*
 * Builds MainActivity's RxUniversalAdapter by handing four item managers to the module's
 * mainAdapter: an EmptyItemHolderManager, a LoadMoreItemHolderManager, a PatientItemHolderManager
 * and a PatientsPlaceholderItemManager. get() hands off to provideInstance, which resolves each
 * provider in turn and calls proxyMainAdapter. That method does the module call and rejects null.
 * create() stores the module and all four providers in a new factory.
 */
package android.weltanor.io.patients;

import android.weltanor.io.internals.EmptyItemHolderManager;
import android.weltanor.io.internals.LoadMoreItemHolderManager;
import android.weltanor.io.reactive.RxUniversalAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivity_Component_Module_MainAdapterFactory implements Factory<RxUniversalAdapter> {
  private final MainActivity.Component.Module module;

  /**
   * Source of the EmptyItemHolderManager passed as mainAdapter's first manager argument.
   */
  private final Provider<EmptyItemHolderManager> emptyItemHolderManagerProvider;

  /**
   * Source of the LoadMoreItemHolderManager passed as the second manager argument.
   */
  private final Provider<LoadMoreItemHolderManager> loadMoreItemHolderManagerProvider;

  /**
   * Source of the PatientItemHolderManager passed as the third manager argument.
   */
  private final Provider<PatientItemHolderManager> patientItemHolderManagerProvider;

  /**
   * Source of the PatientsPlaceholderItemManager passed as the fourth manager argument.
   */
  private final Provider<PatientsPlaceholderItemManager> patientsPlaceholderItemManagerProvider;

  public MainActivity_Component_Module_MainAdapterFactory(MainActivity.Component.Module module,
      Provider<EmptyItemHolderManager> emptyItemHolderManagerProvider,
      Provider<LoadMoreItemHolderManager> loadMoreItemHolderManagerProvider,
      Provider<PatientItemHolderManager> patientItemHolderManagerProvider,
      Provider<PatientsPlaceholderItemManager> patientsPlaceholderItemManagerProvider) {
    this.module = module;
    this.emptyItemHolderManagerProvider = emptyItemHolderManagerProvider;
    this.loadMoreItemHolderManagerProvider = loadMoreItemHolderManagerProvider;
    this.patientItemHolderManagerProvider = patientItemHolderManagerProvider;
    this.patientsPlaceholderItemManagerProvider = patientsPlaceholderItemManagerProvider;
  }

  @Override
  public RxUniversalAdapter get() {
    // The factory keeps no adapter, so every call resolves all four managers again and asks the
    // module for a new adapter.
    return provideInstance(module, emptyItemHolderManagerProvider, loadMoreItemHolderManagerProvider, patientItemHolderManagerProvider, patientsPlaceholderItemManagerProvider);
  }

  public static RxUniversalAdapter provideInstance(MainActivity.Component.Module module,
      Provider<EmptyItemHolderManager> emptyItemHolderManagerProvider,
      Provider<LoadMoreItemHolderManager> loadMoreItemHolderManagerProvider,
      Provider<PatientItemHolderManager> patientItemHolderManagerProvider,
      Provider<PatientsPlaceholderItemManager> patientsPlaceholderItemManagerProvider) {
    // Left-to-right argument evaluation fixes the provider order: empty, load-more, patient, then
    // placeholder. If one provider throws, the ones after it are not queried and no adapter is
    // built.
    return proxyMainAdapter(module, emptyItemHolderManagerProvider.get(), loadMoreItemHolderManagerProvider.get(), patientItemHolderManagerProvider.get(), patientsPlaceholderItemManagerProvider.get());
  }

  public static MainActivity_Component_Module_MainAdapterFactory create(
      MainActivity.Component.Module module,
      Provider<EmptyItemHolderManager> emptyItemHolderManagerProvider,
      Provider<LoadMoreItemHolderManager> loadMoreItemHolderManagerProvider,
      Provider<PatientItemHolderManager> patientItemHolderManagerProvider,
      Provider<PatientsPlaceholderItemManager> patientsPlaceholderItemManagerProvider) {
    return new MainActivity_Component_Module_MainAdapterFactory(module, emptyItemHolderManagerProvider, loadMoreItemHolderManagerProvider, patientItemHolderManagerProvider, patientsPlaceholderItemManagerProvider);
  }

  public static RxUniversalAdapter proxyMainAdapter(MainActivity.Component.Module instance,
      EmptyItemHolderManager emptyItemHolderManager,
      LoadMoreItemHolderManager loadMoreItemHolderManager,
      PatientItemHolderManager patientItemHolderManager,
      PatientsPlaceholderItemManager patientsPlaceholderItemManager) {
    // A null adapter from the module is rejected with a NullPointerException that carries the
    // fixed message.
    return Preconditions.checkNotNull(instance.mainAdapter(emptyItemHolderManager, loadMoreItemHolderManager, patientItemHolderManager, patientsPlaceholderItemManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
