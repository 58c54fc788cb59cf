/*
 * Builds the data RxUniversalAdapter by passing three item holder managers to the module's
 * dataAdapter method: an EmptyItemHolderManager, a ChangeHistoryDataPlaceholderItemManager and a
 * ChangeHistoryDataItemHolderManager. The constructor only stores the module and the three
 * providers; nothing is resolved until get(). get() forwards to provideInstance, which calls each
 * provider's get() and hands the results to proxyDataAdapter, which calls the module and throws
 * when it returns null. No instance is cached, so each get() yields whatever the module returns
 * for freshly resolved managers.
 */
package android.weltanor.io.history;

import android.weltanor.io.internals.EmptyItemHolderManager;
import android.weltanor.io.reactive.RxUniversalAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiaperChangeHistoryActivity_Component_Module_DataAdapterFactory implements Factory<RxUniversalAdapter> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  private final Provider<EmptyItemHolderManager> emptyItemHolderManagerProvider;

  private final Provider<ChangeHistoryDataPlaceholderItemManager> changeHistoryDataPlaceholderItemManagerProvider;

  private final Provider<ChangeHistoryDataItemHolderManager> changeHistoryDataItemHolderManagerProvider;

  public DiaperChangeHistoryActivity_Component_Module_DataAdapterFactory(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<EmptyItemHolderManager> emptyItemHolderManagerProvider,
      Provider<ChangeHistoryDataPlaceholderItemManager> changeHistoryDataPlaceholderItemManagerProvider,
      Provider<ChangeHistoryDataItemHolderManager> changeHistoryDataItemHolderManagerProvider) {
    this.module = module;
    this.emptyItemHolderManagerProvider = emptyItemHolderManagerProvider;
    this.changeHistoryDataPlaceholderItemManagerProvider = changeHistoryDataPlaceholderItemManagerProvider;
    this.changeHistoryDataItemHolderManagerProvider = changeHistoryDataItemHolderManagerProvider;
  }

  @Override
  public RxUniversalAdapter get() {
    return provideInstance(module, emptyItemHolderManagerProvider, changeHistoryDataPlaceholderItemManagerProvider, changeHistoryDataItemHolderManagerProvider);
  }

  public static RxUniversalAdapter provideInstance(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<EmptyItemHolderManager> emptyItemHolderManagerProvider,
      Provider<ChangeHistoryDataPlaceholderItemManager> changeHistoryDataPlaceholderItemManagerProvider,
      Provider<ChangeHistoryDataItemHolderManager> changeHistoryDataItemHolderManagerProvider) {
    // Java evaluates arguments left to right, so the empty-item manager is resolved first, then
    // the placeholder manager, then the data item manager; a provider that throws stops the later
    // ones from being resolved and no adapter is built.
    return proxyDataAdapter(module, emptyItemHolderManagerProvider.get(), changeHistoryDataPlaceholderItemManagerProvider.get(), changeHistoryDataItemHolderManagerProvider.get());
  }

  public static DiaperChangeHistoryActivity_Component_Module_DataAdapterFactory create(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<EmptyItemHolderManager> emptyItemHolderManagerProvider,
      Provider<ChangeHistoryDataPlaceholderItemManager> changeHistoryDataPlaceholderItemManagerProvider,
      Provider<ChangeHistoryDataItemHolderManager> changeHistoryDataItemHolderManagerProvider) {
    return new DiaperChangeHistoryActivity_Component_Module_DataAdapterFactory(module, emptyItemHolderManagerProvider, changeHistoryDataPlaceholderItemManagerProvider, changeHistoryDataItemHolderManagerProvider);
  }

  public static RxUniversalAdapter proxyDataAdapter(
      DiaperChangeHistoryActivity.Component.Module instance,
      EmptyItemHolderManager emptyItemHolderManager,
      ChangeHistoryDataPlaceholderItemManager changeHistoryDataPlaceholderItemManager,
      ChangeHistoryDataItemHolderManager changeHistoryDataItemHolderManager) {
    // The message states the rule being enforced: a provider method not marked @Nullable may not
    // produce null, and checkNotNull turns a null from dataAdapter into a NullPointerException
    // here rather than later.
    return Preconditions.checkNotNull(instance.dataAdapter(emptyItemHolderManager, changeHistoryDataPlaceholderItemManager, changeHistoryDataItemHolderManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
