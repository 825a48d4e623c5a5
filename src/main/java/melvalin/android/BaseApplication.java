package melvalin.android;

import android.app.Application;

import androidx.annotation.Nullable;

import melvalin.android.cache.ILocationCache;
import melvalin.android.di.ComponentHolder;
import melvalin.android.di.component.AppComponent;
import melvalin.android.di.component.DaggerAppComponent;
import melvalin.android.di.component.DealershipComponent;
import melvalin.android.di.module.AppModule;
import melvalin.android.di.module.DealershipModule;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.ISession;
import melvalin.android.tools.IDeveloperTools;

import javax.inject.Inject;

/**
 * The application: it builds the app-wide component at start and holds the component of the
 * current dealership session.
 */
public class BaseApplication extends Application implements ComponentHolder {

    /**
     * Package-private, not private, so the generated injector can set it.
     */
    @Inject
    IDeveloperTools mDeveloperTools;

    private AppComponent mAppComponent;

    private DealershipComponent mDealershipComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        // Built first in onCreate. Android runs onCreate before any activity or service, so
        // appComponent() is set by the time they ask.
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // Must come after the build and before start, which uses the injected field.
        mAppComponent.inject(this);

        mDeveloperTools.start(this);
    }

    @Override
    public AppComponent appComponent() {
        return mAppComponent;
    }

    /**
     * Replaces the current dealership component. The location cache is app-wide and comes from the
     * app component, so locationCache is not kept.
     */
    @Override
    public DealershipComponent createDealershipComponent(IDealership dealership, ISession session, IAccount account,
                                                         @Nullable ILocationCache locationCache) {
        // Each call builds a new component and drops the previous one. Objects taken from the old
        // one keep the old session.
        mDealershipComponent = mAppComponent.dealershipComponent(new DealershipModule(session, account, dealership));
        return mDealershipComponent;
    }

    @Nullable
    @Override
    public DealershipComponent dealershipComponent() {
        return mDealershipComponent;
    }
}
