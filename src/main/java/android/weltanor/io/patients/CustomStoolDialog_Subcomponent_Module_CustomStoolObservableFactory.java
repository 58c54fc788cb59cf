/*
 * Supplies the custom stool dialog's text stream, an Observable<String>, from
 * CustomStoolDialog.Subcomponent.Module.customStoolObservable for a View. get() calls
 * provideInstance, which resolves the View from its Provider and passes it to
 * proxyCustomStoolObservable. The proxy calls the module and rejects a null result. Since nothing
 * is stored, each get() asks the module for a new observable.
 */
package android.weltanor.io.patients;

import android.view.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class CustomStoolDialog_Subcomponent_Module_CustomStoolObservableFactory implements Factory<Observable<String>> {
  private final CustomStoolDialog.Subcomponent.Module module;

  private final Provider<View> viewProvider;

  public CustomStoolDialog_Subcomponent_Module_CustomStoolObservableFactory(CustomStoolDialog.Subcomponent.Module module,
      Provider<View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public Observable<String> get() {
    return provideInstance(module, viewProvider);
  }

  public static Observable<String> provideInstance(CustomStoolDialog.Subcomponent.Module module,
      Provider<View> viewProvider) {
    // The View is fetched only when this runs, so create(...) can be called before the dialog's
    // View is available.
    return proxyCustomStoolObservable(module, viewProvider.get());
  }

  public static CustomStoolDialog_Subcomponent_Module_CustomStoolObservableFactory create(
      CustomStoolDialog.Subcomponent.Module module, Provider<View> viewProvider) {
    return new CustomStoolDialog_Subcomponent_Module_CustomStoolObservableFactory(module, viewProvider);
  }

  public static Observable<String> proxyCustomStoolObservable(CustomStoolDialog.Subcomponent.Module instance, View view) {
    // A null from customStoolObservable throws a NullPointerException with this message rather
    // than reaching the caller.
    return Preconditions.checkNotNull(instance.customStoolObservable(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
