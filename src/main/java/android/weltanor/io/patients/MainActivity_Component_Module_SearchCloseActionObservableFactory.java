/*
 * Supplies an Observable<Unit> for the search-close action, built by the module's
 * searchCloseActionObservable method from the activity that activityProvider returns. The work
 * runs in three static steps. create stores the inputs, provideInstance resolves the activity, and
 * proxySearchCloseActionObservable calls the module and fails with NullPointerException on a null
 * result.
 */
package android.weltanor.io.patients;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class MainActivity_Component_Module_SearchCloseActionObservableFactory implements Factory<Observable<Unit>> {
  /**
   * Shared by every get() on this factory. Only the activity is looked up again on each call.
   */
  private final MainActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public MainActivity_Component_Module_SearchCloseActionObservableFactory(
      MainActivity.Component.Module module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Observable<Unit> get() {
    return provideInstance(module, activityProvider);
  }

  public static Observable<Unit> provideInstance(MainActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return proxySearchCloseActionObservable(module, activityProvider.get());
  }

  public static MainActivity_Component_Module_SearchCloseActionObservableFactory create(
      MainActivity.Component.Module module, Provider<AppCompatActivity> activityProvider) {
    return new MainActivity_Component_Module_SearchCloseActionObservableFactory(module, activityProvider);
  }

  public static Observable<Unit> proxySearchCloseActionObservable(
      MainActivity.Component.Module instance, AppCompatActivity activity) {
    // The module method is not marked nullable, so a null return is treated as an error with this
    // message instead of being passed on to the consumer.
    return Preconditions.checkNotNull(instance.searchCloseActionObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
