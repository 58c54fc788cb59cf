/*
 * Supplies an Observable<String> produced by the module's searchQueryObservable method for the
 * activity that activityProvider returns. get() and provideInstance resolve the activity on each
 * call and hand it to proxySearchQueryObservable. That method throws NullPointerException when the
 * module returns null.
 */
package android.weltanor.io.patients;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class MainActivity_Component_Module_SearchQueryObservableFactory implements Factory<Observable<String>> {
  private final MainActivity.Component.Module module;

  /**
   * Queried in provideInstance, not in the constructor, so a factory can be created before the
   * activity is available.
   */
  private final Provider<AppCompatActivity> activityProvider;

  public MainActivity_Component_Module_SearchQueryObservableFactory(
      MainActivity.Component.Module module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Observable<String> get() {
    return provideInstance(module, activityProvider);
  }

  public static Observable<String> provideInstance(MainActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return proxySearchQueryObservable(module, activityProvider.get());
  }

  public static MainActivity_Component_Module_SearchQueryObservableFactory create(
      MainActivity.Component.Module module, Provider<AppCompatActivity> activityProvider) {
    return new MainActivity_Component_Module_SearchQueryObservableFactory(module, activityProvider);
  }

  public static Observable<String> proxySearchQueryObservable(MainActivity.Component.Module instance,
      AppCompatActivity activity) {
    // Each call asks the module for an observable again. No result is cached in this class.
    return Preconditions.checkNotNull(instance.searchQueryObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
