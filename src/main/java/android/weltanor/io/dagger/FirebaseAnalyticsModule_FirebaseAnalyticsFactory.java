/*
 * Supplies a FirebaseAnalytics instance, the type AnalyticsImpl_Factory takes through its
 * provider. get() reads a Context from contextProvider and passes it to
 * FirebaseAnalyticsModule.firebaseAnalytics.
 */
package android.weltanor.io.dagger;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseAnalyticsModule_FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final FirebaseAnalyticsModule module;

  private final Provider<Context> contextProvider;

  /**
   * Stores both arguments without checking them; a null module or provider surfaces only when
   * get() runs.
   */
  public FirebaseAnalyticsModule_FirebaseAnalyticsFactory(
      FirebaseAnalyticsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideInstance(module, contextProvider);
  }

  public static FirebaseAnalytics provideInstance(
      FirebaseAnalyticsModule module, Provider<Context> contextProvider) {
    return proxyFirebaseAnalytics(module, contextProvider.get());
  }

  public static FirebaseAnalyticsModule_FirebaseAnalyticsFactory create(
      FirebaseAnalyticsModule module, Provider<Context> contextProvider) {
    return new FirebaseAnalyticsModule_FirebaseAnalyticsFactory(module, contextProvider);
  }

  /**
   * checkNotNull makes a null from firebaseAnalytics(context) throw a NullPointerException with
   * the message below instead of being injected.
   */
  public static FirebaseAnalytics proxyFirebaseAnalytics(
      FirebaseAnalyticsModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.firebaseAnalytics(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
