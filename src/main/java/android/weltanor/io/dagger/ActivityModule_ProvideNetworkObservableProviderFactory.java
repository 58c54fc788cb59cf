/*
 * Supplies a NetworkObservableProvider for injection. This factory depends on a Context provider
 * rather than an activity provider, so get() first resolves a Context and then calls
 * provideNetworkObservableProvider on the stored ActivityModule.
 */
package android.weltanor.io.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.weltanor.android.internal.NetworkObservableProvider;

import javax.inject.Provider;

public final class ActivityModule_ProvideNetworkObservableProviderFactory implements Factory<NetworkObservableProvider> {
  private final ActivityModule module;

  /**
   * Queried once per get() call; whatever Context it yields is what the module receives.
   */
  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideNetworkObservableProviderFactory(
      ActivityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkObservableProvider get() {
    return provideInstance(module, contextProvider);
  }

  public static NetworkObservableProvider provideInstance(
      ActivityModule module, Provider<Context> contextProvider) {
    return proxyProvideNetworkObservableProvider(module, contextProvider.get());
  }

  public static ActivityModule_ProvideNetworkObservableProviderFactory create(
      ActivityModule module, Provider<Context> contextProvider) {
    return new ActivityModule_ProvideNetworkObservableProviderFactory(module, contextProvider);
  }

  /**
   * Guards the module result with checkNotNull, so a null result fails at injection time as a
   * NullPointerException.
   */
  public static NetworkObservableProvider proxyProvideNetworkObservableProvider(
      ActivityModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideNetworkObservableProvider(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
