/*
 * Supplies a Kotlin Function0<Boolean>, a no-argument function returning Boolean, obtained from
 * AndroidImplModule.hasNetwork with a Context taken from contextProvider.
 */
package android.weltanor.io.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class AndroidImplModule_HasNetworkFactory implements Factory<Function0<Boolean>> {
  private final AndroidImplModule module;

  private final Provider<Context> contextProvider;

  public AndroidImplModule_HasNetworkFactory(
      AndroidImplModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Function0<Boolean> get() {
    return provideInstance(module, contextProvider);
  }

  /**
   * The Context is resolved when the function is built, not when it is invoked; what the function
   * does when called depends on AndroidImplModule.hasNetwork.
   */
  public static Function0<Boolean> provideInstance(
      AndroidImplModule module, Provider<Context> contextProvider) {
    return proxyHasNetwork(module, contextProvider.get());
  }

  public static AndroidImplModule_HasNetworkFactory create(
      AndroidImplModule module, Provider<Context> contextProvider) {
    return new AndroidImplModule_HasNetworkFactory(module, contextProvider);
  }

  /**
   * checkNotNull rejects a null function from hasNetwork by throwing a NullPointerException.
   */
  public static Function0<Boolean> proxyHasNetwork(AndroidImplModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.hasNetwork(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
