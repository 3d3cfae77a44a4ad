/*
 * Builds the app's shared objects on first use and keeps them: HTTP client, Retrofit, the two
 * APIs, repositories, schedulers, EULA preferences and the media connection. Each accessor pulls
 * the ones it needs, so calling mitaRelApi first also builds the client and Retrofit, in that
 * order. View models are made on demand from a class-name map whose providers combine these
 * singletons with the view model's SavedStateHandle. The nested component classes answer Hilt's
 * builder calls. Only the service component sets fields; the activity and fragment components hand
 * out the view model factory.
 */
package app.mitarel.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.pelvivex.angdimnetwork.activities.MitaRelFullScreenPlayerActivity;
import com.pelvivex.angdimnetwork.fragments.SplashFragment;
import com.pelvivex.angdimnetwork.splash.BackendRegisterTask;
import com.pelvivex.angdimnetwork.splash.ExecuteEULATask;
import com.pelvivex.angdimnetwork.splash.PelvivexForceUpdateTask;
import com.pelvivex.angdimnetwork.splash.ServerConfigTask;
import com.pelvivex.angdimnetwork.splash.ServerMessageTask;
import com.pelvivex.angdimnetwork.splash.SplashController;
import com.pelvivex.angdimnetwork.splash.fragments.MitaRelSplashFragment;
import com.pelvivex.angdimnetwork.splash.fragments.viewmodels.MitaRelSplashFragmentViewModel;
import com.pelvivex.angdimnetwork.ui.mitarel_radio.MitaRelMusicServiceV3;
import com.pelvivex.angdimnetwork.ui.mitarel_radio.viewModel.MitaRelMusicPlayerViewModel;
import com.pelvivex.bgvoice.android.mitarel.BG_LinkApplication;
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.BusinessFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.detailBusiness.BusinessDetailsCollapsingFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.detailBusiness.viewModel.BusinessDetailsCollapsingViewModel;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.detailBusiness.viewModel.BusinessDetailsViewModel;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.viewModel.BusinessViewModel;
import com.pelvivex.bgvoice.android.mitarel.ui.home.HomeFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.home.viewModel.HomeFragmentViewModel;
import com.pelvivex.bgvoice.android.mitarel.ui.login.BG_LinkLoginActivity;
import com.pelvivex.bgvoice.android.mitarel.ui.login.viewModel.BG_LinkLoginViewModel;
import com.pelvivex.bgvoice.android.mitarel.ui.map.MitaRelMapFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.map.viewModel.MitaRelMapViewModel;
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.NewsArticlesFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.detailsArticle.NewsArticleDetailsFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.detailsArticle.viewModel.NewsArticleDetailsFragmentViewModel;
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.viewModel.NewsArticlesFragmentViewModel;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.TalteRoFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.DetailTalvaTecViewPagerWrapperFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.RespondToTalvaTecEmailFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.DetailTalvaTecContactViewModel;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.DetailTalvaTecViewPagerWrapperViewModel;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.DetailsTalvaTecViewPagerViewModel;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.RepondToTalvaTecEmailViewModel;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.MitaRelSubmitNewAd;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.viewModel.MitaRelSubmitNewAdViewModel;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.viewModel.TalteRoFragmentViewModel;
import com.pelvivex.angdimnetwork.fragments.viewmodels.FullscreenViewModel;
import com.pelvivex.angdimnetwork.ui.mitarel_radio.viewModel.MitaRelItemFragmentViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.ads.detail.viewpager.DetailTalvaTecContactFragment;
import app.ads.detail.viewpager.DetailTalvaTecPagerFragment;
import app.data.EmptyMarker;
import app.drawer.SplashActivity;
import app.holders.MitaRelBroker;
import app.holders.MitaRelHolder;
import app.holders.MitaRelSource;
import app.holders.MitaRelStore;
import app.holders.PelvivexHolder;
import app.holders.PelvivexPrefsHolder;
import app.holders.ServerConfigFactory;
import app.media.MediaConnection;
import app.media.PlaybackControlsFragment;
import app.network.NetworkUtilsKt;
import app.network.mitarel.AppConfigApi;
import app.network.mitarel.ConstantsHolder;
import app.network.mitarel.CookieAttachInterceptor;
import app.network.mitarel.CookieSaveInterceptor;
import app.network.mitarel.HeaderInterceptor;
import app.network.mitarel.MitaRelApi;
import app.network.mitarel.MitaRelRepositoryImpl;
import app.network.mitarel.ReservedHolder;
import app.network.mitarel.ServerApiRepository;
import app.network.mitarel.UserAgentInterceptor;
import app.network.mitarel.UtilsHolder;
import app.pelvivex.source.ApiService;
import app.pelvivex.source.ApiServiceDelegate;
import app.pelvivex.source.EulaSource;
import app.pelvivex.source.PelvivexRepository;
import app.pelvivex.source.PelvivexRepositoryImpl;
import app.pelvivex.source.PelvivexSchedulersImpl;
import app.repository.RepositoryHolder;
import app.ui.base.viewmodel.AppViewModelBase;
import app.repository.RepositoryProvider;
import app.ui.drawer.extra.Placeholder;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app's dependency graph, in the shape of the component Hilt generates for the application:
 * one singleton component with nested activity-retained, activity, fragment, service and view
 * model components. The app's own injection bases (BG_LinkBaseApplication, the *Inject*, *Hilt*
 * and *Injectable* classes) reach it through Hilt's component managers; the modules are the
 * holder classes it is built with, whose provider bodies are the functions of NetworkUtilsKt.
 */
