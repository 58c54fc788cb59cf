/*
 * Builds and holds the application's object graph: a private Builder supplies default modules and
 * the required MainApplication, and the constructor then wires providers so that each one receives
 * the providers it depends on. Schedulers feed the DAO objects, the application context feeds the
 * HTTP cache, language header and analytics, and the cache, interceptor and headers combine into
 * one OkHttpClient under one Retrofit shared by the user, login and patient services. Public
 * accessors return the singletons held by DoubleCheck providers, while context(), server(),
 * analytics() and settingsDatabase() build their results again on every call.
 */
package android.weltanor.io;

import android.weltanor.io.analytics.AnalyticsImpl;
import android.weltanor.io.analytics.AnalyticsImpl_Factory;
import android.weltanor.io.dagger.AndroidImplModule;
import android.weltanor.io.dagger.AndroidImplModule_HasNetworkFactory;
import android.weltanor.io.dagger.FirebaseAnalyticsModule;
import android.weltanor.io.dagger.FirebaseAnalyticsModule_FirebaseAnalyticsFactory;
import android.weltanor.io.dagger.SchedulersModule;
import android.weltanor.io.dagger.SchedulersModule_ProvideComputationScheduler$weltanor_releaseFactory;
import android.weltanor.io.dagger.SchedulersModule_ProvideNetworkScheduler$weltanor_releaseFactory;
import android.weltanor.io.dagger.SchedulersModule_ProvideUiScheduler$weltanor_releaseFactory;
import android.weltanor.io.database.SettingsDatabaseImpl;
import android.weltanor.io.database.SettingsDatabaseImpl_Factory;
import android.weltanor.io.user.CurrentUserDatabaseImpl_Factory;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.weltanor.android.analytics.Analytics;
import io.weltanor.android.dagger.NetworkModule;
import io.weltanor.android.dagger.NetworkModule_CacheFactory;
import io.weltanor.android.dagger.NetworkModule_LoggingInterceptorFactory;
import io.weltanor.android.dagger.NetworkModule_OkHttpClientFactory;
import io.weltanor.android.dagger.NetworkModule_ProvideGson$aidmatekotlinFactory;
import io.weltanor.android.dagger.RetrofitModule;
import io.weltanor.android.dagger.RetrofitModule_LoginServiceFactory;
import io.weltanor.android.dagger.RetrofitModule_PatientServiceFactory;
import io.weltanor.android.dagger.RetrofitModule_RetrofitFactory;
import io.weltanor.android.dagger.RetrofitModule_UserServiceFactory;
import io.weltanor.android.dagger.Server;
import io.weltanor.android.dao.OrganizationDaoProvider;
import io.weltanor.android.dao.OrganizationDaoProvider_Factory;
import io.weltanor.android.dao.PatientDaoProvider;
import io.weltanor.android.dao.PatientDaoProvider_Factory;
import io.weltanor.android.dao.PusherDao;
import io.weltanor.android.dao.PusherDao_Factory;
import io.weltanor.android.database.SettingsDatabase;
import io.weltanor.android.retrofit.LoginService;
import io.weltanor.android.retrofit.PatientService;
import io.weltanor.android.retrofit.UserService;
import io.weltanor.android.user.CurrentUserDao;
import io.weltanor.android.user.CurrentUserDao_Factory;
import io.reactivex.Scheduler;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Provider-typed fields hold DoubleCheck wrappers, which create their object on the first get()
 * and return that same object afterwards; applicationProvider is the exception and wraps the given
 * instance. Fields typed as a concrete factory class are unscoped and call their module method
 * again on every get().
 */
public final class DaggerMainApplication_Component implements MainApplication.Component {
  private Provider<Gson> provideGson$aidmatekotlinProvider;

  private Provider<io.reactivex.Scheduler> provideUiScheduler$weltanor_releaseProvider;

  private Provider<io.reactivex.Scheduler> provideNetworkScheduler$weltanor_releaseProvider;

  private Provider<io.reactivex.Scheduler> provideComputationScheduler$weltanor_releaseProvider;

  private MainApplication_Component_Module_ProvideServer$weltanor_releaseFactory provideServer$weltanor_releaseProvider;

  private MainApplication_Component_Module_InDebug$weltanor_releaseFactory inDebug$weltanor_releaseProvider;

