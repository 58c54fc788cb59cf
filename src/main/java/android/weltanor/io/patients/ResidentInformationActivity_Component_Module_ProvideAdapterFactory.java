/*
 * Assembles an RxUniversalAdapter from eight item holder managers (empty, header, notes, change
 * protocol, last diaper change, last stool event, events history and clips) by passing one
 * instance of each to the module's provideAdapter method. The constructor or create stores the
 * module and the eight providers. get forwards them to provideInstance, which resolves every
 * provider and then calls proxyProvideAdapter, which calls the module and rejects null. Nothing is
 * cached, so each get() resolves all eight providers again and builds a new adapter through the
 * module.
 */
package android.weltanor.io.patients;

import android.weltanor.io.internals.EmptyItemHolderManager;
import android.weltanor.io.reactive.RxUniversalAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResidentInformationActivity_Component_Module_ProvideAdapterFactory implements Factory<RxUniversalAdapter> {
  /**
   * The module's provideAdapter receives every manager at once, and this single module object
   * serves all calls.
   */
  private final ResidentInformationActivity.Component.Module module;

  /**
   * The eight provider fields are kept in the same order as provideAdapter's parameters, and every
   * method below passes them positionally in that order.
   */
  private final Provider<EmptyItemHolderManager> emptyItemHolderManagerProvider;

  private final Provider<HeaderItemHolderManager> headerItemHolderManagerProvider;

  private final Provider<NotesItemHolderManager> notesItemHolderManagerProvider;

  private final Provider<ChangeProtocolItemHolderManager> changeProtocolItemHolderManagerProvider;

  private final Provider<LastDiaperChangeItemHolderManager> lastDiaperChangeItemHolderManagerProvider;

  private final Provider<LastStoolEventItemHolderManager> lastStoolEventItemHolderManagerProvider;

  private final Provider<EventsHistoryItemHolderManager> eventsHistoryItemHolderManagerProvider;

  private final Provider<ClipsItemHolderManager> clipsItemHolderManagerProvider;

  /**
   * Only references are stored here; no provider is called until get() runs.
   */
  public ResidentInformationActivity_Component_Module_ProvideAdapterFactory(
      ResidentInformationActivity.Component.Module module,
      Provider<EmptyItemHolderManager> emptyItemHolderManagerProvider,
      Provider<HeaderItemHolderManager> headerItemHolderManagerProvider,
      Provider<NotesItemHolderManager> notesItemHolderManagerProvider,
      Provider<ChangeProtocolItemHolderManager> changeProtocolItemHolderManagerProvider,
      Provider<LastDiaperChangeItemHolderManager> lastDiaperChangeItemHolderManagerProvider,
      Provider<LastStoolEventItemHolderManager> lastStoolEventItemHolderManagerProvider,
      Provider<EventsHistoryItemHolderManager> eventsHistoryItemHolderManagerProvider,
      Provider<ClipsItemHolderManager> clipsItemHolderManagerProvider) {
    this.module = module;
    this.emptyItemHolderManagerProvider = emptyItemHolderManagerProvider;
    this.headerItemHolderManagerProvider = headerItemHolderManagerProvider;
    this.notesItemHolderManagerProvider = notesItemHolderManagerProvider;
    this.changeProtocolItemHolderManagerProvider = changeProtocolItemHolderManagerProvider;
    this.lastDiaperChangeItemHolderManagerProvider = lastDiaperChangeItemHolderManagerProvider;
    this.lastStoolEventItemHolderManagerProvider = lastStoolEventItemHolderManagerProvider;
    this.eventsHistoryItemHolderManagerProvider = eventsHistoryItemHolderManagerProvider;
    this.clipsItemHolderManagerProvider = clipsItemHolderManagerProvider;
  }

  @Override
  public RxUniversalAdapter get() {
    // This call passes the stored fields unchanged, so the static provideInstance can also be used
    // without a factory object.
    return provideInstance(module, emptyItemHolderManagerProvider, headerItemHolderManagerProvider, notesItemHolderManagerProvider, changeProtocolItemHolderManagerProvider, lastDiaperChangeItemHolderManagerProvider, lastStoolEventItemHolderManagerProvider, eventsHistoryItemHolderManagerProvider, clipsItemHolderManagerProvider);
  }

  public static RxUniversalAdapter provideInstance(
      ResidentInformationActivity.Component.Module module,
      Provider<EmptyItemHolderManager> emptyItemHolderManagerProvider,
      Provider<HeaderItemHolderManager> headerItemHolderManagerProvider,
      Provider<NotesItemHolderManager> notesItemHolderManagerProvider,
      Provider<ChangeProtocolItemHolderManager> changeProtocolItemHolderManagerProvider,
      Provider<LastDiaperChangeItemHolderManager> lastDiaperChangeItemHolderManagerProvider,
      Provider<LastStoolEventItemHolderManager> lastStoolEventItemHolderManagerProvider,
      Provider<EventsHistoryItemHolderManager> eventsHistoryItemHolderManagerProvider,
      Provider<ClipsItemHolderManager> clipsItemHolderManagerProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in order from empty to
    // clips, and all eight are resolved before the module method runs. An exception from any
    // provider stops the sequence, and the module is then never called.
    return proxyProvideAdapter(module, emptyItemHolderManagerProvider.get(), headerItemHolderManagerProvider.get(), notesItemHolderManagerProvider.get(), changeProtocolItemHolderManagerProvider.get(), lastDiaperChangeItemHolderManagerProvider.get(), lastStoolEventItemHolderManagerProvider.get(), eventsHistoryItemHolderManagerProvider.get(), clipsItemHolderManagerProvider.get());
  }

  /**
   * This static path builds an equivalent factory to the constructor, with the same eight
   * providers in the same order.
   */
  public static ResidentInformationActivity_Component_Module_ProvideAdapterFactory create(
      ResidentInformationActivity.Component.Module module,
      Provider<EmptyItemHolderManager> emptyItemHolderManagerProvider,
      Provider<HeaderItemHolderManager> headerItemHolderManagerProvider,
      Provider<NotesItemHolderManager> notesItemHolderManagerProvider,
      Provider<ChangeProtocolItemHolderManager> changeProtocolItemHolderManagerProvider,
      Provider<LastDiaperChangeItemHolderManager> lastDiaperChangeItemHolderManagerProvider,
      Provider<LastStoolEventItemHolderManager> lastStoolEventItemHolderManagerProvider,
      Provider<EventsHistoryItemHolderManager> eventsHistoryItemHolderManagerProvider,
      Provider<ClipsItemHolderManager> clipsItemHolderManagerProvider) {
    return new ResidentInformationActivity_Component_Module_ProvideAdapterFactory(module, emptyItemHolderManagerProvider, headerItemHolderManagerProvider, notesItemHolderManagerProvider, changeProtocolItemHolderManagerProvider, lastDiaperChangeItemHolderManagerProvider, lastStoolEventItemHolderManagerProvider, eventsHistoryItemHolderManagerProvider, clipsItemHolderManagerProvider);
  }

  /**
   * Takes managers that are already resolved, so it can build the adapter without any providers.
   */
  public static RxUniversalAdapter proxyProvideAdapter(
      ResidentInformationActivity.Component.Module instance,
      EmptyItemHolderManager emptyItemHolderManager,
      HeaderItemHolderManager headerItemHolderManager,
      NotesItemHolderManager notesItemHolderManager,
      ChangeProtocolItemHolderManager changeProtocolItemHolderManager,
      LastDiaperChangeItemHolderManager lastDiaperChangeItemHolderManager,
      LastStoolEventItemHolderManager lastStoolEventItemHolderManager,
      EventsHistoryItemHolderManager eventsHistoryItemHolderManager,
      ClipsItemHolderManager clipsItemHolderManager) {
    // If provideAdapter returns null, checkNotNull throws NullPointerException with this message
    // instead of passing the null on.
    return Preconditions.checkNotNull(instance.provideAdapter(emptyItemHolderManager, headerItemHolderManager, notesItemHolderManager, changeProtocolItemHolderManager, lastDiaperChangeItemHolderManager, lastStoolEventItemHolderManager, eventsHistoryItemHolderManager, clipsItemHolderManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