public final class AppComponent extends BaseWorkerComponent {
    /**
     * Each module is passed as the receiver to a NetworkUtilsKt function: networkModule to the
     * network builders, eulaModule to the preferences lookup and musicModule to the media
     * connection.
     */
    private final Placeholder musicModule;
    private final ConstantsHolder networkModule;
    private final ApplicationContextModule contextModule;
    private final EmptyMarker eulaModule;

    /**
     * Null until its accessor first runs; every accessor is synchronized on this component, so
     * concurrent first calls still build one instance.
     */
    private OkHttpClient client;
    private Retrofit retrofit;
    private MitaRelApi mitaRelApi;
    private AppConfigApi appConfigApi;
    private PelvivexRepository pelvivexRepository;
    private ApiService apiService;
    private EulaSource schedulers;
    private SharedPreferences eulaPreferences;
    private MediaConnection mediaConnection;

    public AppComponent(Placeholder placeholder, ConstantsHolder constantsHolder,
                        ApplicationContextModule contextModule, UtilsHolder utilsHolder,
                        EmptyMarker emptyMarker, ReservedHolder reservedHolder, Object unused) {
        this.musicModule = placeholder;
        this.networkModule = constantsHolder;
        this.contextModule = contextModule;
        this.eulaModule = emptyMarker;
    }