  private Provider<Interceptor> loggingInterceptorProvider;

  private Provider<MainApplication> applicationProvider;

  private MainApplication_Component_Module_Context$weltanor_releaseFactory context$weltanor_releaseProvider;

  private Provider<File> httpCacheDir$weltanor_releaseProvider;

  private Provider<Cache> cacheProvider;

  private MainApplication_Component_Module_ContextForFilesHelper$weltanor_releaseFactory contextForFilesHelper$weltanor_releaseProvider;

  private AndroidImplModule_HasNetworkFactory hasNetworkProvider;

  private MainApplication_Component_Module_UserAgent$weltanor_releaseFactory userAgent$weltanor_releaseProvider;

  private MainApplication_Component_Module_AcceptLanguage$weltanor_releaseFactory acceptLanguage$weltanor_releaseProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<LoginService> loginServiceProvider;

  private CurrentUserDatabaseImpl_Factory currentUserDatabaseImplProvider;

  private SettingsDatabaseImpl_Factory settingsDatabaseImplProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private AnalyticsImpl_Factory analyticsImplProvider;

  private Provider<CurrentUserDao> currentUserDaoProvider;

  private Provider<PusherDao> pusherDaoProvider;

  private Provider<PatientService> patientServiceProvider;

  private Provider<PatientDaoProvider> patientDaoProvider;

  private Provider<OrganizationDaoProvider> organizationDaoProvider;

  /**
   * Kept so that context() and server() can call the module proxies directly without going through
   * a provider.
   */
  private MainApplication.Component.Module module;

  private MainApplication application;

  /**
   * Reachable only through Builder.build(), which has already filled in every module and checked
   * that the application is set.
   */
  private DaggerMainApplication_Component(Builder builder) {
    initialize(builder);
  }

  public static MainApplication.Component.Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new AnalyticsImpl on each call, but every one wraps the single FirebaseAnalytics
   * held by firebaseAnalyticsProvider.
   */
  private AnalyticsImpl getAnalyticsImpl() {
    return new AnalyticsImpl(firebaseAnalyticsProvider.get());
  }

  /**
   * Creates a new instance over context() on each call; it is separate from the instances that
   * settingsDatabaseImplProvider hands to CurrentUserDao.
   */
  private SettingsDatabaseImpl getSettingsDatabaseImpl() {
    return new SettingsDatabaseImpl(context());
  }

