/*
 * Wires the object graph for the diaper change history screen and for the custom stool dialog
 * opened from it. The caller sets the application component and the activity on the builder, and
 * build() checks both and fills in default modules. initialize() then links factories into
 * providers, and no object is created until a getter calls get(). Providers wrapped in DoubleCheck
 * (presenter, adapters, error manager, custom stool subject) create their object once per
 * component and share it. The dialog subcomponent reuses the parent's subject, so a value the
 * dialog presenter pushes into it reaches the history presenter through the observable built on
 * that same subject.
 */
package android.weltanor.io.history;

import android.weltanor.io.MainApplication;
import android.weltanor.io.dagger.ActivityModule;
import android.weltanor.io.dagger.ActivityModule_ContextFactory;
import android.weltanor.io.dagger.ActivityModule_ResourcesFactory;
import android.weltanor.io.dagger.FragmentSubcomponentBuilder;
import android.weltanor.io.errors.ErrorManager;
import android.weltanor.io.internals.EmptyItemHolderManager_Factory;
import android.weltanor.io.internals.LoadMoreItemHolderManager_Factory;
import android.weltanor.io.patients.CustomStoolDialog;
import android.weltanor.io.patients.CustomStoolDialog_Subcomponent_Module_CustomStoolObservableFactory;
import android.weltanor.io.patients.CustomStoolDialog_Subcomponent_Module_NegativeActionObservableFactory;
import android.weltanor.io.patients.CustomStoolDialog_Subcomponent_Module_PositiveActionObservableFactory;
import android.weltanor.io.patients.ProductItemHolderManager_Factory;
import android.weltanor.io.patients.StoolConsistencyItemHolderManager_Factory;
import android.weltanor.io.reactive.RxUniversalAdapter;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.weltanor.android.dao.OrganizationDaoProvider;
import io.weltanor.android.dao.PatientDaoProvider;
import io.weltanor.android.errors.DefaultError;
import io.weltanor.android.history.DiaperChangeHistoryPresenter;
import io.weltanor.android.history.DiaperChangeHistoryPresenter_Factory;
import io.weltanor.android.patients.CustomStoolDialogPresenter;
import io.weltanor.android.patients.CustomStoolDialogPresenter_Factory;
import io.reactivex.Scheduler;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Every getter below reads a provider field set in initialize(), and the constructor runs
 * initialize() before any getter can be reached.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerDiaperChangeHistoryActivity_Component implements DiaperChangeHistoryActivity.Component {
  // Returns a new SubcomponentBuilder on each get(), so each dialog gets its own builder and
  // subcomponent. It is exposed only through getSubcomponentMap().
  private Provider<CustomStoolDialog.Subcomponent.Builder> subcomponentBuilderProvider;

  // This provider and the two other application-component adapters ask the application component
  // on every get() rather than caching the result.
  private MainComponentUiScheduler uiSchedulerProvider;

  private MainComponentOrganizationDaoProvider organizationDaoProvider;

  private Provider<AppCompatActivity> activityProvider;

  // Not scoped, so each get() asks the module to read the patient id from the activity again.
  private DiaperChangeHistoryActivity_Component_Module_PatientIdFactory patientIdProvider;

  private MainComponentPatientDaoProvider patientDaoProvider;

  private DiaperChangeHistoryActivity_Component_Module_PatientDaoFactory patientDaoFactoryProvider;

  private DiaperChangeHistoryActivity_Component_Module_CreateModeFactory createModeProvider;

  private ActivityModule_ResourcesFactory resourcesProvider;

  private DiaperChangeHistoryActivity_Component_Module_StoolConsistenciesFactory stoolConsistenciesProvider;

  private DiaperChangeHistoryActivity_Component_Module_CloseActionObservableFactory closeActionObservableProvider;

  private DiaperChangeHistoryActivity_Component_Module_CreateStoolActionObservableFactory createStoolActionObservableProvider;

  private DiaperChangeHistoryActivity_Component_Module_DateFilterActionObservableFactory dateFilterActionObservableProvider;

  // Scoped with DoubleCheck, so the observable given to the history presenter and the observer
  // given to the dialog presenter wrap one shared subject. With a separate subject on each side,
  // custom stool values from the dialog would never reach the history presenter.
  private Provider<PublishSubject<String>> customStoolConsistencySubjectProvider;

  private DiaperChangeHistoryActivity_Component_Module_CustomStoolConsistencyObservableFactory customStoolConsistencyObservableProvider;

  private DiaperChangeHistoryActivity_Component_Module_CauseFilterActionObservableFactory causeFilterActionObservableProvider;

  private DiaperChangeHistoryActivity_Component_Module_RefreshActionObservableFactory refreshActionObservableProvider;

  // Scoped, so getPresenter(), refreshDataProvider and the error manager all see a single
  // presenter instance.
  private Provider<DiaperChangeHistoryPresenter> diaperChangeHistoryPresenterProvider;

  private DiaperChangeHistoryActivity_Component_Module_RefreshDataFactory refreshDataProvider;

  private Provider<ErrorManager<DefaultError>> errorManagerProvider;

  private DiaperChangeHistoryActivity_Component_Module_CustomStoolConsistencyObserverFactory customStoolConsistencyObserverProvider;

  private ActivityModule_ContextFactory contextProvider;

  private ChangeHistoryNoMoreEventsItemManager_Factory changeHistoryNoMoreEventsItemManagerProvider;

  private ProductItemHolderManager_Factory productItemHolderManagerProvider;

  // Scoped, so every data item holder manager built from
  // changeHistoryDataItemHolderManagerProvider receives the same product adapter, and the stool
  // consistencies adapter below is shared the same way.
  private Provider<RxUniversalAdapter> productAdapterProvider;

  private Provider<RxUniversalAdapter> stoolConsistenciesAdapterProvider;

  private ChangeHistoryDataItemHolderManager_Factory changeHistoryDataItemHolderManagerProvider;

  private ChangeHistoryDataPlaceholderItemManager_Factory changeHistoryDataPlaceholderItemManagerProvider;

  // Not scoped: each get() builds a fresh data adapter, which lets each day item holder manager
  // have its own.
  private DiaperChangeHistoryActivity_Component_Module_DataAdapterFactory dataAdapterProvider;

  private ChangeDayItemHolderManager_Factory changeDayItemHolderManagerProvider;

  private LoadMoreItemHolderManager_Factory loadMoreItemHolderManagerProvider;

  // Scoped, so getAdapter() and the load-more observable both work on the one list adapter the
  // screen shows.
  private Provider<RxUniversalAdapter> provideAdapterProvider;

  private DiaperChangeHistoryActivity_Component_Module_ScrollSharedObservableFactory scrollSharedObservableProvider;

  private DiaperChangeHistoryActivity_Component_Module_LoadMoreObservableFactory loadMoreObservableProvider;

  private CauseFilterItemHolderManager_Factory causeFilterItemHolderManagerProvider;

  private Provider<RxUniversalAdapter> filtersAdapterProvider;

  // Only Builder.build() calls this, after it has checked that the activity and the application
  // component are set.
  private DaggerDiaperChangeHistoryActivity_Component(Builder builder) {
    initialize(builder);
  }

  public static DiaperChangeHistoryActivity.Component.Builder builder() {
    return new Builder();
  }

  // Each factory captures the provider fields passed to it at creation, so a field must be
  // assigned before any later line passes it on. For example, dataAdapterProvider is set before
  // changeDayItemHolderManagerProvider; with the two lines swapped, the day manager factory would
  // capture null and fail on first use.
  private void initialize(final Builder builder) {
    this.subcomponentBuilderProvider = new Provider<CustomStoolDialog.Subcomponent.Builder>() {
      @Override
      public CustomStoolDialog.Subcomponent.Builder get() {
        return new SubcomponentBuilder();
      }
    };
    // These adapters keep a reference to the application component and call it lazily, so building
    // this component does not touch the application's data access objects.
    this.uiSchedulerProvider = new MainComponentUiScheduler(builder.component);
    this.organizationDaoProvider = new MainComponentOrganizationDaoProvider(builder.component);
    // Wraps the activity that was already passed in; build() guarantees it is not null here.
    this.activityProvider = InstanceFactory.create(builder.activity);
    this.patientIdProvider = DiaperChangeHistoryActivity_Component_Module_PatientIdFactory.create(builder.module, activityProvider);
    this.patientDaoProvider = new MainComponentPatientDaoProvider(builder.component);
    this.patientDaoFactoryProvider = DiaperChangeHistoryActivity_Component_Module_PatientDaoFactory.create(builder.module, patientIdProvider, patientDaoProvider);
    this.createModeProvider = DiaperChangeHistoryActivity_Component_Module_CreateModeFactory.create(builder.module, activityProvider);
    this.resourcesProvider = ActivityModule_ResourcesFactory.create(builder.activityModule, activityProvider);
    this.stoolConsistenciesProvider = DiaperChangeHistoryActivity_Component_Module_StoolConsistenciesFactory.create(builder.module, resourcesProvider);
    this.closeActionObservableProvider = DiaperChangeHistoryActivity_Component_Module_CloseActionObservableFactory.create(builder.module, activityProvider);
    this.createStoolActionObservableProvider = DiaperChangeHistoryActivity_Component_Module_CreateStoolActionObservableFactory.create(builder.module, activityProvider);
    this.dateFilterActionObservableProvider = DiaperChangeHistoryActivity_Component_Module_DateFilterActionObservableFactory.create(builder.module, activityProvider);
    // The single subject shared by the history presenter side here and the dialog side through
    // customStoolConsistencyObserverProvider.
    this.customStoolConsistencySubjectProvider = DoubleCheck.provider(DiaperChangeHistoryActivity_Component_Module_CustomStoolConsistencySubjectFactory.create(builder.module));
    this.customStoolConsistencyObservableProvider = DiaperChangeHistoryActivity_Component_Module_CustomStoolConsistencyObservableFactory.create(builder.module, customStoolConsistencySubjectProvider);
    this.causeFilterActionObservableProvider = DiaperChangeHistoryActivity_Component_Module_CauseFilterActionObservableFactory.create(builder.module, activityProvider);
    this.contextProvider = ActivityModule_ContextFactory.create(builder.activityModule, activityProvider);
    this.changeHistoryNoMoreEventsItemManagerProvider = ChangeHistoryNoMoreEventsItemManager_Factory.create(contextProvider);
    this.changeHistoryDataPlaceholderItemManagerProvider = ChangeHistoryDataPlaceholderItemManager_Factory.create(contextProvider);
    this.productItemHolderManagerProvider = ProductItemHolderManager_Factory.create(contextProvider, resourcesProvider);
    this.productAdapterProvider = DoubleCheck.provider(DiaperChangeHistoryActivity_Component_Module_ProductAdapterFactory.create(builder.module, productItemHolderManagerProvider));
    this.stoolConsistenciesAdapterProvider = DoubleCheck.provider(DiaperChangeHistoryActivity_Component_Module_StoolConsistenciesAdapterFactory.create(builder.module, StoolConsistencyItemHolderManager_Factory.create()));
    this.changeHistoryDataItemHolderManagerProvider = ChangeHistoryDataItemHolderManager_Factory.create(contextProvider, resourcesProvider, productAdapterProvider, stoolConsistenciesAdapterProvider);
    this.dataAdapterProvider = DiaperChangeHistoryActivity_Component_Module_DataAdapterFactory.create(builder.module, EmptyItemHolderManager_Factory.create(), changeHistoryDataPlaceholderItemManagerProvider, changeHistoryDataItemHolderManagerProvider);
    this.changeDayItemHolderManagerProvider = ChangeDayItemHolderManager_Factory.create(dataAdapterProvider);
    this.loadMoreItemHolderManagerProvider = LoadMoreItemHolderManager_Factory.create(contextProvider);
    // The list adapter combines the empty, no-more-events, month, day and load-more item holder
    // managers. Day items reach the unscoped data adapter through
    // changeDayItemHolderManagerProvider.
    this.provideAdapterProvider = DoubleCheck.provider(DiaperChangeHistoryActivity_Component_Module_ProvideAdapterFactory.create(builder.module, EmptyItemHolderManager_Factory.create(), changeHistoryNoMoreEventsItemManagerProvider, ChangeHistoryMonthItemHolderManager_Factory.create(), changeDayItemHolderManagerProvider, loadMoreItemHolderManagerProvider));
    this.scrollSharedObservableProvider = DiaperChangeHistoryActivity_Component_Module_ScrollSharedObservableFactory.create(builder.module, activityProvider);
    // Load-more events come from the scoped list adapter together with the activity's scroll
    // observable, so this must follow provideAdapterProvider.
    this.loadMoreObservableProvider = DiaperChangeHistoryActivity_Component_Module_LoadMoreObservableFactory.create(builder.module, activityProvider, provideAdapterProvider, scrollSharedObservableProvider);
    this.refreshActionObservableProvider = DiaperChangeHistoryActivity_Component_Module_RefreshActionObservableFactory.create(builder.module, activityProvider);
    // The presenter takes thirteen providers and is built only on the first getPresenter() or the
    // first use of refreshDataProvider.
    this.diaperChangeHistoryPresenterProvider = DoubleCheck.provider(DiaperChangeHistoryPresenter_Factory.create(uiSchedulerProvider, organizationDaoProvider, patientDaoFactoryProvider, patientIdProvider, createModeProvider, stoolConsistenciesProvider, closeActionObservableProvider, createStoolActionObservableProvider, dateFilterActionObservableProvider, customStoolConsistencyObservableProvider, causeFilterActionObservableProvider, loadMoreObservableProvider, refreshActionObservableProvider));
    this.refreshDataProvider = DiaperChangeHistoryActivity_Component_Module_RefreshDataFactory.create(builder.module, diaperChangeHistoryPresenterProvider);
    // The error manager's refresh path goes through refreshDataProvider into the same scoped
    // presenter, so a retry acts on the presenter the screen already uses.
    this.errorManagerProvider = DoubleCheck.provider(DiaperChangeHistoryActivity_Component_Module_ErrorManagerFactory.create(builder.module, activityProvider, refreshDataProvider));
    this.causeFilterItemHolderManagerProvider = CauseFilterItemHolderManager_Factory.create(contextProvider, resourcesProvider);
    this.filtersAdapterProvider = DoubleCheck.provider(DiaperChangeHistoryActivity_Component_Module_FiltersAdapterFactory.create(builder.module, causeFilterItemHolderManagerProvider));
    // This is the write side of the shared subject, and the dialog subcomponent passes it to its
    // presenter.
    this.customStoolConsistencyObserverProvider = DiaperChangeHistoryActivity_Component_Module_CustomStoolConsistencyObserverFactory.create(builder.module, customStoolConsistencySubjectProvider);
  }

  @Override
  public Map<Class<? extends Fragment>, Provider<FragmentSubcomponentBuilder<?, ?>>> getSubcomponentMap() {
    // The map holds a single entry, keyed by CustomStoolDialog.class, so Map.get() for any other
    // fragment class returns null. The raw Provider cast is needed because Java generics do not
    // treat Provider<CustomStoolDialog.Subcomponent.Builder> as a
    // Provider<FragmentSubcomponentBuilder<?, ?>>.
    return Collections.<Class<? extends Fragment>, Provider<FragmentSubcomponentBuilder<?, ?>>>singletonMap(CustomStoolDialog.class, (Provider) subcomponentBuilderProvider);
  }

  @Override
  public DiaperChangeHistoryPresenter getPresenter() {
    // The first call creates the presenter and its whole dependency chain, and later calls return
    // the cached instance.
    return diaperChangeHistoryPresenterProvider.get();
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
  public RxUniversalAdapter getFiltersAdapter() {
    return filtersAdapterProvider.get();
  }

  // Only mainComponent() and activity() can be set from outside. This class has no setter for
  // either module, so both are always defaults.
  private static final class Builder implements DiaperChangeHistoryActivity.Component.Builder {
    private DiaperChangeHistoryActivity.Component.Module module;

    private ActivityModule activityModule;

    private MainApplication.Component component;

    private AppCompatActivity activity;

    @Override
    public DaggerDiaperChangeHistoryActivity_Component.Builder mainComponent(
        MainApplication.Component component) {
      // Preconditions.checkNotNull throws a NullPointerException at once, so a null argument fails
      // here rather than at build().
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public DaggerDiaperChangeHistoryActivity_Component.Builder activity(AppCompatActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public DiaperChangeHistoryActivity.Component build() {
      // Both modules are created here if unset, because the factories in initialize() call
      // provider methods on them.
      if (module == null) {
        this.module = new DiaperChangeHistoryActivity.Component.Module();
      }
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      // A required input left unset throws IllegalStateException with the type's canonical name. A
      // missing activity, for example, gives "androidx.appcompat.app.AppCompatActivity must be
      // set".
      if (component == null) {
        throw new IllegalStateException(MainApplication.Component.class.getCanonicalName()
            + " must be set");
      }
      if (activity == null) {
        throw new IllegalStateException(AppCompatActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerDiaperChangeHistoryActivity_Component(this);
    }
  }

  // An inner, non-static class, so the SubcomponentImpl it builds can reach the parent component's
  // providers. Unlike view(), module() returns void and cannot be chained.
  private final class SubcomponentBuilder implements CustomStoolDialog.Subcomponent.Builder {
    private CustomStoolDialog.Subcomponent.Module module;

    private View view;

    @Override
    public void module(CustomStoolDialog.Subcomponent.Module module) {
      this.module = Preconditions.checkNotNull(module);
    }

    @Override
    public SubcomponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CustomStoolDialog.Subcomponent build() {
      // The module is optional and is created by default; the view is required.
      if (module == null) {
        this.module = new CustomStoolDialog.Subcomponent.Module();
      }
      if (view == null) {
        throw new IllegalStateException(View.class.getCanonicalName() + " must be set");
      }
      return new SubcomponentImpl(this);
    }
  }

  // Holds one dialog's graph. Its presenter is scoped to this subcomponent, so each dialog build
  // gets a new presenter but the same parent subject.
  private final class SubcomponentImpl implements CustomStoolDialog.Subcomponent {
    private Provider<View> viewProvider;

    private CustomStoolDialog_Subcomponent_Module_CustomStoolObservableFactory customStoolObservableProvider;

    private CustomStoolDialog_Subcomponent_Module_NegativeActionObservableFactory negativeActionObservableProvider;

    private CustomStoolDialog_Subcomponent_Module_PositiveActionObservableFactory positiveActionObservableProvider;

    private Provider<CustomStoolDialogPresenter> customStoolDialogPresenterProvider;

    private SubcomponentImpl(SubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SubcomponentBuilder builder) {
      // The dialog's view feeds all three of the dialog's action observables below.
      this.viewProvider = InstanceFactory.create(builder.view);
      this.customStoolObservableProvider = CustomStoolDialog_Subcomponent_Module_CustomStoolObservableFactory.create(builder.module, viewProvider);
      this.negativeActionObservableProvider = CustomStoolDialog_Subcomponent_Module_NegativeActionObservableFactory.create(builder.module, viewProvider);
      this.positiveActionObservableProvider = CustomStoolDialog_Subcomponent_Module_PositiveActionObservableFactory.create(builder.module, viewProvider);
      // Reaches into the enclosing component for the observer, so values the dialog presenter
      // emits go into the subject the history presenter listens to.
      this.customStoolDialogPresenterProvider = DoubleCheck.provider(CustomStoolDialogPresenter_Factory.create(DaggerDiaperChangeHistoryActivity_Component.this.customStoolConsistencyObserverProvider, customStoolObservableProvider, negativeActionObservableProvider, positiveActionObservableProvider));
    }

    @Override
    public CustomStoolDialogPresenter getPresenter() {
      return customStoolDialogPresenterProvider.get();
    }
  }

  // Adapts the application component's scheduler method to Provider. A null result throws a
  // NullPointerException with the message below instead of passing null to the presenter.
  private static class MainComponentUiScheduler implements Provider<Scheduler> {
    private final MainApplication.Component component;

    MainComponentUiScheduler(MainApplication.Component component) {
      this.component = component;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          component.uiScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same lazy adapter pattern, for the organization data access provider.
  private static class MainComponentOrganizationDaoProvider implements Provider<OrganizationDaoProvider> {
    private final MainApplication.Component component;

    MainComponentOrganizationDaoProvider(MainApplication.Component component) {
      this.component = component;
    }

    @Override
    public OrganizationDaoProvider get() {
      return Preconditions.checkNotNull(
          component.organizationDaoProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same lazy adapter pattern, for the patient data access provider, which the patient DAO factory
  // combines with the patient id.
  private static class MainComponentPatientDaoProvider implements Provider<PatientDaoProvider> {
    private final MainApplication.Component component;

    MainComponentPatientDaoProvider(MainApplication.Component component) {
      this.component = component;
    }

    @Override
    public PatientDaoProvider get() {
      return Preconditions.checkNotNull(
          component.patientDaoProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
