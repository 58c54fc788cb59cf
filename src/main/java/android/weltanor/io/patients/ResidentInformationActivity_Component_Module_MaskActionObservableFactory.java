/*
 * Supplies an Observable<Unit> of mask actions from the module's maskActionObservable, given the
 * current AppCompatActivity. The path runs from get through provideInstance, which resolves the
 * activity, to proxyMaskActionObservable, which calls the module and refuses a null stream.
 */
package android.weltanor.io.patients;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class ResidentInformationActivity_Component_Module_MaskActionObservableFactory implements Factory<Observable<Unit>> {
  /**
   * This module object is kept for the factory's lifetime and is asked for a new stream on each
   * get().
   */
  private final ResidentInformationActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public ResidentInformationActivity_Component_Module_MaskActionObservableFactory(
      ResidentInformationActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Observable<Unit> get() {
    // The activity is looked up on each call rather than stored, so the factory holds only the
    // provider.
    return provideInstance(module, activityProvider);
  }

  public static Observable<Unit> provideInstance(
      ResidentInformationActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return proxyMaskActionObservable(module, activityProvider.get());
  }

  public static ResidentInformationActivity_Component_Module_MaskActionObservableFactory create(
      ResidentInformationActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return new ResidentInformationActivity_Component_Module_MaskActionObservableFactory(module, activityProvider);
  }

  public static Observable<Unit> proxyMaskActionObservable(
      ResidentInformationActivity.Component.Module instance, AppCompatActivity activity) {
    // A null result from maskActionObservable makes checkNotNull throw NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.maskActionObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
