/*
 * Builds ChangeProtocolItemHolderManager objects from a Context obtained through a Provider. get()
 * goes through provideInstance, which reads the provider and passes the Context to the
 * constructor, so every get() returns a new manager.
 */
package android.weltanor.io.patients;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeProtocolItemHolderManager_Factory implements Factory<ChangeProtocolItemHolderManager> {
  private final Provider<Context> contextProvider;

  public ChangeProtocolItemHolderManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChangeProtocolItemHolderManager get() {
    return provideInstance(contextProvider);
  }

  public static ChangeProtocolItemHolderManager provideInstance(Provider<Context> contextProvider) {
    // The Context is read on each call, so managers built at different times may receive different
    // Context instances if the provider changes what it returns.
    return new ChangeProtocolItemHolderManager(contextProvider.get());
  }

  public static ChangeProtocolItemHolderManager_Factory create(
      Provider<Context> contextProvider) {
    return new ChangeProtocolItemHolderManager_Factory(contextProvider);
  }

  /**
   * Takes a Context directly, for callers that already hold one and have no Provider.
   */
  public static ChangeProtocolItemHolderManager newChangeProtocolItemHolderManager(Context context) {
    return new ChangeProtocolItemHolderManager(context);
  }
}
