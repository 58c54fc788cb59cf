/*
 * Builds an RxUniversalAdapter from five item holder managers, each pulled from its own provider,
 * and hands them to the module's provideAdapter method. get() forwards its stored module and
 * providers to provideInstance. That method resolves every provider and passes the values to
 * proxyProvideAdapter, which calls the module and rejects a null result. The static create and
 * provideInstance methods let callers build or use the factory without a pre-existing instance. No
 * result is stored, so every get() asks each provider and the module anew.
 */
package android.weltanor.io.history;

import android.weltanor.io.internals.EmptyItemHolderManager;
import android.weltanor.io.internals.LoadMoreItemHolderManager;
import android.weltanor.io.reactive.RxUniversalAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each field is final and set once in the constructor, so one factory always serves the same
 * module and providers.
 */
public final class DiaperChangeHistoryActivity_Component_Module_ProvideAdapterFactory implements Factory<RxUniversalAdapter> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  private final Provider<EmptyItemHolderManager> emptyItemHolderManagerProvider;

  private final Provider<ChangeHistoryNoMoreEventsItemManager> changeHistoryNoMoreEventsItemManagerProvider;

  private final Provider<ChangeHistoryMonthItemHolderManager> changeHistoryMonthItemHolderManagerProvider;

  private final Provider<ChangeDayItemHolderManager> changeDayItemHolderManagerProvider;

  private final Provider<LoadMoreItemHolderManager> loadMoreItemHolderManagerProvider;

  /**
   * Stores the references as given without null checks, so a null module or provider only shows up
   * as a NullPointerException when get() runs.
   */
  public DiaperChangeHistoryActivity_Component_Module_ProvideAdapterFactory(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<EmptyItemHolderManager> emptyItemHolderManagerProvider,
      Provider<ChangeHistoryNoMoreEventsItemManager> changeHistoryNoMoreEventsItemManagerProvider,
      Provider<ChangeHistoryMonthItemHolderManager> changeHistoryMonthItemHolderManagerProvider,
      Provider<ChangeDayItemHolderManager> changeDayItemHolderManagerProvider,
      Provider<LoadMoreItemHolderManager> loadMoreItemHolderManagerProvider) {
    this.module = module;
    this.emptyItemHolderManagerProvider = emptyItemHolderManagerProvider;
    this.changeHistoryNoMoreEventsItemManagerProvider = changeHistoryNoMoreEventsItemManagerProvider;
    this.changeHistoryMonthItemHolderManagerProvider = changeHistoryMonthItemHolderManagerProvider;
    this.changeDayItemHolderManagerProvider = changeDayItemHolderManagerProvider;
    this.loadMoreItemHolderManagerProvider = loadMoreItemHolderManagerProvider;
  }

  @Override
  public RxUniversalAdapter get() {
    // Passes the stored fields, so the instance and static routes behave the same.
    return provideInstance(module, emptyItemHolderManagerProvider, changeHistoryNoMoreEventsItemManagerProvider, changeHistoryMonthItemHolderManagerProvider, changeDayItemHolderManagerProvider, loadMoreItemHolderManagerProvider);
  }

  public static RxUniversalAdapter provideInstance(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<EmptyItemHolderManager> emptyItemHolderManagerProvider,
      Provider<ChangeHistoryNoMoreEventsItemManager> changeHistoryNoMoreEventsItemManagerProvider,
      Provider<ChangeHistoryMonthItemHolderManager> changeHistoryMonthItemHolderManagerProvider,
      Provider<ChangeDayItemHolderManager> changeDayItemHolderManagerProvider,
      Provider<LoadMoreItemHolderManager> loadMoreItemHolderManagerProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in parameter order:
    // empty, no-more-events, month, day, then load more. If one throws, the ones after it are
    // never asked.
    return proxyProvideAdapter(module, emptyItemHolderManagerProvider.get(), changeHistoryNoMoreEventsItemManagerProvider.get(), changeHistoryMonthItemHolderManagerProvider.get(), changeDayItemHolderManagerProvider.get(), loadMoreItemHolderManagerProvider.get());
  }

  public static DiaperChangeHistoryActivity_Component_Module_ProvideAdapterFactory create(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<EmptyItemHolderManager> emptyItemHolderManagerProvider,
      Provider<ChangeHistoryNoMoreEventsItemManager> changeHistoryNoMoreEventsItemManagerProvider,
      Provider<ChangeHistoryMonthItemHolderManager> changeHistoryMonthItemHolderManagerProvider,
      Provider<ChangeDayItemHolderManager> changeDayItemHolderManagerProvider,
      Provider<LoadMoreItemHolderManager> loadMoreItemHolderManagerProvider) {
    return new DiaperChangeHistoryActivity_Component_Module_ProvideAdapterFactory(module, emptyItemHolderManagerProvider, changeHistoryNoMoreEventsItemManagerProvider, changeHistoryMonthItemHolderManagerProvider, changeDayItemHolderManagerProvider, loadMoreItemHolderManagerProvider);
  }

  /**
   * Takes already resolved managers, letting a caller that already holds the instances skip the
   * providers entirely.
   */
  public static RxUniversalAdapter proxyProvideAdapter(
      DiaperChangeHistoryActivity.Component.Module module,
      EmptyItemHolderManager emptyItemHolderManager,
      ChangeHistoryNoMoreEventsItemManager changeHistoryNoMoreEventsItemManager,
      ChangeHistoryMonthItemHolderManager changeHistoryMonthItemHolderManager,
      ChangeDayItemHolderManager changeDayItemHolderManager,
      LoadMoreItemHolderManager loadMoreItemHolderManager) {
    // The module's result is checked here, so a module that returns null fails with a
    // NullPointerException carrying this message at injection time.
    return Preconditions.checkNotNull(module.provideAdapter(emptyItemHolderManager, changeHistoryNoMoreEventsItemManager, changeHistoryMonthItemHolderManager, changeDayItemHolderManager, loadMoreItemHolderManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