  /**
   * The order of assignments matters: each provider is passed to the factories built after it, so
   * moving a line above the provider it uses would hand that factory a null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The three schedulers are created lazily, and each exists once per component, so every DAO
    // that receives the network scheduler gets the same object.
    this.provideUiScheduler$weltanor_releaseProvider =
        DoubleCheck.provider(
            SchedulersModule_ProvideUiScheduler$weltanor_releaseFactory.create(
                builder.schedulersModule));
    this.provideNetworkScheduler$weltanor_releaseProvider =
        DoubleCheck.provider(
            SchedulersModule_ProvideNetworkScheduler$weltanor_releaseFactory.create(
                builder.schedulersModule));
    this.provideComputationScheduler$weltanor_releaseProvider =
        DoubleCheck.provider(
            SchedulersModule_ProvideComputationScheduler$weltanor_releaseFactory.create(
                builder.schedulersModule));
    // Both stay unscoped, so the module's server and debug methods run again each time a dependant
    // calls get().
    this.provideServer$weltanor_releaseProvider =
        MainApplication_Component_Module_ProvideServer$weltanor_releaseFactory.create(
            builder.module);
    this.inDebug$weltanor_releaseProvider =
        MainApplication_Component_Module_InDebug$weltanor_releaseFactory.create(builder.module);
    // The debug flag is read only when the interceptor is first built, because DoubleCheck keeps
    // that first result.
    this.loggingInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_LoggingInterceptorFactory.create(
                builder.networkModule, inDebug$weltanor_releaseProvider));
    // The component has no module method for the application, so InstanceFactory returns the
    // object given to the Builder.
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.context$weltanor_releaseProvider =
        MainApplication_Component_Module_Context$weltanor_releaseFactory.create(
            builder.module, applicationProvider);
    // Runs the chain application to context to cache directory to Cache; the directory and the
    // Cache are each computed once, on first use by the OkHttpClient.
    this.httpCacheDir$weltanor_releaseProvider =
        DoubleCheck.provider(
            MainApplication_Component_Module_HttpCacheDir$weltanor_releaseFactory.create(
                builder.module, context$weltanor_releaseProvider));
    this.cacheProvider =
        DoubleCheck.provider(
            NetworkModule_CacheFactory.create(
                builder.networkModule, httpCacheDir$weltanor_releaseProvider));
    // This context goes only to hasNetworkProvider, which is unscoped and is handed over as a
    // provider, so its module method can run again on each get().
    this.contextForFilesHelper$weltanor_releaseProvider =
        MainApplication_Component_Module_ContextForFilesHelper$weltanor_releaseFactory.create(
            builder.module, applicationProvider);
    this.hasNetworkProvider =
        AndroidImplModule_HasNetworkFactory.create(
            builder.androidImplModule, contextForFilesHelper$weltanor_releaseProvider);
    this.userAgent$weltanor_releaseProvider =
        MainApplication_Component_Module_UserAgent$weltanor_releaseFactory.create(builder.module);
    this.acceptLanguage$weltanor_releaseProvider =
        MainApplication_Component_Module_AcceptLanguage$weltanor_releaseFactory.create(
            builder.module, context$weltanor_releaseProvider);
    // A single client is built from the interceptor, the cache, the network check and the
    // User-Agent and Accept-Language values, in the argument order that the factory's create
    // expects.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_OkHttpClientFactory.create(
                builder.networkModule,
                loggingInterceptorProvider,
                cacheProvider,
                hasNetworkProvider,
                userAgent$weltanor_releaseProvider,
                acceptLanguage$weltanor_releaseProvider));
    // It must be assigned before the Retrofit and current-user database factories below capture
    // it.
    this.provideGson$aidmatekotlinProvider =
        DoubleCheck.provider(NetworkModule_ProvideGson$aidmatekotlinFactory.create(builder.networkModule));
    // The user, login and patient service providers all read this one Retrofit, so they share the
    // server, the client and the Gson instance.
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_RetrofitFactory.create(
                builder.retrofitModule,
                provideServer$weltanor_releaseProvider,
                okHttpClientProvider,
                provideGson$aidmatekotlinProvider));
    this.userServiceProvider =
        DoubleCheck.provider(
            RetrofitModule_UserServiceFactory.create(builder.retrofitModule, retrofitProvider));
    this.loginServiceProvider =
        DoubleCheck.provider(
            RetrofitModule_LoginServiceFactory.create(builder.retrofitModule, retrofitProvider));
    // These three are unscoped: CurrentUserDao is their only consumer here, and it gets a fresh
    // instance of each when it is first built.
    this.currentUserDatabaseImplProvider =
        CurrentUserDatabaseImpl_Factory.create(context$weltanor_releaseProvider, provideGson$aidmatekotlinProvider);
    this.settingsDatabaseImplProvider =
        SettingsDatabaseImpl_Factory.create(context$weltanor_releaseProvider);
    this.firebaseAnalyticsProvider =
        DoubleCheck.provider(
            FirebaseAnalyticsModule_FirebaseAnalyticsFactory.create(
                builder.firebaseAnalyticsModule, context$weltanor_releaseProvider));
    this.analyticsImplProvider =
        AnalyticsImpl_Factory.create(firebaseAnalyticsProvider);
    // The raw Provider casts let the implementation factories be passed to
    // CurrentUserDao_Factory.create; they are why initialize suppresses unchecked warnings.
    this.currentUserDaoProvider =
        DoubleCheck.provider(
            CurrentUserDao_Factory.create(
                provideNetworkScheduler$weltanor_releaseProvider,
                provideComputationScheduler$weltanor_releaseProvider,
                userServiceProvider,
                loginServiceProvider,
                (Provider) currentUserDatabaseImplProvider,
                (Provider) settingsDatabaseImplProvider,
                (Provider) analyticsImplProvider));
    // Depends on currentUserDaoProvider, so it must be assigned after it.
    this.pusherDaoProvider =
        DoubleCheck.provider(
            PusherDao_Factory.create(
                provideNetworkScheduler$weltanor_releaseProvider,
                currentUserDaoProvider,
                provideServer$weltanor_releaseProvider));
    this.patientServiceProvider =
        DoubleCheck.provider(
            RetrofitModule_PatientServiceFactory.create(builder.retrofitModule, retrofitProvider));
    // The patient and organization DAOs share one PatientService and one PusherDao, but their
    // factories take the arguments in a different order.
    this.patientDaoProvider =
        DoubleCheck.provider(
            PatientDaoProvider_Factory.create(
                provideNetworkScheduler$weltanor_releaseProvider,
                currentUserDaoProvider,
                patientServiceProvider,
                pusherDaoProvider));
    this.organizationDaoProvider =
        DoubleCheck.provider(
            OrganizationDaoProvider_Factory.create(
                currentUserDaoProvider,
                patientServiceProvider,
                provideNetworkScheduler$weltanor_releaseProvider,
                pusherDaoProvider));
    // Stored last, and read only by context() and server().
    this.module = builder.module;
    this.application = builder.application;
  }

  /**
   * Each scoped accessor returns the same object on every call for the life of this component.
   */
  @Override
  public Scheduler uiScheduler() {
    return provideUiScheduler$weltanor_releaseProvider.get();
  }

