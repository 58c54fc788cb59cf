/*
 * Supplies an Observable<Unit> for the settings action by passing the activity from
 * activityProvider to the module's settingsActionObservable method. get() goes through
 * provideInstance to proxySettingsActionObservable. The proxy throws NullPointerException carrying
 * the given message if the module yields null, so consumers never receive a null observable.
 */
package android.weltanor.io.patients;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class MainActivity_Component_Module_SettingsActionObservableFactory implements Factory<Observable<Unit>> {
  private final MainActivity.Component.Module module;

  /**
   * Looked up once per get() call. Two calls therefore use whatever activity the provider returns
   * at each moment.
   */
  private final Provider<AppCompatActivity> activityProvider;

  public MainActivity_Component_Module_SettingsActionObservableFactory(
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
    return proxySettingsActionObservable(module, activityProvider.get());
  }

  public static MainActivity_Component_Module_SettingsActionObservableFactory create(
      MainActivity.Component.Module module, Provider<AppCompatActivity> activityProvider) {
    return new MainActivity_Component_Module_SettingsActionObservableFactory(module, activityProvider);
  }

  public static Observable<Unit> proxySettingsActionObservable(
      MainActivity.Component.Module instance, AppCompatActivity activity) {
    // Callers that already hold an activity can call this proxy directly and skip the provider
    // lookup. The null check still applies.
    return Preconditions.checkNotNull(instance.settingsActionObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
