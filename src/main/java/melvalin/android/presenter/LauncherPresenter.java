/*
 * Chooses the app's first screen and loads what the main screen needs. onCreate stores the
 * presentation and calls launch, which either hands the debug accounts to the dealership picker or
 * builds one chain: a session, reused from the cache or obtained by registering the device, then
 * the dealership fetched with that session. The two are paired and delivered to mObserver on the
 * main thread. The observer logs an analytics event and navigates, or shows the error, after which
 * onRetryClicked runs launch again. mDisposable holds the running chain so onDestroy can cancel it
 * before dropping the presentation.
 */
package melvalin.android.presenter;

import android.os.Bundle;

import androidx.core.util.Pair;

import melvalin.android.analytics.AnalyticsProvider;
import melvalin.android.cache.IAccountDetailCache;
import melvalin.android.cache.ILocationCache;
import melvalin.android.cache.ISessionCache;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IAccountDetail;
import melvalin.android.model.domain.IAppConfig;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.service.DealershipService;
import melvalin.android.model.service.DevicesService;
import melvalin.android.rx.providers.RxSchedulerProvider;
import melvalin.android.ui.interfaces.ILauncherPresentation;

import com.google.common.base.Optional;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Decides where the app starts. With debug credentials in the app config it offers the debug
 * accounts in the dealership picker. Otherwise it loads the app's own dealership, with the cached
 * session when there is one of the current version or a newly registered one, and opens the main
 * screen with it.
 */
public class LauncherPresenter implements ActivityLifeCyclePresenter<ILauncherPresentation> {

    /**
     * The version SharedPrefSessionCache writes; a session cached in another format is not reused.
     */
    private static final int SESSION_CACHE_VERSION = 1;

    /**
     * Set in onCreate and setPresentation and cleared in onDestroy; launch, loadSession and the
     * observer all call into it, so they rely on it being set.
     */
    private ILauncherPresentation mPresentation;

    private ISessionCache mSessionCache;
    private IAccountDetailCache mAccountDetailCache;
    private ILocationCache mLocationCache;
    private DevicesService mDevicesService;
    private DealershipService mDealershipService;
    private RxSchedulerProvider mSchedulers;
    private AnalyticsProvider mAnalyticsProvider;
    private IAppConfig mAppConfig;

    /**
     * The subscription of the latest chain, captured in onSubscribe; each launch that loads the
     * dealership replaces it, while the debug path leaves it as it was.
     */
    private Disposable mDisposable;

    /**
     * One observer serves every launch; its callbacks run on the main thread because launch
     * observes on mainThread.
     */
    private final Observer<Pair<IDealership, ISession>> mObserver = new Observer<Pair<IDealership, ISession>>() {
        @Override
        public void onSubscribe(Disposable d) {
            mDisposable = d;
        }

        @Override
        public void onNext(Pair<IDealership, ISession> pair) {
            Map<String, Object> properties = new HashMap<>();
            // The account id comes from the app config rather than the pair, so the event joins
            // the configured account with the loaded dealership's name.
            properties.put("account_id", mAppConfig.getAccount().getAccountId());
            properties.put("dealership", pair.first.getName());
            mAnalyticsProvider.trackEvent("Launched app", properties, false);

            // The location cache goes along so the presentation can hand it to what it builds for
            // the main screen.
            mPresentation.navigateToMainActivity(pair.first, pair.second, mAppConfig.getAccount(), mLocationCache);
        }

        @Override
        public void onError(Throwable e) {
            // Only the error's toString is logged, not its stack trace.
            Timber.e("Error loading the dealership:\n%s", e.toString());
            // The presentation then offers a retry, which leads back to onRetryClicked.
            mPresentation.showError();
        }

        @Override
        public void onComplete() {
        }
    };

    public LauncherPresenter(ISessionCache sessionCache,
                             IAccountDetailCache accountDetailCache,
                             ILocationCache locationCache,
                             DevicesService devicesService,
                             DealershipService dealershipService,
                             RxSchedulerProvider schedulers,
                             AnalyticsProvider analyticsProvider,
                             IAppConfig appConfig) {
        mSessionCache = sessionCache;
        mAccountDetailCache = accountDetailCache;
        mLocationCache = locationCache;
        mDevicesService = devicesService;
        mDealershipService = dealershipService;
        mSchedulers = schedulers;
        mAnalyticsProvider = analyticsProvider;
        mAppConfig = appConfig;
    }

    @Override
    public void onCreate(ILauncherPresentation presentation, Bundle savedInstanceState) {
        mPresentation = presentation;
        launch();
    }

    @Override
    public void onDestroy() {
        // Disposing stops the chain, so onNext and onError, which both call mPresentation, are not
        // delivered after it is nulled below.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mPresentation = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Called from the retry the presentation shows after a failure.
     */
    public void onRetryClicked() {
        // Runs the whole launch again, including the debug check and the session cache lookup.
        launch();
    }

    private void launch() {
        // Debug credentials take priority: no session or dealership is loaded, and the picker gets
        // the debug accounts copied into an ArrayList, the type navigateToDealershipPicker takes.
        if (mAppConfig.getDebugCredentials().isPresent()) {
            mPresentation.navigateToDealershipPicker(new ArrayList<>(mAppConfig.getDebugAccounts()));
            return;
        }

        final IAccount account = mAppConfig.getAccount();
        final IAccountDetail accountDetail = mAppConfig.getAccountDetail();
        // The account detail is cached before any network work, so it is written even when the
        // session or dealership request later fails.
        mAccountDetailCache.write(accountDetail);

        // The dealership request needs the session, so it runs inside flatMap once the session is
        // known, and map pairs them because the main screen needs both. Work runs on io and
        // results arrive on the main thread.
        loadSession(accountDetail)
                .flatMap(session -> mDealershipService.getDealership(account, session, null)
                        .map(dealership -> Pair.create(dealership, session)))
                .subscribeOn(mSchedulers.io())
                .observeOn(mSchedulers.mainThread())
                .subscribe(mObserver);
    }

    private Observable<ISession> loadSession(IAccountDetail accountDetail) {
        Optional<ISession> cachedSession = mSessionCache.read();
        // A cached session is reused only when the cache reports the current version; otherwise,
        // or when nothing is cached, the device registers anew.
        if (cachedSession.isPresent() && mSessionCache.version() == SESSION_CACHE_VERSION) {
            return Observable.just(cachedSession.get());
        }

        // doOnNext writes each new session to the cache, so the next launch can skip registration.
        // The application context is read here, while launch builds the chain.
        return mDevicesService.registerDevice(mPresentation.getApplicationContext(), accountDetail, null)
                .doOnNext(mSessionCache::write);
    }

    @Override
    public ILauncherPresentation getPresentation() {
        return mPresentation;
    }

    @Override
    public void setPresentation(ILauncherPresentation presentation) {
        mPresentation = presentation;
    }
}
