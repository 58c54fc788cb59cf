/*
 * Supplies the custom stool dialog's positive-action stream, an Observable<Unit>, from the
 * subcomponent module's positiveActionObservable for a View. get() goes through provideInstance,
 * which resolves the View and forwards it to proxyPositiveActionObservable. The proxy calls the
 * module and guards against null. Because nothing is cached, every get() reaches the module again.
 */
package android.weltanor.io.patients;

import android.view.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class CustomStoolDialog_Subcomponent_Module_PositiveActionObservableFactory implements Factory<Observable<Unit>> {
  private final CustomStoolDialog.Subcomponent.Module module;

  private final Provider<View> viewProvider;

  public CustomStoolDialog_Subcomponent_Module_PositiveActionObservableFactory(CustomStoolDialog.Subcomponent.Module module,
      Provider<View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public Observable<Unit> get() {
    return provideInstance(module, viewProvider);
  }

  public static Observable<Unit> provideInstance(CustomStoolDialog.Subcomponent.Module module,
      Provider<View> viewProvider) {
    // The View is read from the provider on each call, not captured when the factory is created.
    return proxyPositiveActionObservable(module, viewProvider.get());
  }

  public static CustomStoolDialog_Subcomponent_Module_PositiveActionObservableFactory create(
      CustomStoolDialog.Subcomponent.Module module, Provider<View> viewProvider) {
    return new CustomStoolDialog_Subcomponent_Module_PositiveActionObservableFactory(module, viewProvider);
  }

  public static Observable<Unit> proxyPositiveActionObservable(CustomStoolDialog.Subcomponent.Module instance, View view) {
    // A null return from positiveActionObservable becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.positiveActionObservable(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
