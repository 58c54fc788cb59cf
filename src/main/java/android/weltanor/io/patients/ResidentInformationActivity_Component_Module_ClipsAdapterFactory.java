/*
 * Supplies an RxUniversalAdapter for the resident information screen by passing a
 * ClipItemHolderManager to the module's clipsAdapter method. get() goes through provideInstance,
 * which fetches the holder manager from its provider and calls proxyClipsAdapter. That proxy
 * throws NullPointerException if the module returns null, so consumers never see a null adapter.
 */
package android.weltanor.io.patients;

import android.weltanor.io.reactive.RxUniversalAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResidentInformationActivity_Component_Module_ClipsAdapterFactory implements Factory<RxUniversalAdapter> {
  private final ResidentInformationActivity.Component.Module module;

  /**
   * Resolved once per get(). With an unscoped provider, each adapter built here gets its own
   * holder manager.
   */
  private final Provider<ClipItemHolderManager> clipItemHolderManagerProvider;

  public ResidentInformationActivity_Component_Module_ClipsAdapterFactory(
      ResidentInformationActivity.Component.Module module,
      Provider<ClipItemHolderManager> clipItemHolderManagerProvider) {
    this.module = module;
    this.clipItemHolderManagerProvider = clipItemHolderManagerProvider;
  }

  @Override
  public RxUniversalAdapter get() {
    return provideInstance(module, clipItemHolderManagerProvider);
  }

  public static RxUniversalAdapter provideInstance(
      ResidentInformationActivity.Component.Module module,
      Provider<ClipItemHolderManager> clipItemHolderManagerProvider) {
    // The holder manager is built before the module method is called, so errors from its
    // construction surface at this step.
    return proxyClipsAdapter(module, clipItemHolderManagerProvider.get());
  }

  public static ResidentInformationActivity_Component_Module_ClipsAdapterFactory create(
      ResidentInformationActivity.Component.Module module,
      Provider<ClipItemHolderManager> clipItemHolderManagerProvider) {
    return new ResidentInformationActivity_Component_Module_ClipsAdapterFactory(module, clipItemHolderManagerProvider);
  }

  public static RxUniversalAdapter proxyClipsAdapter(
      ResidentInformationActivity.Component.Module instance,
      ClipItemHolderManager clipItemHolderManager) {
    // Callers that already hold a holder manager can call this directly. The null check on the
    // module's result still applies.
    return Preconditions.checkNotNull(instance.clipsAdapter(clipItemHolderManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
