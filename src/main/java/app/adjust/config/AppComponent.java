/*
 * Wires the app's object graph in the style of Dagger Hilt components. The root class builds
 * app-wide singletons lazily and on demand. Each binding is a numbered case in one switching
 * provider, wrapped in DoubleCheck. Nested classes serve the narrower scopes: service,
 * activity-retained, activity, fragment and view model. Each has a builder that takes the root and
 * its parent scope. Every scope reads its shared objects from the root's provider fields, so one
 * network stack, one AppApi proxy and one AppPrefs serve the whole app. View models are found by
 * fully qualified class name, through a key set built in ActivityCImpl and a provider map built in
 * ViewModelCImpl.
 */
package app.adjust.config;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.core.support.DeviceIdProvider;
import app.prefs.AppPrefs;
import app.prefs.SharedPreferencesStore;
import app.network.api.AppApi;
import app.network.interceptor.HeaderInterceptor;
import app.network.interceptor.RequestEncryptInterceptor;
import app.network.interceptor.ResponseDecryptInterceptor;
import app.alert.data.AlertAppDataRepository;
import app.alert.data.AlertAppDataUseCase;
import app.alert.data.AlertAppLocalDataSource;
import app.repository.usecase.AdjustUseCase;
import app.repository.usecase.AppLocalDataSource;
import app.repository.usecase.AppRepository;
import app.repository.usecase.AppSpecsUseCase;
import app.repository.usecase.FirebaseTokenUseCase;
import app.repository.usecase.NotificationTokenUseCase;
import app.repository.usecase.RemoteDataSource;
import network.camera.repository.LocaleDataStore;
import network.camera.repository.CameraRepository;
import network.camera.repository.SelectedServiceTextUseCase;
import network.camera.repository.CelebrityUseCase;
import network.camera.repository.EthnicityUseCase;
import network.camera.repository.ResultViewDataUseCase;
import network.camera.repository.TranslateTextUseCase;
import network.camera.repository.WebDetectorRepository;
import app.network.contact.ContactUsRepository;
import app.network.contact.LocalContactDataSource;
import app.network.contact.RemoteContactDataSource;
import app.network.contact.ContactUsPostUseCase;
import app.network.contact.ContactUsFetchHolder;
import app.dashboard.LocaleRepository;
import app.dashboard.DashboardUseCase;
import app.landing.InAppPackagesUseCase;
import app.landing.IsSubscriptionActiveUseCase;
import app.landing.LandingLocalDataSource;
import app.landing.LandingRemoteDataSource;
import app.landing.LandingRepository;
import app.landing.LandingTextDataUseCase;
import app.landing.LandingPageRemoteDataUseCase;
import app.landing.SubscriptionRepositoryHolder;
import network.repository.languages.LanguageRepository;
import network.repository.languages.LanguageTextDataRepositoryHolder;
import network.repository.languages.LanguagesUseCase;
import network.repository.languages.LocalLanguageDataSource;
import network.repository.languages.RemoteLanguageDataSource;
import app.repository.onboarding.OnBoardingUseCase;
import app.repository.other.OtherLocalDataSource;
import app.repository.other.OtherLocalRepository;
import app.repository.other.OtherTextDataUseCase;
import app.repository.obnolix.ObnoLixDataStore;
import app.repository.obnolix.ObnoLixRepository;
import app.repository.obnolix.ObnoLixTextUseCase;
import app.register.usecase.ApiHolder;
import app.register.usecase.LocalizationRepository;
import app.register.usecase.LocalizationRepositoryHolder;
import app.register.usecase.RegisterRepositoryHolder;
import app.register.usecase.SharedPrefHolder;
import app.camera.TextRecognizerProvider;
import app.landing.LandingFragment;
import app.language.LanguagesFragment;
import app.onboarding.fragments.OnboardingFragment1;
import app.onboarding.fragments.OnboardingFragment4;
import app.other.data.CoroutineUtils;
import com.google.gson.Gson;
import com.dortevex.lens.LensApplication;
import com.dortevex.lens.base.DortevexMessageService;
import com.dortevex.lens.ui.camera.CameraActivity;
import com.dortevex.lens.ui.camera.data.CameraViewModel;
import com.dortevex.lens.ui.contact_us.ContactUsActivity;
import com.dortevex.lens.ui.contact_us.data.ContactUsViewModel;
import com.dortevex.lens.ui.dashboard.MainActivity;
import com.dortevex.lens.ui.dashboard.data.DashboardViewModel;
import com.dortevex.lens.ui.landing.data.LandingViewModel;
import com.dortevex.lens.ui.languages.data.LanguagesViewModel;
import com.dortevex.lens.ui.onboarding.OnboardingActivity;
import com.dortevex.lens.ui.onboarding.data.OnBoardingViewModel;
import com.dortevex.lens.ui.other.OtherActivity;
import com.dortevex.lens.ui.other.data.OtherViewModel;
import com.dortevex.lens.ui.pet_translator.ObnoLixActivity;
import com.dortevex.lens.ui.pet_translator.data.ObnoLixViewModel;
import com.dortevex.lens.ui.splash.SplashActivity;
import com.dortevex.lens.ui.splash.data.SplashViewModel;
import com.dortevex.lens.ui.validation.ValidationActivity;
import com.dortevex.lens.ui.validation.data.ValidationViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One root instance serves the whole process. Every nested scope keeps a reference to it and reads
 * singletons from its Provider fields, so a binding that is not stored here is rebuilt each time a
 * scope asks for it.
 */