  @Override
  public Scheduler networkScheduler() {
    return provideNetworkScheduler$weltanor_releaseProvider.get();
  }

  @Override
  public Scheduler computationScheduler() {
    return provideComputationScheduler$weltanor_releaseProvider.get();
  }

  @Override
  public CurrentUserDao currentUserDao() {
    return currentUserDaoProvider.get();
  }

  @Override
  public PusherDao pusherDao() {
    return pusherDaoProvider.get();
  }

  @Override
  public PatientDaoProvider patientDaoProvider() {
    return patientDaoProvider.get();
  }

  @Override
  public OrganizationDaoProvider organizationDaoProvider() {
    return organizationDaoProvider.get();
  }

  /**
   * Calls the module proxy on every call instead of using context$weltanor_releaseProvider, and
   * throws NullPointerException if the module returns null.
   */
  @Override
  public Context context() {
    return MainApplication_Component_Module_Context$weltanor_releaseFactory.proxyContext$weltanor_release(
        module, application);
  }

  /**
   * Like context(), this calls the module again on each call and rejects a null result.
   */
  @Override
  public Server server() {
    return MainApplication_Component_Module_ProvideServer$weltanor_releaseFactory.proxyProvideServer$weltanor_release(
        module);
  }

  @Override
  public OkHttpClient okHttpClient() {
    return okHttpClientProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGson$aidmatekotlinProvider.get();
  }

  /**
   * Returns a new AnalyticsImpl per call, all of them over the shared FirebaseAnalytics.
   */
  @Override
  public Analytics analytics() {
    return getAnalyticsImpl();
  }

  /**
   * Returns a new SettingsDatabaseImpl per call.
   */
  @Override
  public SettingsDatabase settingsDatabase() {
    return getSettingsDatabaseImpl();
  }

  /**
   * The only setter is application(), so the module fields are always null until build() fills
   * them.
   */
  private static final class Builder implements MainApplication.Component.Builder {
    private SchedulersModule schedulersModule;

    private MainApplication.Component.Module module;

    private NetworkModule networkModule;

    private AndroidImplModule androidImplModule;

    private RetrofitModule retrofitModule;

    private FirebaseAnalyticsModule firebaseAnalyticsModule;

    private MainApplication application;

    /**
     * Each module is default-constructed because nothing else can set it; the application is the
     * one required input, and a missing one throws IllegalStateException before the component
     * exists.
     */
    @Override
    public MainApplication.Component build() {
      if (schedulersModule == null) {
        this.schedulersModule = new SchedulersModule();
      }
      if (module == null) {
        this.module = new MainApplication.Component.Module();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (androidImplModule == null) {
        this.androidImplModule = new AndroidImplModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (firebaseAnalyticsModule == null) {
        this.firebaseAnalyticsModule = new FirebaseAnalyticsModule();
      }
      if (application == null) {
        throw new IllegalStateException(MainApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainApplication_Component(this);
    }

    /**
     * A null argument throws NullPointerException here rather than at build(); the method returns
     * this so calls can be chained.
     */
    @Override
    public Builder application(MainApplication application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
