/*
 * Supplies the close action stream, as Observable<Unit>, by calling the module's
 * closeActionObservable() with the activity taken from the provider. get() delegates to
 * provideInstance() and then to the proxy method, which turns a null return into a
 * NullPointerException. The factory is not scoped, so each get() asks the module again.
 */
package android.weltanor.io.history;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class DiaperChangeHistoryActivity_Component_Module_CloseActionObservableFactory implements Factory<Observable<Unit>> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public DiaperChangeHistoryActivity_Component_Module_CloseActionObservableFactory(DiaperChangeHistoryActivity.Component.Module module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Observable<Unit> get() {
    return provideInstance(module, activityProvider);
  }

  // The static form lets callers supply any activity provider without creating a factory instance.
  public static Observable<Unit> provideInstance(DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return proxyCloseActionObservable(module, activityProvider.get());
  }

  public static DiaperChangeHistoryActivity_Component_Module_CloseActionObservableFactory create(DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return new DiaperChangeHistoryActivity_Component_Module_CloseActionObservableFactory(module, activityProvider);
  }

  // The null check is what keeps a missing stream from reaching the presenter as null.
  public static Observable<Unit> proxyCloseActionObservable(
      DiaperChangeHistoryActivity.Component.Module instance, AppCompatActivity activity) {
    return Preconditions.checkNotNull(instance.closeActionObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
