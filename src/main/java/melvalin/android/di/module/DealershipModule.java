/*
 * Holds the session, account and dealership passed to its constructor and hands them back to
 * Dagger unchanged. It builds the main screen and map screen presenters from those values plus the
 * services, schedulers and analytics Dagger supplies. Each instance serves one set of values, so a
 * different session needs a new module.
 */
package melvalin.android.di.module;

import melvalin.android.analytics.AnalyticsProvider;
import melvalin.android.di.scope.SessionScope;
import melvalin.android.location.LocationProvider;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.service.DealershipService;
import melvalin.android.presenter.MainPresenter;
import melvalin.android.presenter.MapsPresenter;
import melvalin.android.rx.providers.RxSchedulerProvider;

import dagger.Provides;

/**
 * Dagger module for one dealership session: the session, account and dealership it was made with
 * and the presenters of the screens that show them.
 */
@SessionScope
@dagger.Module
public class DealershipModule {

    /**
     * The three fields are final and set only in the constructor, so every provides call returns
     * the same references for the module's whole life.
     */
    private final ISession mSession;
    private final IAccount mAccount;
    private final IDealership mDealership;

    /**
     * No argument is checked here; a null passes through until a generated factory's null check
     * throws on get.
     */
    public DealershipModule(ISession session, IAccount account, IDealership dealership) {
        mSession = session;
        mAccount = account;
        mDealership = dealership;
    }

    /**
     * Returns the stored session as it is, with no copy and no lookup.
     */
    @Provides
    ISession providesSession() {
        return mSession;
    }

    @Provides
    IAccount providesAccount() {
        return mAccount;
    }

    @Provides
    IDealership providesDealership() {
        return mDealership;
    }

    @Provides
    MainPresenter providesMainPresenter(ISession session,
                                        IAccount account,
                                        IDealership dealership,
                                        DealershipService dealershipService,
                                        RxSchedulerProvider schedulers,
                                        AnalyticsProvider analyticsProvider) {
        // The presenter gets the injected session, account and dealership rather than the fields,
        // so whatever Dagger binds for those types is what it receives.
        return new MainPresenter(session, account, dealership, dealershipService, schedulers, analyticsProvider);
    }

    @Provides
    MapsPresenter providesMapsPresenter(ISession session,
                                        IAccount account,
                                        DealershipService dealershipService,
                                        RxSchedulerProvider schedulers) {
        // A new LocationProvider is created for each presenter, so no two presenters built here
        // share one.
        return new MapsPresenter(session, account, dealershipService, new LocationProvider(), schedulers);
    }
}
