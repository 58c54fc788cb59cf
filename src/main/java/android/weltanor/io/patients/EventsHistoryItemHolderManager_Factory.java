/*
 * Supplies the events-history item holder manager to the injection graph. `create` always returns
 * one shared factory, while `get` and both static methods each construct a fresh manager with no
 * dependencies.
 */
package android.weltanor.io.patients;

import dagger.internal.Factory;

public final class EventsHistoryItemHolderManager_Factory implements Factory<EventsHistoryItemHolderManager> {
  private static final EventsHistoryItemHolderManager_Factory INSTANCE = new EventsHistoryItemHolderManager_Factory();

  @Override
  public EventsHistoryItemHolderManager get() {
    return provideInstance();
  }

  public static EventsHistoryItemHolderManager provideInstance() {
    return new EventsHistoryItemHolderManager();
  }

  public static EventsHistoryItemHolderManager_Factory create() {
    return INSTANCE;
  }

  public static EventsHistoryItemHolderManager newEventsHistoryItemHolderManager() {
    return new EventsHistoryItemHolderManager();
  }
}
