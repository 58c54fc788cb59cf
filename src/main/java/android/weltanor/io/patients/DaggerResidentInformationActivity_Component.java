/*
 * Wires the resident detail screen for one activity. The builder takes the activity and the
 * application component; `initialize` builds the presenter, a detail-list adapter assembled from
 * per-section item holder managers, an error manager and the patient animators; and the getters
 * return them. A patient id factory fed by the activity supplies both the patient DAO lookup and
 * the presenter. A nested clips adapter is built first and wrapped inside one section manager, so
 * the detail list can host a clips row. Presenter, both adapters, error manager and animators are
 * each built once on first request; the section factories are not memoized.
 */
package android.weltanor.io.patients;

import android.weltanor.io.MainApplication;
import android.weltanor.io.dagger.ActivityModule;
import android.weltanor.io.dagger.ActivityModule_ContextFactory;
import android.weltanor.io.dagger.ActivityModule_ResourcesFactory;
import android.weltanor.io.errors.ErrorManager;
import android.weltanor.io.internals.EmptyItemHolderManager_Factory;
import android.weltanor.io.reactive.RxUniversalAdapter;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.weltanor.android.dao.PatientDaoProvider;
import io.weltanor.android.dao.PusherDao;
import io.weltanor.android.errors.DefaultError;
import io.weltanor.android.patients.ResidentInformationPresenter;
import io.weltanor.android.patients.ResidentInformationPresenter_Factory;
import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Each instance is bound to the one activity given to its builder.
 */
public final class DaggerResidentInformationActivity_Component implements ResidentInformationActivity.Component {
  private Provider<ResidentInformationPresenter> residentInformationPresenterProvider;

  private ActivityModule_ContextFactory contextProvider;

  /**
   * These section factories are fields only so later steps in `initialize` can pass them on. None
   * of them is memoized.
   */
  private HeaderItemHolderManager_Factory headerItemHolderManagerProvider;

  private NotesItemHolderManager_Factory notesItemHolderManagerProvider;

  private ChangeProtocolItemHolderManager_Factory changeProtocolItemHolderManagerProvider;

  private LastDiaperChangeItemHolderManager_Factory lastDiaperChangeItemHolderManagerProvider;

  private LastStoolEventItemHolderManager_Factory lastStoolEventItemHolderManagerProvider;

  private ClipItemHolderManager_Factory clipItemHolderManagerProvider;

  /**
   * Memoized adapter for the clip list, which is nested inside the clips section of the main list.
   */
  private Provider<RxUniversalAdapter> clipsAdapterProvider;

  private ClipsItemHolderManager_Factory clipsItemHolderManagerProvider;

  /**
   * Main detail-list adapter, returned by `getAdapter`.
   */
  private Provider<RxUniversalAdapter> provideAdapterProvider;

  private Provider<ErrorManager<DefaultError>> errorManagerProvider;

  private Provider<PatientAnimators> patientAnimatorsProvider;

  private DaggerResidentInformationActivity_Component(Builder builder) {
    initialize(builder);
  }

