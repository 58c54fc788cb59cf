/*
 * Supplies an Observable<Unit> of fab actions by passing the current AppCompatActivity to the
 * module's fabActionObservable method. create or the constructor stores the module and the
 * activity provider. get runs provideInstance, which resolves the activity and hands it to the
 * null-checking proxy.
 */
package android.weltanor.io.patients;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class ResidentInformationActivity_Component_Module_FabActionObservableFactory implements Factory<Observable<Unit>> {
  /**
   * This module object is fixed at construction and builds the stream on each request.
   */
  private final ResidentInformationActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public ResidentInformationActivity_Component_Module_FabActionObservableFactory(
      ResidentInformationActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Observable<Unit> get() {
    // Every call resolves the activity again and asks the module for a stream again; nothing is
    // kept between calls.
    return provideInstance(module, activityProvider);
  }

  public static Observable<Unit> provideInstance(
      ResidentInformationActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return proxyFabActionObservable(module, activityProvider.get());
  }

  public static ResidentInformationActivity_Component_Module_FabActionObservableFactory create(
      ResidentInformationActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return new ResidentInformationActivity_Component_Module_FabActionObservableFactory(module, activityProvider);
  }

  public static Observable<Unit> proxyFabActionObservable(
      ResidentInformationActivity.Component.Module instance, AppCompatActivity activity) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of returning.
    return Preconditions.checkNotNull(instance.fabActionObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
