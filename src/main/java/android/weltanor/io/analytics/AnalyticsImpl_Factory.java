/*
 * Builds AnalyticsImpl objects for dependency injection: get() asks the stored provider for a
 * FirebaseAnalytics and passes it to the AnalyticsImpl constructor, so each call creates a new
 * AnalyticsImpl.
 */
package android.weltanor.io.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsImpl_Factory implements Factory<AnalyticsImpl> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AnalyticsImpl_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AnalyticsImpl get() {
    return provideInstance(firebaseAnalyticsProvider);
  }

  /**
   * Calls firebaseAnalyticsProvider.get() on every invocation; this class keeps no instance, so
   * any reuse of FirebaseAnalytics depends on the provider.
   */
  public static AnalyticsImpl provideInstance(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsImpl(firebaseAnalyticsProvider.get());
  }

  public static AnalyticsImpl_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsImpl_Factory(firebaseAnalyticsProvider);
  }

  /**
   * For callers that already hold a FirebaseAnalytics and need no provider.
   */
  public static AnalyticsImpl newAnalyticsImpl(FirebaseAnalytics firebaseAnalytics) {
    return new AnalyticsImpl(firebaseAnalytics);
  }
}
