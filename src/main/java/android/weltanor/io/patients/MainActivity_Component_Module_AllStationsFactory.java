/*
 * Provides a Function0<String> from MainActivity's module by obtaining Resources and passing them
 * to allStations. Callers get a no-argument function, so the string is produced only when they
 * invoke it. get() routes through provideInstance, create() builds the factory, and
 * proxyAllStations makes the module call with a null check.
 */
package android.weltanor.io.patients;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class MainActivity_Component_Module_AllStationsFactory implements Factory<Function0<String>> {
  private final MainActivity.Component.Module module;

  private final Provider<Resources> resourcesProvider;

  public MainActivity_Component_Module_AllStationsFactory(MainActivity.Component.Module module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Function0<String> get() {
    // Each call fetches Resources again and asks the module for a new function; nothing is stored.
    return provideInstance(module, resourcesProvider);
  }

  public static Function0<String> provideInstance(MainActivity.Component.Module module,
      Provider<Resources> resourcesProvider) {
    return proxyAllStations(module, resourcesProvider.get());
  }

  public static MainActivity_Component_Module_AllStationsFactory create(
      MainActivity.Component.Module module, Provider<Resources> resourcesProvider) {
    return new MainActivity_Component_Module_AllStationsFactory(module, resourcesProvider);
  }

  public static Function0<String> proxyAllStations(MainActivity.Component.Module instance,
      Resources resources) {
    // A null function from the module is rejected with a NullPointerException that carries the
    // fixed message.
    return Preconditions.checkNotNull(instance.allStations(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
