/*
 * Wires the patient list screen for one activity. The builder collects the activity and the
 * application-wide component, `initialize` turns them into a chain of providers, and the getters
 * hand out the presenter, error manager, adapters and image loader. Application-level services (UI
 * scheduler, DAOs, settings database) are pulled from the application component through small
 * adapter classes. Presenter, error manager and both adapters are each built once on first request
 * and reused after that; context, resources and the action-stream factories are not memoized. The
 * builder must receive both the activity and the application component before `build`.
 */
package android.weltanor.io.patients;

import android.weltanor.io.MainApplication;
import android.weltanor.io.dagger.ActivityModule;
import android.weltanor.io.dagger.ActivityModule_ContextFactory;
import android.weltanor.io.dagger.ActivityModule_GlideFactory;
import android.weltanor.io.dagger.ActivityModule_ProvideNetworkObservableProviderFactory;
import android.weltanor.io.dagger.ActivityModule_ResourcesFactory;
import android.weltanor.io.errors.ErrorManager;
import android.weltanor.io.internals.EmptyItemHolderManager_Factory;
import android.weltanor.io.internals.LoadMoreItemHolderManager_Factory;
import android.weltanor.io.reactive.RxUniversalAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.RequestManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.weltanor.android.dao.OrganizationDaoProvider;
import io.weltanor.android.dao.PusherDao;
import io.weltanor.android.database.SettingsDatabase;
import io.weltanor.android.errors.DefaultError;
import io.weltanor.android.patients.MainPresenter;
import io.weltanor.android.patients.MainPresenter_Factory;
import io.weltanor.android.user.CurrentUserDao;
import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Each instance is tied to the single activity given to its builder, so it serves exactly one
 * screen.
 */
public final class DaggerMainActivity_Component implements MainActivity.Component {
  /**
   * Memoized. The error manager's refresh hook receives this same provider, so it and
   * `getPresenter` resolve one shared presenter.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Not memoized: every `get` asks the activity module for the context again.
   */
  private ActivityModule_ContextFactory contextProvider;

  private Provider<ErrorManager<DefaultError>> errorManagerProvider;

  /**
   * Kept together with the activity below only so `getGlide` can call the module directly.
   */
  private ActivityModule activityModule;

  private AppCompatActivity activity;

  private Provider<RxUniversalAdapter> mainAdapterProvider;

  /**
   * A separate memoized adapter for the stations list. It shares no item holder managers with the
   * main adapter.
   */
  private Provider<RxUniversalAdapter> stationsAdapterProvider;

  private DaggerMainActivity_Component(Builder builder) {
    initialize(builder);
  }