public final class AppComponent extends SingletonC {
    /**
     * A self reference that is handed to the service and retained builders, so nested scopes reach
     * the same root.
     */
    public final AppComponent appComponent = this;
    /**
     * Supplies the application Context for the SharedPreferences file in case 3 and the
     * Application in ActivityCImpl.getHiltInternalFactoryFactory.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Each Provider field is assigned once in the constructor. A SwitchingProvider reads these
     * fields only inside get(), so a field must be set before any get() that reaches it. Nothing
     * is built during construction, so the assignment order below is free.
     */
    public Provider<SharedPreferences> sharedPreferencesProvider;
    public Provider<Gson> gsonProvider;
    public Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;
    public Provider<AppPrefs> appPrefsProvider;
    public Provider<DeviceIdProvider> deviceIdProviderProvider;
    public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<AppApi> appApiProvider;
    public Provider<RemoteDataSource> remoteDataSourceProvider;
    public Provider<AppRepository> appRepositoryProvider;
    public Provider<AdjustUseCase> adjustUseCaseProvider;
    public Provider<AppLocalDataSource> appLocalDataSourceProvider;
    public Provider<AppSpecsUseCase> appSpecsUseCaseProvider;
    public Provider<LandingLocalDataSource> landingLocalDataSourceProvider;
    public Provider<LandingRemoteDataSource> landingRemoteDataSourceProvider;
    public Provider<LandingRepository> landingRepositoryProvider;
    /**
     * Despite its name, this field holds the LandingPageRemoteDataUseCase singleton.
     * LensApplication stores it as remoteConfig, and the landing and splash view models receive it
     * too.
     */
    public Provider<LandingPageRemoteDataUseCase> remoteConfigProvider;
    public Provider<LocalLanguageDataSource> localLanguageDataSourceProvider;

