/*
 * Supplies the create-mode flag, read from the activity by the module's createMode(), as a
 * Boolean. get() passes the activity from the provider through provideInstance() to
 * proxyCreateMode(). The value is computed again on every get(), since nothing here caches it.
 */
package android.weltanor.io.history;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class DiaperChangeHistoryActivity_Component_Module_CreateModeFactory implements Factory<Boolean> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public DiaperChangeHistoryActivity_Component_Module_CreateModeFactory(DiaperChangeHistoryActivity.Component.Module module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    return provideInstance(module, activityProvider);
  }

  // The primitive boolean from the proxy is autoboxed into the Boolean that Factory<Boolean>
  // requires.
  public static Boolean provideInstance(DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return proxyCreateMode(module, activityProvider.get());
  }

  public static DiaperChangeHistoryActivity_Component_Module_CreateModeFactory create(DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return new DiaperChangeHistoryActivity_Component_Module_CreateModeFactory(module, activityProvider);
  }

  // No null check is needed here, because createMode() is used as a primitive boolean, which
  // cannot be null.
  @SuppressWarnings("all")
  public static boolean proxyCreateMode(DiaperChangeHistoryActivity.Component.Module instance,
      AppCompatActivity activity) {
    return instance.createMode(activity);
  }
}
