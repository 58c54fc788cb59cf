/*
 * Provides a Function1<Long, Unit> from MainActivity's module by resolving an AppCompatActivity
 * and passing it to openPatientDetails. Callers receive a function that takes a Long argument.
 * get() hands off to provideInstance, which calls proxyOpenPatientDetails, and that method rejects
 * a null function. create() pairs a module with an activity provider in a new factory.
 */
package android.weltanor.io.patients;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainActivity_Component_Module_OpenPatientDetailsFactory implements Factory<Function1<Long, Unit>> {
  private final MainActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public MainActivity_Component_Module_OpenPatientDetailsFactory(
      MainActivity.Component.Module module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Function1<Long, Unit> get() {
    // Every call fetches the activity again and asks the module for a new function; none is
    // cached.
    return provideInstance(module, activityProvider);
  }

  public static Function1<Long, Unit> provideInstance(MainActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return proxyOpenPatientDetails(module, activityProvider.get());
  }

  public static MainActivity_Component_Module_OpenPatientDetailsFactory create(
      MainActivity.Component.Module module, Provider<AppCompatActivity> activityProvider) {
    return new MainActivity_Component_Module_OpenPatientDetailsFactory(module, activityProvider);
  }

  public static Function1<Long, Unit> proxyOpenPatientDetails(
      MainActivity.Component.Module instance, AppCompatActivity activity) {
    // If the module returns null, a NullPointerException with the fixed message is thrown.
    return Preconditions.checkNotNull(instance.openPatientDetails(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