    /**
     * The ids are not given in build order. For example, the first deviceIdProviderProvider.get()
     * runs case 0. That asks appPrefsProvider, which runs case 1, then case 2, and case 2 needs
     * cases 3 and 4. Each result is kept by its DoubleCheck wrapper.
     */
    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // Each binding is a lazily created singleton; the number selects its case in SwitchingProvider.get().
        sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(this, 3));
        gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(this, 4));
        sharedPreferencesStoreProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferencesStore>(this, 2));
        appPrefsProvider = DoubleCheck.provider(new SwitchingProvider<AppPrefs>(this, 1));
        deviceIdProviderProvider = DoubleCheck.provider(new SwitchingProvider<DeviceIdProvider>(this, 0));
        loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(this, 11));
        okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 10));
        retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(this, 9));
        appApiProvider = DoubleCheck.provider(new SwitchingProvider<AppApi>(this, 8));
        remoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RemoteDataSource>(this, 7));
        appRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppRepository>(this, 6));
        adjustUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<AdjustUseCase>(this, 5));
        appLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AppLocalDataSource>(this, 12));
        appSpecsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<AppSpecsUseCase>(this, 13));
        landingLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<LandingLocalDataSource>(this, 16));
        landingRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<LandingRemoteDataSource>(this, 17));
        landingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LandingRepository>(this, 15));
        remoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<LandingPageRemoteDataUseCase>(this, 14));
        localLanguageDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<LocalLanguageDataSource>(this, 18));
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // A new builder on each call, bound to this root, so every service component shares the
        // root's singletons.
        return new ServiceCBuilder(appComponent);
    }

    @Override
    public void inject(LensApplication application) {
        application.deviceIdManager = deviceIdProviderProvider.get();
        application.adjustUseCase = adjustUseCaseProvider.get();
        application.appLocalDataSource = appLocalDataSourceProvider.get();
        application.appSpecsUseCase = appSpecsUseCaseProvider.get();
        application.sharedPref = appPrefsProvider.get();
        application.remoteConfig = remoteConfigProvider.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set binds no value for this Hilt option, so Hilt uses its default behavior for
        // fragment getContext().
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call makes a new builder, and each build() makes a separate ActivityRetainedCImpl
        // with its own lifecycle object.
        return new ActivityRetainedCBuilder(appComponent);
    }

    /**
     * One class serves all 19 app-scope bindings. The id picks the case. A bare instance builds a
     * new object on every get(), so the constructor wraps each one in DoubleCheck to keep the
     * first result.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;
        public final int id;

        public SwitchingProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            // Cases that need another binding call that binding's root provider rather than
            // constructing it directly, so shared objects stay single. For example, cases 7 and 17
            // both get the one AppApi from case 8.
            switch (id) {
                case 0:
                    return (T) new DeviceIdProvider(appComponent.appPrefsProvider.get());
                case 1:
                    // AppPrefs is served by the SharedPreferencesStore singleton itself, so
                    // appPrefsProvider and sharedPreferencesStoreProvider hand out one object. The
                    // caller's implicit cast to AppPrefs only works if SharedPreferencesStore is
                    // an AppPrefs.
                    return (T) appComponent.sharedPreferencesStoreProvider.get();
                case 2:
                    return (T) new SharedPreferencesStore(appComponent.sharedPreferencesProvider.get(), appComponent.gsonProvider.get());
                case 3:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                        // MODE_PRIVATE keeps the "shared_pref" file readable only by this app.
                        // Every AppPrefs user in the graph reads and writes this one file, through
                        // the store from case 2.
                        return (T) context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
                    }
                case 4:
                    // This default-configured Gson feeds SharedPreferencesStore and
                    // RequestEncryptInterceptor. Retrofit gets a separate new Gson in case 9.
                    return (T) new Gson();
                case 5:
                    // The first get() here builds the whole network stack in turn: AppRepository
                    // (6), RemoteDataSource (7), AppApi (8), Retrofit (9), OkHttpClient (10) and
                    // the logging interceptor (11). It also builds AppPrefs and Gson for the
                    // interceptors. Later calls reuse all of them.
                    return (T) new AdjustUseCase(appComponent.appRepositoryProvider.get());
                case 6:
                    return (T) new AppRepository(appComponent.remoteDataSourceProvider.get());
                case 7:
                    return (T) new RemoteDataSource(appComponent.appApiProvider.get());
                case 8:
                    // Retrofit.create needs AppApi to be an interface. The one proxy made here is
                    // shared by every data source, in both the app scope and the view-model scope.
                    return (T) appComponent.retrofitProvider.get().create(AppApi.class);
                case 9:
                    {
                        OkHttpClient okHttpClient = appComponent.okHttpClientProvider.get();
                        Retrofit retrofit = new Retrofit.Builder()
                                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                                .baseUrl(System.getProperty("lens.base_url", "https://backend.example/api/"))
                                .client(okHttpClient)
                                .build();
                        return (T) retrofit;
                    }
                case 10:
                    {
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        Objects.requireNonNull(unit, "Cannot return null from a non-@Nullable @Provides method");
                        HttpLoggingInterceptor loggingInterceptor = appComponent.loggingInterceptorProvider.get();
                        HeaderInterceptor headerInterceptor = new HeaderInterceptor(appComponent.appPrefsProvider.get());
                        ResponseDecryptInterceptor decryptionInterceptor = new ResponseDecryptInterceptor();
                        RequestEncryptInterceptor encryptionInterceptor = new RequestEncryptInterceptor(appComponent.gsonProvider.get());
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        // OkHttp runs application interceptors in the order added for requests,
                        // and in reverse for responses. Headers are added first, then the request
                        // passes the encrypt interceptor. Logging is last, so it sees the request
                        // after the earlier interceptors changed it, and the response before the
                        // decrypt and header interceptors see it. Reordering these lines changes
                        // what each interceptor receives.
                        builder.addInterceptor(headerInterceptor);
                        builder.addInterceptor(encryptionInterceptor);
                        builder.addInterceptor(decryptionInterceptor);
                        builder.addInterceptor(loggingInterceptor);
                        // 30000 ms is 30 seconds for each limit. The call timeout caps the whole
                        // call, from DNS and connect through reading the body, so a call can fail
                        // at 30 s even when connect and read each stay under their own limits.
                        builder.connectTimeout(30000L, unit);
                        builder.readTimeout(30000L, unit);
                        builder.callTimeout(30000L, unit);
                        return (T) builder.build();
                    }
                case 11:
                    {
                        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                        loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
                        return (T) loggingInterceptor;
                    }
                case 12:
                    // This app-scope AppLocalDataSource wraps its own AlertAppLocalDataSource. It
                    // is distinct from the new ones that getAlertAppDataUseCase creates for view
                    // models.
                    return (T) new AppLocalDataSource(new AlertAppLocalDataSource());
                case 13:
                    // Shares the AppRepository singleton with AdjustUseCase, so if LensApplication
                    // has already been injected, this case builds nothing new on the network side.
                    return (T) new AppSpecsUseCase(appComponent.appRepositoryProvider.get(), appComponent.appLocalDataSourceProvider.get());
                case 14:
                    // The use case and LandingRepository (case 15) both take the case 16
                    // singleton, so they read and write one LandingLocalDataSource.
                    return (T) new LandingPageRemoteDataUseCase(appComponent.landingRepositoryProvider.get(), appComponent.landingLocalDataSourceProvider.get());
                case 15:
                    return (T) new LandingRepository(appComponent.landingLocalDataSourceProvider.get(), appComponent.landingRemoteDataSourceProvider.get());
                case 16:
                    return (T) new LandingLocalDataSource();
                case 17:
                    // Uses the same AppApi proxy as RemoteDataSource in case 7, so landing calls
                    // pass through the same OkHttp interceptors and timeouts.
                    return (T) new LandingRemoteDataSource(appComponent.appApiProvider.get());
                case 18:
                    return (T) new LocalLanguageDataSource();
                default:
                    // Only the constructor chooses ids, and only 0 to 18 are used. Adding a
                    // binding therefore needs a new field, a new id in the constructor and a
                    // matching case here, or get() throws this error carrying the id.
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * One instance is made per ServiceCBuilder.build(). It caches nothing itself, so every object
     * it creates is new unless it comes from a root provider.
     */
    public static final class ServiceCImpl extends ServiceC {

        public final AppComponent component;

        public ServiceCImpl(AppComponent componentBuilder, Service serviceParam) {
            this.component = componentBuilder;
        }

        @Override
        public void inject(DortevexMessageService dortevexApp) {
            // These two use cases are created anew on each inject, but both wrap the one
            // AppRepository singleton. sharedPref is the same AppPrefs the rest of the app uses.
            dortevexApp.notificationTokenUseCase = new NotificationTokenUseCase(component.appRepositoryProvider.get());
            dortevexApp.firebaseTokenUseCase = new FirebaseTokenUseCase(component.appRepositoryProvider.get());
            dortevexApp.sharedPref = component.appPrefsProvider.get();
        }
    }

    /**
     * A retained component that is built per ActivityRetainedCBuilder.build(). It holds only the
     * lifecycle object and hands out activity builders linked to itself.
     */
    public static final class ActivityRetainedCImpl extends ActivityRetainedC {
        public final ActivityRetainedCImpl activityRetainedCImpl = this;
        public final AppComponent componentBuilder;
        /**
         * Raw type, because the stored value is cast to ActivityRetainedLifecycle when it is read.
         */
        public Provider sharedStateProvider;

        public ActivityRetainedCImpl(AppComponent builder) {
            componentBuilder = builder;
            initialize();
        }

        private void initialize() {
            // There is one shared-state object per ActivityRetainedCImpl. It is created on the
            // first sharedState() call and reused after that.
            this.sharedStateProvider = DoubleCheck.provider(new SwitchingProvider<Object>(componentBuilder, activityRetainedCImpl, 0));
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The first call creates the lifecycle through the DoubleCheck provider. Later calls,
            // and activities under this retained component, get the same object.
            return (ActivityRetainedLifecycle) sharedStateProvider.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each activity component built from this builder points back to this retained
            // component, so activities under it share its lifecycle object.
            return new ActivityCBuilder(componentBuilder, activityRetainedCImpl);
        }

        /**
         * get() does not depend on an id and makes a new lifecycle object on every call. The
         * DoubleCheck wrapper set up in initialize is what limits it to one per retained
         * component.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {

            public SwitchingProvider(AppComponent componentBuilder, ActivityRetainedCImpl activityRetainedCImpl, int id) {
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
    }

    /**
     * A new instance backs each view model creation. Its providers are not wrapped in DoubleCheck,
     * so each get() builds a new view model together with every dependency that is not taken from
     * a root provider.
     */
    public static final class ViewModelCImpl extends ViewModelC {

        public final ViewModelCImpl viewModelComponent = this;

        public final AppComponent componentBuilder;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public Provider<CameraViewModel> cameraViewModelProvider;

        public Provider<ContactUsViewModel> contactUsViewModelProvider;

        public Provider<DashboardViewModel> dashboardViewModelProvider;

        public Provider<LandingViewModel> landingViewModelProvider;

        public Provider<LanguagesViewModel> languagesViewModelProvider;

        public Provider<OnBoardingViewModel> onBoardingViewModelProvider;

        public Provider<OtherViewModel> otherViewModelProvider;

        public Provider<ObnoLixViewModel> obnoLixViewModelProvider;

        public Provider<SplashViewModel> splashViewModelProvider;

        public Provider<ValidationViewModel> validationViewModelProvider;

        public ViewModelCImpl(AppComponent componentBuilder,
                                      ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle) {
            this.componentBuilder = componentBuilder;
            this.activityRetainedCImpl = activityRetainedCImpl;

            // Each id here must match the case of the same number in the nested SwitchingProvider.
            // Ids 0 to 9 follow the view-model order used in getHiltViewModelMap.
            cameraViewModelProvider = new SwitchingProvider<>(componentBuilder, activityRetainedCImpl, this, 0);
            contactUsViewModelProvider = new SwitchingProvider<>(componentBuilder, activityRetainedCImpl, this, 1);
            dashboardViewModelProvider = new SwitchingProvider<>(componentBuilder, activityRetainedCImpl, this, 2);
            landingViewModelProvider = new SwitchingProvider<>(componentBuilder, activityRetainedCImpl, this, 3);
            languagesViewModelProvider = new SwitchingProvider<>(componentBuilder, activityRetainedCImpl, this, 4);
            onBoardingViewModelProvider = new SwitchingProvider<>(componentBuilder, activityRetainedCImpl, this, 5);
            otherViewModelProvider = new SwitchingProvider<>(componentBuilder, activityRetainedCImpl, this, 6);
            obnoLixViewModelProvider = new SwitchingProvider<>(componentBuilder, activityRetainedCImpl, this, 7);
            splashViewModelProvider = new SwitchingProvider<>(componentBuilder, activityRetainedCImpl, this, 8);
            validationViewModelProvider = new SwitchingProvider<>(componentBuilder, activityRetainedCImpl, this, 9);
        }

        /**
         * Each call builds a fresh AlertAppDataUseCase, AlertAppDataRepository and
         * AlertAppLocalDataSource chain. The camera, landing, splash and validation view models
         * therefore never share an instance, with each other or with the root's
         * AppLocalDataSource.
         */
        public static AlertAppDataUseCase getAlertAppDataUseCase(ViewModelCImpl viewModelCImpl) {
            return new AlertAppDataUseCase(new AlertAppDataRepository(new AlertAppLocalDataSource()));
        }

        @Override
        @SuppressWarnings("unchecked")
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // The keys are fully qualified view-model class names. They must match the strings
            // listed in ActivityCImpl.getViewModelFactoryFactory. The 10 is the expected
            // entry count, one per view model.
            MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(10);
            // The raw (Provider) casts are needed because Java generics do not treat
            // Provider<CameraViewModel> as a Provider<ViewModel>. The entries are typed only by
            // the string key, so a key paired with the wrong provider would go unnoticed until the
            // view model is used.
            builder.put("com.dortevex.lens.ui.camera.data.CameraViewModel", (Provider) cameraViewModelProvider);
            builder.put("com.dortevex.lens.ui.contact_us.data.ContactUsViewModel", (Provider) contactUsViewModelProvider);
            builder.put("com.dortevex.lens.ui.dashboard.data.DashboardViewModel", (Provider) dashboardViewModelProvider);
            builder.put("com.dortevex.lens.ui.landing.data.LandingViewModel", (Provider) landingViewModelProvider);
            builder.put("com.dortevex.lens.ui.languages.data.LanguagesViewModel", (Provider) languagesViewModelProvider);
            builder.put("com.dortevex.lens.ui.onboarding.data.OnBoardingViewModel", (Provider) onBoardingViewModelProvider);
            builder.put("com.dortevex.lens.ui.other.data.OtherViewModel", (Provider) otherViewModelProvider);
            builder.put("com.dortevex.lens.ui.pet_translator.data.ObnoLixViewModel", (Provider) obnoLixViewModelProvider);
            builder.put("com.dortevex.lens.ui.splash.data.SplashViewModel", (Provider) splashViewModelProvider);
            builder.put("com.dortevex.lens.ui.validation.data.ValidationViewModel", (Provider) validationViewModelProvider);
            return builder.build();
        }

        /**
         * Returns a new CameraRepository with its own CameraLocalDataSource on each call; only the
         * AppApi is shared.
         */
        public final CameraRepository getCameraRepository() {
            return new CameraRepository(new LocaleDataStore(), new network.camera.repository.RemoteDataSource(componentBuilder.appApiProvider.get()));
        }

        public final ContactUsRepository getContactUsRepository() {
            // Each call makes a new repository with its own LocalContactDataSource, and only the
            // AppApi is shared. ContactUsViewModel calls this twice, so its fetch and post paths
            // hold separate local sources.
            return new ContactUsRepository(new LocalContactDataSource(), new RemoteContactDataSource(componentBuilder.appApiProvider.get()));
        }

        /**
         * Returns a new repository on each call, sharing the AppApi and LocalLanguageDataSource
         * singletons.
         */
        public final LanguageRepository getLanguageRepository() {
            return new LanguageRepository(new RemoteLanguageDataSource(componentBuilder.appApiProvider.get()), componentBuilder.localLanguageDataSourceProvider.get());
        }

        /**
         * Returns a new repository on each call. Its ApiHolder and SharedPrefHolder wrap the
         * shared AppApi and AppPrefs singletons.
         */
        public final LocalizationRepository getLocalizationRepository() {
            return new LocalizationRepository(new ApiHolder(componentBuilder.appApiProvider.get()), new SharedPrefHolder(componentBuilder.appPrefsProvider.get()));
        }

        /**
         * Builds one view model per get(), chosen by id. Anything taken from componentBuilder
         * providers is a shared singleton, and everything constructed inline is new for this view
         * model.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {

            public final AppComponent componentBuilder;

            public final ViewModelCImpl viewModelCImpl;

            public final int id;

            public SwitchingProvider(AppComponent componentBuilder,
                                     ActivityRetainedCImpl activityRetainedCImpl,
                                     ViewModelCImpl viewModelCImpl, int id) {
                this.componentBuilder = componentBuilder;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                switch (id) {
                    // Beyond the camera repositories, LanguagesUseCase takes a new
                    // LanguageRepository and also the LocalLanguageDataSource singleton directly,
                    // so both arguments refer to one local source. The appPrefs and appSpecs
                    // arguments are the root singletons.
                    case 0:
                        // The six camera use cases each get a separate CameraRepository from
                        // getCameraRepository(), so they share nothing but the AppApi.
                        return (T) new CameraViewModel(new SelectedServiceTextUseCase(viewModelCImpl.getCameraRepository()),
                                new ResultViewDataUseCase(viewModelCImpl.getCameraRepository()),
                                getAlertAppDataUseCase(viewModelCImpl),
                                new WebDetectorRepository(viewModelCImpl.getCameraRepository()),
                                new EthnicityUseCase(viewModelCImpl.getCameraRepository()),
                                new CelebrityUseCase(viewModelCImpl.getCameraRepository()),
                                new LanguagesUseCase(viewModelCImpl.getLanguageRepository(), viewModelCImpl.componentBuilder.localLanguageDataSourceProvider.get()),
                                new TranslateTextUseCase(viewModelCImpl.getCameraRepository()),
                                componentBuilder.appPrefsProvider.get(),
                                new TextRecognizerProvider(),
                                componentBuilder.appSpecsUseCaseProvider.get());

                    case 1:
                        // The holder and the post use case each get their own ContactUsRepository
                        // from separate getContactUsRepository() calls.
                        return (T) new ContactUsViewModel(new ContactUsFetchHolder(viewModelCImpl.getContactUsRepository()),
                                new ContactUsPostUseCase(viewModelCImpl.getContactUsRepository()));

                    case 2:
                        // The dashboard locale chain uses app.dashboard's LocaleDataStore and is
                        // rebuilt for each view model. The two token use cases both wrap the
                        // AppRepository singleton, just as in ServiceCImpl.inject.
                        return (T) new DashboardViewModel(new DashboardUseCase(new LocaleRepository(new app.dashboard.LocaleDataStore())),
                                componentBuilder.appSpecsUseCaseProvider.get(),
                                new NotificationTokenUseCase(viewModelCImpl.componentBuilder.appRepositoryProvider.get()),
                                new FirebaseTokenUseCase(viewModelCImpl.componentBuilder.appRepositoryProvider.get()),
                                componentBuilder.appPrefsProvider.get());

                    case 3:
                        // Three arguments wrap the one LandingRepository singleton, which
                        // LandingPageRemoteDataUseCase also holds. They therefore all work on one instance,
                        // together with the shared LandingLocalDataSource.
                        return (T) new LandingViewModel(new LandingTextDataUseCase(viewModelCImpl.componentBuilder.landingRepositoryProvider.get()),
                                componentBuilder.appSpecsUseCaseProvider.get(),
                                new SubscriptionRepositoryHolder(viewModelCImpl.componentBuilder.landingRepositoryProvider.get()),
                                new InAppPackagesUseCase(viewModelCImpl.componentBuilder.landingRepositoryProvider.get(), viewModelCImpl.componentBuilder.landingLocalDataSourceProvider.get()),
                                componentBuilder.remoteConfigProvider.get(),
                                getAlertAppDataUseCase(viewModelCImpl),
                                componentBuilder.appPrefsProvider.get());

                    case 4:
                        // The new LanguageRepository wraps the LocalLanguageDataSource singleton,
                        // so this view model and CameraViewModel's LanguagesUseCase reach the same
                        // local language data.
                        return (T) new LanguagesViewModel(new LanguageTextDataRepositoryHolder(viewModelCImpl.getLanguageRepository()));

                    case 5:
                        // The package-qualified LocaleRepository and LocaleDataStore here are the
                        // onboarding package's classes, not the dashboard ones with the same
                        // simple names. The whole chain is new for each view model.
                        return (T) new OnBoardingViewModel(new OnBoardingUseCase(new app.repository.onboarding.LocaleRepository(new app.repository.onboarding.LocaleDataStore())));

                    case 6:
                        // The text chain is private to this view model, and only AppSpecsUseCase
                        // is shared.
                        return (T) new OtherViewModel(new OtherTextDataUseCase(new OtherLocalRepository(new OtherLocalDataSource())), componentBuilder.appSpecsUseCaseProvider.get());

                    case 7:
                        // The ObnoLix text chain is built fresh each time. AppPrefs is the root
                        // singleton.
                        return (T) new ObnoLixViewModel(new ObnoLixTextUseCase(new ObnoLixRepository(new ObnoLixDataStore())), componentBuilder.appPrefsProvider.get());
                    case 8:
                        // Two separate LocalizationRepository instances are created, one for each
                        // holder. Each wraps the same AppApi and AppPrefs singletons, so only the
                        // repository objects differ.
                        return (T) new SplashViewModel(new RegisterRepositoryHolder(
                                viewModelCImpl.getLocalizationRepository()),
                                new LocalizationRepositoryHolder(viewModelCImpl.getLocalizationRepository()),
                                getAlertAppDataUseCase(viewModelCImpl),
                                componentBuilder.appPrefsProvider.get(), componentBuilder.appSpecsUseCaseProvider.get(),
                                componentBuilder.appLocalDataSourceProvider.get(),
                                componentBuilder.remoteConfigProvider.get());

                    case 9:
                        // IsSubscriptionActiveUseCase wraps the LandingRepository singleton, so
                        // this view model and LandingViewModel reach one LandingRepository
                        // instance.
                        return (T) new ValidationViewModel(componentBuilder.appPrefsProvider.get(),
                                new IsSubscriptionActiveUseCase(viewModelCImpl.componentBuilder.landingRepositoryProvider.get()),
                                getAlertAppDataUseCase(viewModelCImpl));

                    default:
                        // Only ids 0 to 9 are assigned in the ViewModelCImpl constructor, and any
                        // other id ends here.
                        throw new AssertionError(id);
                }
            }

        }

    }

    /**
     * One instance exists per built activity component. It has no providers of its own, and each
     * injection reads the root singletons.
     */
    public static final class ActivityCImpl extends ActivityC {
        public final ActivityCImpl activityCImpl = this;
        public final AppComponent componentBuilder;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCImpl(AppComponent componentBuilder,
                                    ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
            this.componentBuilder = componentBuilder;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The Application is taken from the root's context module. A null result stops here
            // with a NullPointerException instead of failing later inside the factory.
            Application application = CoroutineUtils.asApplication(ApplicationContextModule_ProvideContextFactory.provideContext(componentBuilder.applicationContextModule));
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            // This list must hold exactly the keys used in ViewModelCImpl.getHiltViewModelMap. A
            // class listed here but missing from the map would be routed to the Hilt path and then
            // found without a provider.
            ArrayList<String> keys = new ArrayList<>(10);
            keys.add("com.dortevex.lens.ui.camera.data.CameraViewModel");
            keys.add("com.dortevex.lens.ui.contact_us.data.ContactUsViewModel");
            keys.add("com.dortevex.lens.ui.dashboard.data.DashboardViewModel");
            keys.add("com.dortevex.lens.ui.landing.data.LandingViewModel");
            keys.add("com.dortevex.lens.ui.languages.data.LanguagesViewModel");
            keys.add("com.dortevex.lens.ui.onboarding.data.OnBoardingViewModel");
            keys.add("com.dortevex.lens.ui.other.data.OtherViewModel");
            keys.add("com.dortevex.lens.ui.pet_translator.data.ObnoLixViewModel");
            keys.add("com.dortevex.lens.ui.splash.data.SplashViewModel");
            keys.add("com.dortevex.lens.ui.validation.data.ValidationViewModel");
            // Ten keys are added, so the list is neither empty nor of size 1, and the third branch
            // copies it into an unmodifiable HashSet. Duplicate names would collapse into one
            // entry there.
            Set<String> keySet = keys.isEmpty() ? Collections.<String>emptySet()
                    : keys.size() == 1 ? Collections.singleton(keys.get(0))
                    : Collections.unmodifiableSet(new HashSet<>(keys));
            // Each call creates a new builder and a new factory. The factory uses the builder to
            // make a ViewModelCImpl for each Hilt view model it creates.
            ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(componentBuilder, activityRetainedCImpl);
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelCBuilder);
        }

        @Override
        public void inject(SplashActivity SplashActivity) {
            // This is the same DeviceIdProvider instance that LensApplication.tracker holds.
            SplashActivity.deviceIdManager = componentBuilder.deviceIdProviderProvider.get();
        }

        @Override
        public void inject(OnboardingActivity OnboardingActivity) {
            OnboardingActivity.appPrefs = componentBuilder.appPrefsProvider.get();
        }

        @Override
        public void inject(MainActivity MainActivity) {
            // The result is discarded and no field is set. The only effect is that the
            // AppSpecsUseCase singleton, with AppRepository, the network stack and
            // AppLocalDataSource, is built now if it was not built already.
            componentBuilder.appSpecsUseCaseProvider.get();
        }

        @Override
        public void inject(CameraActivity CameraActivity) {
            // Again the value is dropped. This only makes sure the DeviceIdProvider singleton and
            // its prefs chain exist once this activity is injected.
            componentBuilder.deviceIdProviderProvider.get();
        }

        @Override
        public void inject(ValidationActivity ValidationActivity) {
            // tracker receives the shared DeviceIdProvider, and sharedPref the shared AppPrefs,
            // the same objects LensApplication holds.
            ValidationActivity.tracker = componentBuilder.deviceIdProviderProvider.get();
            ValidationActivity.sharedPref = componentBuilder.appPrefsProvider.get();
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Fragment components built from this builder delegate to this ActivityCImpl for their
            // view-model factory.
            return new FragmentCBuilder(componentBuilder, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public void inject(OtherActivity OtherActivity) {
        }

        @Override
        public void inject(ObnoLixActivity ObnoLixActivity) {
        }

        @Override
        public void inject(ContactUsActivity ContactUsActivity) {
        }
    }

    /**
     * One instance exists per built fragment component. It reaches singletons through the root and
     * view-model support through its activity component.
     */
    public static final class FragmentCImpl extends FragmentC {

        public final AppComponent componentBuilder;
        public final ActivityCImpl activityCImpl;

        public FragmentCImpl(AppComponent componentBuilder,
                                    ActivityRetainedCImpl activityRetainedCImpl,
                                    ActivityCImpl activityCImpl,
                                    Fragment fragment) {
            this.componentBuilder = componentBuilder;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegating means a fragment uses the same key set and view-model wiring as its host
            // activity, although each call still builds a new factory.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectFragment(OnboardingFragment1 OnboardingFragment1) {
            // This is the same AppPrefs object that OnboardingActivity.appPrefs receives, so the
            // activity and its fragments read one store.
            OnboardingFragment1.sharedPref = componentBuilder.appPrefsProvider.get();
        }

        @Override
        public void injectFragment(OnboardingFragment4 OnboardingFragment4) {
            OnboardingFragment4.sharedPref = componentBuilder.appPrefsProvider.get();
        }

        @Override
        public void injectFragment(LanguagesFragment LanguagesFragment) {
        }

        @Override
        public void injectFragment(LandingFragment LandingFragment) {
        }
    }

    /**
     * A one-shot builder: set the service, then call build(). Each build() returns a new
     * ServiceCImpl.
     */
    public static final class ServiceCBuilder implements ServiceComponentBuilder {

        public Service service;

        public final AppComponent componentBuilder;

        public ServiceCBuilder(AppComponent componentBuilder) {
            this.componentBuilder = componentBuilder;
        }

        @Override
        public ServiceCBuilder service(Service service) {
            // Returns this so that service(...).build() can be chained. A second call replaces the
            // stored service.
            this.service = service;
            return this;
        }

        @Override
        public ServiceCImpl build() {
            // Passes whatever service was last set, or null if service() was never called.
            return new ServiceCImpl(componentBuilder, service);
        }
    }

    /**
     * Holds the SavedStateHandle between savedStateHandle() and build(). A new builder comes from
     * each getHiltInternalFactoryFactory() call.
     */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {

        public SavedStateHandle savedStateHandle;

        public final AppComponent componentBuilder;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ViewModelCBuilder(AppComponent componentBuilder,
                                 ActivityRetainedCImpl activityRetainedCImpl) {
            this.componentBuilder = componentBuilder;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelCImpl build() {
            // Each build() makes a separate ViewModelCImpl, so two view models never share its
            // non-singleton dependencies. If savedStateHandle() was not called first, the handle
            // passed on is null.
            return new ViewModelCImpl(componentBuilder, activityRetainedCImpl, savedStateHandle);
        }
    }

    /**
     * Carries the three parent scopes, so every fragment component points at the root, the
     * retained component and its host activity component.
     */
    public static final class FragmentCBuilder implements FragmentComponentBuilder {
        public Fragment fragment;
        public final AppComponent componentBuilder;
        public final ActivityRetainedCImpl activityRetainedCImpl;
        public final ActivityCImpl activityCImpl;

        public FragmentCBuilder(AppComponent componentBuilder, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.componentBuilder = componentBuilder;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentCImpl build() {
            // Passes the last fragment set, or null if fragment() was never called.
            return new FragmentCImpl(componentBuilder, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Each builder is tied to one retained component, so activities built from it share that
     * component's lifecycle object.
     */
    public static final class ActivityCBuilder implements ActivityComponentBuilder {
        public Activity activity;
        public final AppComponent componentBuilder;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCBuilder(AppComponent componentBuilder, ActivityRetainedCImpl activityRetainedCImpl) {
            this.componentBuilder = componentBuilder;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityCImpl build() {
            // Passes the stored activity, or null if activity() was never called before build().
            return new ActivityCImpl(componentBuilder, activityRetainedCImpl, activity);
        }
    }

    /**
     * Needs only the root. Each build() starts a new retained scope with a lifecycle object of its
     * own.
     */
    public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {

        public final AppComponent componentBuilder;

        public ActivityRetainedCBuilder(AppComponent componentBuilder) {
            this.componentBuilder = componentBuilder;
        }

        @Override
        public ActivityRetainedCImpl build() {
            // A new ActivityRetainedCImpl runs initialize() in its constructor, so its
            // sharedStateProvider is ready before any caller reads the lifecycle.
            return new ActivityRetainedCImpl(componentBuilder);
        }
    }
}