  public static ResidentInformationActivity.Component.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures provider fields when it is created. The context
   * must precede the section factories that take it, the clip holder must precede the clips
   * adapter, that adapter must precede the clips section, and all sections must precede the main
   * adapter. The presenter comes before the error manager.
   */
  private void initialize(final Builder builder) {
    Provider<AppCompatActivity> activityProvider = InstanceFactory.create(builder.activity);

    // The patient id factory is created twice, as separate unmemoized instances. One feeds the
    // patient DAO lookup together with the application's DAO provider; the other goes to the
    // presenter directly.
    this.residentInformationPresenterProvider =
        DoubleCheck.provider(
            ResidentInformationPresenter_Factory
                .create(
                    new MainApplicationComponentUiSchedulerProvider(builder.component),
                    ResidentInformationActivity_Component_Module_PatientDaoFactory
                        .create(
                            builder.module,
                            ResidentInformationActivity_Component_Module_PatientIdFactory
                                .create(
                                    builder.module,
                                    activityProvider),
                            new MainApplicationComponentPatientDaoProvider(builder.component)),
                    new MainApplicationComponentPusherDaoProvider(builder.component),
                    ResidentInformationActivity_Component_Module_BackActionObservableFactory
                        .create(
                            builder.module,
                            activityProvider),
                    ResidentInformationActivity_Component_Module_RefreshActionObservableFactory
                        .create(
                            builder.module,
                            activityProvider),
                    ResidentInformationActivity_Component_Module_CreateStoolActionObservableFactory
                        .create(
                            builder.module,
                            activityProvider),
                    ResidentInformationActivity_Component_Module_CreateNoteActionObservableFactory
                        .create(
                            builder.module,
                            activityProvider),
                    ResidentInformationActivity_Component_Module_PatientIdFactory
                        .create(
                            builder.module,
                            activityProvider),
                    ResidentInformationActivity_Component_Module_FabActionObservableFactory
                        .create(
                            builder.module,
                            activityProvider),
                    ResidentInformationActivity_Component_Module_MaskActionObservableFactory
                        .create(
                            builder.module,
                            activityProvider)));

    // The presenter above does not take the context, so it can be assigned here, as long as this
    // stays before every section factory that uses it.
    this.contextProvider = ActivityModule_ContextFactory.create(builder.activityModule, activityProvider);

    // Header and notes sections need both context and resources. Each `ResourcesFactory.create`
    // call builds an independent, unmemoized factory.
    this.headerItemHolderManagerProvider =
        HeaderItemHolderManager_Factory
            .create(
                contextProvider,
                ActivityModule_ResourcesFactory.create(builder.activityModule, activityProvider));

    this.notesItemHolderManagerProvider =
        NotesItemHolderManager_Factory
            .create(
                contextProvider,
                ActivityModule_ResourcesFactory.create(builder.activityModule, activityProvider));

    // Needs only the context.
    this.changeProtocolItemHolderManagerProvider =
        ChangeProtocolItemHolderManager_Factory.create(contextProvider);

    // The last-diaper-change and last-stool-event sections need only resources.
    this.lastDiaperChangeItemHolderManagerProvider =
        LastDiaperChangeItemHolderManager_Factory
            .create(ActivityModule_ResourcesFactory.create(builder.activityModule, activityProvider));

    this.lastStoolEventItemHolderManagerProvider =
        LastStoolEventItemHolderManager_Factory
            .create(ActivityModule_ResourcesFactory.create(builder.activityModule, activityProvider));

    // Must be assigned before the clips adapter below, which captures it.
    this.clipItemHolderManagerProvider =
        ClipItemHolderManager_Factory.create(contextProvider);

    // Memoized, so every clips section manager built from this provider gets the same clip adapter
    // instance.
    this.clipsAdapterProvider =
        DoubleCheck.provider(
            ResidentInformationActivity_Component_Module_ClipsAdapterFactory
                .create(builder.module, clipItemHolderManagerProvider));

    // Takes the memoized clips adapter provider, so it must follow the assignment above or it
    // would capture null.
    this.clipsItemHolderManagerProvider =
        ClipsItemHolderManager_Factory.create(clipsAdapterProvider);

    // The section managers go in as this argument list. The empty-state and events-history
    // factories have no dependencies and are created inline.
    this.provideAdapterProvider =
        DoubleCheck.provider(
            ResidentInformationActivity_Component_Module_ProvideAdapterFactory
                .create(
                    builder.module,
                    EmptyItemHolderManager_Factory.create(),
                    headerItemHolderManagerProvider,
                    notesItemHolderManagerProvider,
                    changeProtocolItemHolderManagerProvider,
                    lastDiaperChangeItemHolderManagerProvider,
                    lastStoolEventItemHolderManagerProvider,
                    EventsHistoryItemHolderManager_Factory.create(),
                    clipsItemHolderManagerProvider));

    // Reads `residentInformationPresenterProvider`, so it must stay below the presenter
    // assignment; the refresh hook resolves that same memoized presenter.
    this.errorManagerProvider =
        DoubleCheck.provider(
            ResidentInformationActivity_Component_Module_ErrorManagerFactory
                .create(
                    builder.module,
                    activityProvider,
                    ResidentInformationActivity_Component_Module_RefreshDataFactory
                        .create(builder.module, residentInformationPresenterProvider)));

    // Animators take the activity itself plus resources, not the context provider.
    this.patientAnimatorsProvider =
        DoubleCheck.provider(
            PatientAnimators_Factory
                .create(
                    activityProvider,
                    ActivityModule_ResourcesFactory.create(builder.activityModule, activityProvider)));
  }

  /**
   * Each getter returns the same instance on every call after the first, because all four backing
   * providers are memoized.
   */
  @Override
  public ResidentInformationPresenter getPresenter() {
    return residentInformationPresenterProvider.get();
  }

  @Override
  public RxUniversalAdapter getAdapter() {
    return provideAdapterProvider.get();
  }

  @Override
  public ErrorManager<DefaultError> getErrorManager() {
    return errorManagerProvider.get();
  }

  @Override
  public PatientAnimators getPatientAnimators() {
    return patientAnimatorsProvider.get();
  }

  private static final class Builder implements ResidentInformationActivity.Component.Builder {
    private ActivityModule activityModule;

    private ResidentInformationActivity.Component.Module module;

    private MainApplication.Component component;

    private AppCompatActivity activity;

    /**
     * The module defaults are filled before the required inputs are checked. The application
     * component is checked first, so with nothing set its name appears in the exception.
     */
    @Override
    public ResidentInformationActivity.Component build() {
      if (module == null) {
        this.module = new ResidentInformationActivity.Component.Module();
      }
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      if (component == null) {
        throw new IllegalStateException(MainApplication.Component.class.getCanonicalName() + " must be set");
      }
      if (activity == null) {
        throw new IllegalStateException(AppCompatActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerResidentInformationActivity_Component(this);
    }

    @Override
    public Builder activity(AppCompatActivity instance) {
      // Rejects null immediately with a `NullPointerException`, rather than leaving it to `build`.
      this.activity = Preconditions.checkNotNull(instance);
      return this;
    }

    @Override
    public DaggerResidentInformationActivity_Component.Builder mainComponent(MainApplication.Component component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Calls the application component on every `get` and throws a `NullPointerException` with the
   * message below if the result is null.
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
   * Same pass-through pattern, for the patient DAO provider; the patient DAO factory combines it
   * with the patient id.
   */
  private static class MainApplicationComponentPatientDaoProvider implements Provider<PatientDaoProvider> {
    private final MainApplication.Component component;

    MainApplicationComponentPatientDaoProvider(MainApplication.Component component) {
      this.component = component;
    }

    @Override
    public PatientDaoProvider get() {
      return Preconditions.checkNotNull(component.patientDaoProvider(), "Cannot return null from a non-@Nullable component method");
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
}
