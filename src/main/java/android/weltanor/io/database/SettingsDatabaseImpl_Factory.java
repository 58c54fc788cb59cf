/*
 * Builds SettingsDatabaseImpl objects for Dagger from an injected Context provider; get() and
 * provideInstance() resolve the Context at call time, while newSettingsDatabaseImpl() takes a
 * Context the caller already holds.
 */
package android.weltanor.io.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsDatabaseImpl_Factory implements Factory<SettingsDatabaseImpl> {
  private final Provider<Context> contextProvider;

  public SettingsDatabaseImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsDatabaseImpl get() {
    // Each call asks the provider for a Context and constructs a new SettingsDatabaseImpl; nothing
    // is cached in this factory.
    return provideInstance(contextProvider);
  }

  public static SettingsDatabaseImpl provideInstance(Provider<Context> contextProvider) {
    return new SettingsDatabaseImpl(contextProvider.get());
  }

  public static SettingsDatabaseImpl_Factory create(Provider<Context> contextProvider) {
    return new SettingsDatabaseImpl_Factory(contextProvider);
  }

  public static SettingsDatabaseImpl newSettingsDatabaseImpl(Context context) {
    return new SettingsDatabaseImpl(context);
  }
}
