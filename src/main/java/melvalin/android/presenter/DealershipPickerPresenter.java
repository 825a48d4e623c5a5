/*
 * Drives a screen that lists accounts and, when one is picked, loads that account's data using the
 * app's debug credentials. A click fetches the account detail, registers the device to get a
 * session, then fetches the dealership and pairs it with that session. The single shared observer
 * caches the session and asks the view to navigate. onDestroy disposes any request still running
 * and drops the view. onCreate must run before any click, because it sets the view that the chain
 * uses.
 */
package melvalin.android.presenter;

import android.os.Bundle;
import android.util.Pair;

import melvalin.android.cache.ISessionCache;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IAppConfig;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IDebugCredentials;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.service.DealershipService;
import melvalin.android.model.service.DevicesService;
import melvalin.android.rx.providers.RxSchedulerProvider;
import melvalin.android.ui.interfaces.IDealershipPickerPresentation;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DealershipPickerPresenter implements ActivityLifeCyclePresenter<IDealershipPickerPresentation>
{
    private IDealershipPickerPresentation mPresentation;
    private IAppConfig mAppConfig;
    private ISessionCache mSessionCache;
    private DealershipService mDealershipService;
    private DevicesService mDevicesService;
    private RxSchedulerProvider mSchedulers;
    /**
     * Holds the subscription of the latest click. It is replaced in onSubscribe.
     */
    private Disposable mDisposable;
    private IAccount mSelectedAccount;

    /**
     * One observer is reused for every click. A new click's subscription disposes the request
     * before it, so only the latest click navigates and onDestroy disposes the one left.
     */
    private final Observer<Pair<IDealership, ISession>> mObserver = new Observer<Pair<IDealership, ISession>>(){
        @Override
        public void onSubscribe(Disposable d)
        {
            if(mDisposable != null) mDisposable.dispose();
            mDisposable = d;
        }

        @Override
        public void onNext(Pair<IDealership, ISession> pair)
        {
            // Runs on the main thread because of observeOn. The session is written to the cache
            // before the view is asked to navigate.
            mSessionCache.write(pair.second);
            mPresentation.navigateToMainActivity(pair.first, pair.second, mSelectedAccount, null);
        }

        @Override
        public void onError(Throwable e)
        {
            // Any failure in the chain ends here with a generic error, including a null reply body
            // from registerDevice. The same observer is subscribed again on the next click.
            mPresentation.showError();
        }

        @Override
        public void onComplete()
        {

        }
    };

    public DealershipPickerPresenter(IAppConfig appConfig, ISessionCache sessionCache, DevicesService devicesService, DealershipService dealershipService, RxSchedulerProvider schedulerProvider)
    {
        mAppConfig = appConfig;
        mSessionCache = sessionCache;
        mDevicesService = devicesService;
        mDealershipService = dealershipService;
        mSchedulers = schedulerProvider;
    }

    @Override
    public void onCreate(IDealershipPickerPresentation presentation, Bundle savedInstanceState)
    {
        mPresentation = presentation;
    }

    @Override
    public void onDestroy()
    {
        // Disposing keeps a late result from reaching the view, which is then cleared.
        if(mDisposable != null && !mDisposable.isDisposed()) mDisposable.dispose();
        mPresentation = null;
    }

    public void onInitAccounts(List<IAccount> accounts)
    {
        mPresentation.showDealerships(accounts);
    }

    public void onDealershipClicked(IAccount account)
    {
        // orNull turns an absent Optional into null for the check below. The exception is thrown
        // on the caller's thread before any request starts.
        IDebugCredentials debugCredentials = mAppConfig.getDebugCredentials().orNull();

        // Loading an account's data requires the debug credentials from the AppConfig
        if(debugCredentials == null)
        {
            throw new IllegalStateException("Tried to load data from account id " + account.getAccountId() + " but found no debug credentials in the AppConfig.  Debug endpoints require special authorization headers not found in normal client accounts.");
        }

        // Read later in onNext. A second click before the first result arrives replaces it, and
        // the first request is disposed.
        mSelectedAccount = account;

        // The calls run in order: account detail, then device registration with a null error
        // consumer, so error bodies are not reported, then dealership.
        // zipWith(Observable.just(session)) pairs the dealership with its session. Zip stops at
        // the shorter source, so at most one pair is emitted per session. subscribeOn(io) runs the
        // calls off the main thread, and observeOn delivers results to mObserver on the main
        // thread.
        mDealershipService.getAccountDetail(account, debugCredentials)
        .flatMap((apiAccountDetail) -> mDevicesService.registerDevice(mPresentation.getApplicationContext(), apiAccountDetail, null))
        .flatMap(session ->
            mDealershipService.getDealership(account, session, null)
            .zipWith(Observable.just(session), Pair::create)
        )
        .subscribeOn(mSchedulers.io())
        .observeOn(mSchedulers.mainThread())
        .subscribe(mObserver);
    }

    @Override
    public void setPresentation(IDealershipPickerPresentation presentation)
    {
        mPresentation = presentation;
    }

    @Override
    public IDealershipPickerPresentation getPresentation()
    {
        return mPresentation;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {

    }
}
