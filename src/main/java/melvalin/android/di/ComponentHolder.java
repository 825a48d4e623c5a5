package melvalin.android.di;

import androidx.annotation.Nullable;

import melvalin.android.cache.ILocationCache;
import melvalin.android.di.component.AppComponent;
import melvalin.android.di.component.DealershipComponent;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.ISession;

/**
 * Holds the app's Dagger components; the Application implements it.
 */
public interface ComponentHolder {

    /**
     * BaseApplication builds it in onCreate, before any activity or service exists, so those
     * callers get a non-null component.
     */
    AppComponent appComponent();

    /**
     * Creates the component of one dealership session and keeps it as the current one.
     */
    DealershipComponent createDealershipComponent(IDealership dealership, ISession session, IAccount account,
                                                  @Nullable ILocationCache locationCache);

    /**
     * @return the current dealership component, null before one is created
     */
    @Nullable
    DealershipComponent dealershipComponent();
}