    /**
     * Rebuilt from contextModule on each call rather than cached; every singleton and view model
     * gets this same application.
     */
    Application application() {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule);
    }

    // Singletons, created on first use.

    synchronized OkHttpClient okHttpClient() {
        // The server root's scheme picks the client. A root starting with "https" builds the
        // self-signed client, which also takes the application. Any other root, including one
        // written "HTTPS", since startsWith is case-sensitive, builds the plain one. Both are
        // passed the same five interceptors in the same order.
        if (client == null) {
            String root = NetworkUtilsKt.getServerRoot(networkModule);
            client = root.startsWith("https")
                    ? NetworkUtilsKt.createSelfSignedClient(networkModule, application(),
                            NetworkUtilsKt.createLoggingInterceptor(networkModule), new HeaderInterceptor(),
                            new CookieAttachInterceptor(), new CookieSaveInterceptor(), new UserAgentInterceptor())
                    : NetworkUtilsKt.createClient(networkModule,
                            NetworkUtilsKt.createLoggingInterceptor(networkModule), new HeaderInterceptor(),
                            new CookieAttachInterceptor(), new CookieSaveInterceptor(), new UserAgentInterceptor());
        }
        return client;
    }

    /**
     * Calls the synchronized okHttpClient while holding the same lock; Java monitors are
     * reentrant, so this nesting cannot block itself.
     */
    synchronized Retrofit retrofit() {
        if (retrofit == null) {
            retrofit = NetworkUtilsKt.createRetrofit(networkModule, okHttpClient());
        }
        return retrofit;
    }

    /**
     * Shares the single Retrofit, and so the one client with its cookie interceptors, with
     * appConfigApi.
     */
    synchronized MitaRelApi mitaRelApi() {
        if (mitaRelApi == null) {
            mitaRelApi = NetworkUtilsKt.createMitaRelApi(networkModule, retrofit());
        }
        return mitaRelApi;
    }

    synchronized AppConfigApi appConfigApi() {
        if (appConfigApi == null) {
            appConfigApi = NetworkUtilsKt.createAppConfigApi(networkModule, retrofit());
        }
        return appConfigApi;
    }

    /**
     * Needs both APIs, so its first call builds the client, Retrofit and both APIs if they do not
     * exist yet.
     */
    synchronized PelvivexRepository pelvivexRepository() {
        if (pelvivexRepository == null) {
            pelvivexRepository = new PelvivexRepositoryImpl(application(),
                    new ServerApiRepository(appConfigApi(), mitaRelApi()));
        }
        return pelvivexRepository;
    }

    /**
     * Wraps only mitaRelApi; every RepositoryHolder, MitaRelHolder, MitaRelBroker, MitaRelStore,
     * RepositoryProvider and MitaRelSource below wraps this one instance.
     */
    synchronized ApiService apiService() {
        if (apiService == null) {
            apiService = new ApiServiceDelegate(application(), new MitaRelRepositoryImpl(mitaRelApi()));
        }
        return apiService;
    }

    /**
     * Declared as EulaSource but holds a PelvivexSchedulersImpl; the one instance goes to the
     * splash tasks, most view models and the music service.
     */
    synchronized EulaSource schedulers() {
        if (schedulers == null) {
            schedulers = new PelvivexSchedulersImpl();
        }
        return schedulers;
    }

    /**
     * Depends only on eulaModule and the application, not on the network chain.
     */
    synchronized SharedPreferences eulaPreferences() {
        if (eulaPreferences == null) {
            eulaPreferences = NetworkUtilsKt.getEulaPreferences(eulaModule, application());
        }
        return eulaPreferences;
    }

    /**
     * Shared by the three radio view models, so they all talk to the music service through one
     * connection.
     */
    synchronized MediaConnection mediaConnection() {
        if (mediaConnection == null) {
            mediaConnection = NetworkUtilsKt.getMusicServiceController(musicModule, application());
        }
        return mediaConnection;
    }

    /** The start-up tasks in the order the splash screen runs them. */
    SplashController splashController() {
        // Builds a new controller and new tasks on each call, while the tasks share the
        // pelvivexRepository, schedulers and preferences singletons. The list runs server config,
        // force update, server message, EULA and backend registration in that order. Copying
        // Arrays.asList into an ArrayList gives the controller a resizable list instead of a
        // fixed-size view.
        return new SplashController(new ArrayList<>(Arrays.asList(
                withApplication(new ServerConfigTask(new ServerConfigFactory(pelvivexRepository()), schedulers())),
                withApplication(new PelvivexForceUpdateTask()),
                withApplication(new ServerMessageTask()),
                withApplication(new ExecuteEULATask(new PelvivexPrefsHolder(pelvivexRepository(), eulaPreferences()), schedulers())),
                withApplication(new BackendRegisterTask(new PelvivexHolder(pelvivexRepository()), schedulers())))));
    }

    /** The member every view model of the app gets injected: the application. */
    <T> T withApplication(T object) {
        // Only AppViewModelBase instances get the application; anything else, such as a task that
        // does not extend it, comes back unchanged. Returning the same object lets the calls wrap
        // constructors inline.
        if (object instanceof AppViewModelBase) {
            ((AppViewModelBase) object).application = application();
        }
        return object;
    }

    /** The view models built with constructor arguments, by class name. */
    Map<String, Provider<ViewModel>> viewModels(SavedStateHandle handle) {
        // A new map on each call. The values are lambdas, so nothing is constructed until a
        // provider's get runs, and each get builds a fresh view model over the shared singletons.
        // The map has 18 entries.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        map.put(MitaRelSplashFragmentViewModel.class.getName(),
                () -> withApplication(new MitaRelSplashFragmentViewModel(splashController(), schedulers(), handle)));
        map.put(HomeFragmentViewModel.class.getName(),
                () -> withApplication(new HomeFragmentViewModel(new RepositoryHolder(apiService()), schedulers(), handle)));
        map.put(BusinessViewModel.class.getName(),
                () -> withApplication(new BusinessViewModel(new RepositoryHolder(apiService()), schedulers(), handle)));
        map.put(MitaRelMapViewModel.class.getName(),
                () -> withApplication(new MitaRelMapViewModel(new RepositoryHolder(apiService()), schedulers(), handle)));
        map.put(BusinessDetailsCollapsingViewModel.class.getName(),
                () -> withApplication(new BusinessDetailsCollapsingViewModel(new RepositoryHolder(apiService()), schedulers(), handle)));
        map.put(BusinessDetailsViewModel.class.getName(),
                () -> withApplication(new BusinessDetailsViewModel(new RepositoryHolder(apiService()), schedulers(), handle)));
        map.put(NewsArticlesFragmentViewModel.class.getName(),
                () -> withApplication(new NewsArticlesFragmentViewModel(new MitaRelHolder(apiService()), schedulers(), handle)));
        map.put(NewsArticleDetailsFragmentViewModel.class.getName(),
                () -> withApplication(new NewsArticleDetailsFragmentViewModel(new MitaRelHolder(apiService()), schedulers(), handle)));
        map.put(BG_LinkLoginViewModel.class.getName(),
                () -> withApplication(new BG_LinkLoginViewModel(new MitaRelBroker(apiService()), schedulers(), handle)));
        map.put(MitaRelMusicPlayerViewModel.class.getName(),
                () -> withApplication(new MitaRelMusicPlayerViewModel(mediaConnection())));
        map.put(MitaRelItemFragmentViewModel.class.getName(),
                () -> withApplication(new MitaRelItemFragmentViewModel(mediaIdOf(handle), mediaConnection())));
        map.put(FullscreenViewModel.class.getName(),
                () -> withApplication(new FullscreenViewModel(mediaIdOf(handle), mediaConnection())));
        map.put(TalteRoFragmentViewModel.class.getName(),
                () -> withApplication(new TalteRoFragmentViewModel(new RepositoryHolder(apiService()), schedulers(), handle)));
        map.put(RepondToTalvaTecEmailViewModel.class.getName(),
                () -> withApplication(new RepondToTalvaTecEmailViewModel(new MitaRelStore(apiService()), schedulers(), handle)));
        map.put(MitaRelSubmitNewAdViewModel.class.getName(),
                () -> withApplication(new MitaRelSubmitNewAdViewModel(new RepositoryProvider(apiService()), schedulers(), handle)));
        map.put(DetailTalvaTecContactViewModel.class.getName(),
                () -> withApplication(new DetailTalvaTecContactViewModel(schedulers(), handle)));
        map.put(DetailTalvaTecViewPagerWrapperViewModel.class.getName(),
                () -> withApplication(new DetailTalvaTecViewPagerWrapperViewModel(schedulers(), handle)));
        map.put(DetailsTalvaTecViewPagerViewModel.class.getName(),
                () -> withApplication(new DetailsTalvaTecViewPagerViewModel(schedulers(), handle)));
        return map;
    }

    /** The browse id a radio screen was opened with (its fragment argument), or the root. */
    static String mediaIdOf(SavedStateHandle handle) {
        // handle.get returns null when the argument is absent. A screen opened without it, or with
        // a non-String value, falls back to the root "/".
        Object id = handle.get("com.pelvivex.bgvoice.android.mitarel.fragments.MitaRelPlaybackControlsFragmentV2.MEDIA_ID");
        return id instanceof String ? (String) id : "/";
    }

    DefaultViewModelFactories.InternalFactoryFactory viewModelFactories() {
        // The empty handle serves only to get the key set; since the providers are lambdas, no
        // view model or singleton is built here. Hilt routes the view models whose class names are
        // in this set through ViewModelCBuilder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application(),
                viewModels(new SavedStateHandle()).keySet(), new ViewModelCBuilder());
    }

    @Override
    public void inject(BG_LinkApplication mitaRelApplication) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build creates a new retained component, bound to this outer component, with its own
        // lifecycle.
        return ActivityRetainedCImpl::new;
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // The service passed in is dropped; build returns a new stateless ServiceCImpl each time,
        // and inject supplies the dependencies.
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                return this;
            }

            @Override
            public ServiceComponent build() {
                return new ServiceCImpl();
            }
        };
    }

    /** Lives as long as an activity across configuration changes. */
    final class ActivityRetainedCImpl extends BaseServiceComponent {
        /**
         * One lifecycle per retained component, created with it and returned unchanged by
         * getActivityRetainedLifecycle.
         */
        private final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    // Kept for build; if build runs without this call, the activity component gets
                    // null.
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityCImpl(activity);
                }
            };
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }
    }

    /**
     * Activities receive no injected fields; their view models come through
     * getHiltInternalFactoryFactory, which builds on the shared map.
     */
    final class ActivityCImpl extends BaseAppComponent implements ActivityComponent {
        private final Activity activity;

        ActivityCImpl(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void inject(MitaRelFullScreenPlayerActivity activity) {
        }

        @Override
        public void inject(SplashActivity activity) {
        }

        @Override
        public void inject(MainActivity activity) {
        }

        @Override
        public void inject(BG_LinkLoginActivity activity) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // A new factory on each call, built over the same class-name key set as the fragment
            // component's.
            return viewModelFactories();
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // The fragment is dropped; each build gives a new FragmentCImpl that holds no state.
            return new FragmentComponentBuilder() {
                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentCImpl();
                }
            };
        }
    }

    /** The fragments' injectors: their dependencies all come through their view models. */
    final class FragmentCImpl extends BaseFeatureComponent implements FragmentComponent {
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Same factory as the activity component's, so a view model resolves the same way
            // whether an activity or a fragment asks for it.
            return viewModelFactories();
        }

        @Override
        public void inject(SplashFragment fragment) {
        }

        @Override
        public void inject(MitaRelSplashFragment mitaRelSplashFragment) {
        }

        @Override
        public void inject(PlaybackControlsFragment fragment) {
        }

        @Override
        public void inject(BusinessFragment fragment) {
        }

        @Override
        public void inject(BusinessDetailsCollapsingFragment fragment) {
        }

        @Override
        public void injectFragment(HomeFragment fragment) {
        }

        @Override
        public void injectFragment(MitaRelMapFragment fragment) {
        }

        @Override
        public void injectNewsArticles(NewsArticlesFragment fragment) {
        }

        @Override
        public void inject(NewsArticleDetailsFragment fragment) {
        }

        @Override
        public void inject(TalteRoFragment fragment) {
        }

        @Override
        public void inject(DetailTalvaTecContactFragment fragment) {
        }

        @Override
        public void inject(DetailTalvaTecViewPagerWrapperFragment fragment) {
        }

        @Override
        public void inject(DetailTalvaTecPagerFragment fragment) {
        }

        @Override
        public void inject(RespondToTalvaTecEmailFragment fragment) {
        }

        @Override
        public void inject(MitaRelSubmitNewAd user) {
        }
    }

    final class ServiceCImpl extends BaseSettingsComponent implements ServiceComponent {
        @Override
        public void inject(MitaRelMusicServiceV3 service) {
            // Sets the fields directly, so this must run before the service uses either of them.
            // Each injection creates a new MitaRelSource around the shared apiService.
            service.mGetCurrentSongsUseCase = new MitaRelSource(apiService());
            service.mSchedulerProvider = schedulers();
        }
    }

    final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private SavedStateHandle handle;

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // The handle Hilt gives the view model being created; build passes it on, so each view
            // model component sees its own saved state.
            this.handle = handle;
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // If savedStateHandle was never called, the component gets null and any provider that
            // reads the handle fails.
            return new ViewModelCImpl(handle);
        }
    }

    final class ViewModelCImpl extends BaseNetworkComponent implements ViewModelComponent {
        private final SavedStateHandle handle;

        ViewModelCImpl(SavedStateHandle handle) {
            this.handle = handle;
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Rebuilt on each call; the providers capture this component's handle, so for example
            // mediaIdOf reads the arguments of the screen that asked for the view model.
            return viewModels(handle);
        }
    }
}
