/*
 * Supplies an Observable<Unit> for the create-note action by passing the activity from
 * activityProvider to the module's createNoteActionObservable method. get() delegates to
 * provideInstance, which resolves the activity and calls proxyCreateNoteActionObservable. That
 * last step throws NullPointerException carrying the given message when the module returns null.
 */
package android.weltanor.io.patients;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class ResidentInformationActivity_Component_Module_CreateNoteActionObservableFactory implements Factory<Observable<Unit>> {
  private final ResidentInformationActivity.Component.Module module;

  /**
   * Only the activity is looked up again on each get(). The module field is shared by every call
   * on this factory.
   */
  private final Provider<AppCompatActivity> activityProvider;

  public ResidentInformationActivity_Component_Module_CreateNoteActionObservableFactory(
      ResidentInformationActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Observable<Unit> get() {
    return provideInstance(module, activityProvider);
  }

  public static Observable<Unit> provideInstance(
      ResidentInformationActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    // No observable is cached. Each call asks the module for one again, using the activity current
    // at that moment.
    return proxyCreateNoteActionObservable(module, activityProvider.get());
  }

  public static ResidentInformationActivity_Component_Module_CreateNoteActionObservableFactory create(
      ResidentInformationActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return new ResidentInformationActivity_Component_Module_CreateNoteActionObservableFactory(module, activityProvider);
  }

  public static Observable<Unit> proxyCreateNoteActionObservable(
      ResidentInformationActivity.Component.Module instance, AppCompatActivity activity) {
    // Rejects a null result, because the module method is not declared nullable and consumers
    // subscribe without checking.
    return Preconditions.checkNotNull(instance.createNoteActionObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