  public static MainActivity.Component.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each factory captures provider fields as they are when it is
   * created, so a field read before its assignment would be captured as null. For that reason the
   * main adapter comes before the presenter, and the presenter before the error manager.
   */
  private void initialize(final Builder builder) {
    // Wraps the builder's activity so module factories can take it as a provider. `build` has
    // already rejected a null activity.
    Provider<AppCompatActivity> activityProvider = InstanceFactory.create(builder.activity);

    this.contextProvider = ActivityModule_ContextFactory.create(builder.activityModule, activityProvider);

    // The adapter must exist before the load-more observable that the presenter depends on.
    this.mainAdapterProvider =
        DoubleCheck.provider(
            MainActivity_Component_Module_MainAdapterFactory
                .create(
                    builder.module,
                    EmptyItemHolderManager_Factory.create(),
                    LoadMoreItemHolderManager_Factory.create(contextProvider),
                    PatientItemHolderManager_Factory
                        .create(
                            contextProvider,
                            ActivityModule_ResourcesFactory.create(builder.activityModule, activityProvider)),
                    PatientsPlaceholderItemManager_Factory.create()));

    // The presenter draws its scheduler and data sources from the application component and every
    // user-action stream from the activity module. Because it is wrapped in `DoubleCheck`, that
    // whole subgraph is resolved once, on the first request.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenter_Factory.create(
                new MainApplicationComponentUiSchedulerProvider(builder.component),
                new MainApplicationComponentOrganizationDaoProvider(builder.component),
                new MainApplicationComponentCurrentUserDaoProvider(builder.component),
                new MainApplicationComponentPusherDaoProvider(builder.component),
                new MainApplicationComponentSettingsDatabaseProvider(builder.component),
                ActivityModule_ProvideNetworkObservableProviderFactory.create(
                    builder.activityModule, contextProvider),
                MainActivity_Component_Module_SearchActionObservableFactory
                    .create(builder.module, activityProvider),
                MainActivity_Component_Module_SearchCloseActionObservableFactory
                    .create(builder.module, activityProvider),
                MainActivity_Component_Module_SearchQueryObservableFactory
                    .create(builder.module, activityProvider),
                MainActivity_Component_Module_RefreshActionObservableFactory
                    .create(builder.module, activityProvider),
                MainActivity_Component_Module_SettingsActionObservableFactory
                    .create(builder.module, activityProvider),
                MainActivity_Component_Module_FilterActionObservableFactory
                    .create(builder.module, activityProvider),
                MainActivity_Component_Module_LogoutActionObservableFactory
                    .create(builder.module, activityProvider),
                MainActivity_Component_Module_LoadMoreObservableFactory
                    .create(
                        builder.module,
                        activityProvider,
                        mainAdapterProvider,
                        MainActivity_Component_Module_ScrollSharedObservableFactory
                            .create(
                                builder.module,
                                activityProvider)),
                MainActivity_Component_Module_CloseDrawerActionObservableFactory
                    .create(builder.module, activityProvider),
                MainActivity_Component_Module_OpenPatientDetailsFactory
                    .create(builder.module, activityProvider),
                MainActivity_Component_Module_AllStationsFactory
                    .create(builder.module, ActivityModule_ResourcesFactory.create(builder.activityModule, activityProvider))));

    // Reads `mainPresenterProvider`, so this must stay below the presenter assignment. The refresh
    // hook given to the error manager therefore resolves the same single presenter.
    this.errorManagerProvider =
        DoubleCheck.provider(
            MainActivity_Component_Module_ErrorManagerFactory
                .create(
                    builder.module,
                    activityProvider,
                    MainActivity_Component_Module_RefreshDataFactory
                        .create(builder.module, mainPresenterProvider)));

    // Stored because `getGlide` is served by a direct module call rather than a provider.
    this.activityModule = builder.activityModule;

    this.activity = builder.activity;

    // Built last because nothing else in this graph depends on it.
    this.stationsAdapterProvider =
        DoubleCheck.provider(
            MainActivity_Component_Module_StationsAdapterFactory
                .create(builder.module, StationItemHolderManager_Factory.create()));
  }

  /**
   * Returns the same presenter instance on every call after the first.
   */
  @Override
  public MainPresenter getPresenter() {
    return mainPresenterProvider.get();
  }

  @Override
  public ErrorManager<DefaultError> getErrorManager() {
    return errorManagerProvider.get();
  }

  /**
   * Not memoized here: each call goes straight to the module with the stored activity, so any
   * caching is up to the module.
   */
  @Override
  public RequestManager getGlide() {
    return ActivityModule_GlideFactory.proxyGlide(activityModule, activity);
  }

  @Override
  public RxUniversalAdapter getAdapter() {
    return mainAdapterProvider.get();
  }

  @Override
  public RxUniversalAdapter getStationsAdapter() {
    return stationsAdapterProvider.get();
  }

  /**
   * Modules fall back to default instances in `build`. The activity and application component have
   * no defaults and must be supplied through the two setters.
   */
  private static final class Builder implements MainActivity.Component.Builder {
    private ActivityModule activityModule;

    private MainActivity.Component.Module module;

    private MainApplication.Component component;

    private AppCompatActivity activity;

    /**
     * The checks run in order, so when neither required input is set the exception names the
     * application component first. For example, setting only the activity gives an
     * `IllegalStateException` whose message is the component's canonical name followed by "must be
     * set".
     */
    @Override
    public MainActivity.Component build() {
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      if (module == null) {
        this.module = new MainActivity.Component.Module();
      }
      if (component == null) {
        throw new IllegalStateException(MainApplication.Component.class.getCanonicalName() + " must be set");
      }
      if (activity == null) {
        throw new IllegalStateException(AppCompatActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivity_Component(this);
    }

    @Override
    public Builder activity(AppCompatActivity instance) {
      // Rejects null immediately with a `NullPointerException`, rather than leaving it to `build`.
      this.activity = Preconditions.checkNotNull(instance);
      return this;
    }

    @Override
    public DaggerMainActivity_Component.Builder mainComponent(MainApplication.Component component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Adapts one application-component method to a `Provider`. It calls through on every `get`, and
   * if the component returns null it fails with a `NullPointerException` carrying the message
   * below.
   */
  private static class MainApplicationComponentUiSchedulerProvider implements Provider<Scheduler> {
    private final MainApplication.Component component;

    MainApplicationComponentUiSchedulerProvider(MainApplication.Component component) {
      this.component = component;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(component.uiScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pass-through pattern, for the organization DAO provider.
   */
  private static class MainApplicationComponentOrganizationDaoProvider implements Provider<OrganizationDaoProvider> {
    private final MainApplication.Component component;

    MainApplicationComponentOrganizationDaoProvider(MainApplication.Component component) {
      this.component = component;
    }

    @Override
    public OrganizationDaoProvider get() {
      return Preconditions.checkNotNull(component.organizationDaoProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pass-through pattern, for the current user DAO.
   */
  private static class MainApplicationComponentCurrentUserDaoProvider implements Provider<CurrentUserDao> {
    private final MainApplication.Component component;

    MainApplicationComponentCurrentUserDaoProvider(MainApplication.Component component) {
      this.component = component;
    }

    @Override
    public CurrentUserDao get() {
      return Preconditions.checkNotNull(component.currentUserDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pass-through pattern, for the pusher DAO.
   */
  private static class MainApplicationComponentPusherDaoProvider implements Provider<PusherDao> {
    private final MainApplication.Component component;

    MainApplicationComponentPusherDaoProvider(MainApplication.Component component) {
      this.component = component;
    }

    @Override
    public PusherDao get() {
      return Preconditions.checkNotNull(component.pusherDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pass-through pattern, for the settings database.
   */
  private static class MainApplicationComponentSettingsDatabaseProvider implements Provider<SettingsDatabase> {
    private final MainApplication.Component component;

    MainApplicationComponentSettingsDatabaseProvider(MainApplication.Component component) {
      this.component = component;
    }

    @Override
    public SettingsDatabase get() {
      return Preconditions.checkNotNull(component.settingsDatabase(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
