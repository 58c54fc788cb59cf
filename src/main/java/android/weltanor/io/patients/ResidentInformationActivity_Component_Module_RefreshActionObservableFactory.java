/*
 * Supplies an Observable<Unit> of refresh actions by passing the current AppCompatActivity to the
 * module's refreshActionObservable. get leads to provideInstance, which resolves the activity and
 * calls proxyRefreshActionObservable, and that proxy refuses a null stream from the module.
 */
package android.weltanor.io.patients;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class ResidentInformationActivity_Component_Module_RefreshActionObservableFactory implements Factory<Observable<Unit>> {
  /**
   * This module object is fixed for the factory's lifetime and builds a stream on each request.
   */
  private final ResidentInformationActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public ResidentInformationActivity_Component_Module_RefreshActionObservableFactory(
      ResidentInformationActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Observable<Unit> get() {
    // Each call resolves the activity again and asks the module for a new observable; nothing is
    // stored between calls.
    return provideInstance(module, activityProvider);
  }

  public static Observable<Unit> provideInstance(
      ResidentInformationActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return proxyRefreshActionObservable(module, activityProvider.get());
  }

  public static ResidentInformationActivity_Component_Module_RefreshActionObservableFactory create(
      ResidentInformationActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return new ResidentInformationActivity_Component_Module_RefreshActionObservableFactory(module, activityProvider);
  }

  public static Observable<Unit> proxyRefreshActionObservable(
      ResidentInformationActivity.Component.Module instance, AppCompatActivity activity) {
    // A null observable from the module makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.refreshActionObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
