/*
 * Provides the dealership picker's presenter, built from the app config, the session cache, the
 * two services and the schedulers. The module holds no state, so each presenter depends only on
 * the values Dagger passes in.
 */
package melvalin.android.di.module;

import melvalin.android.cache.ISessionCache;
import melvalin.android.model.domain.IAppConfig;
import melvalin.android.model.service.DealershipService;
import melvalin.android.model.service.DevicesService;
import melvalin.android.presenter.DealershipPickerPresenter;
import melvalin.android.rx.providers.RxSchedulerProvider;

import dagger.Provides;

/**
 * Dagger module for the debug screens.
 */
@dagger.Module
public class DebugModule {

    @Provides
    DealershipPickerPresenter providesDealershipPickerPresenter(IAppConfig appConfig,
                                                                ISessionCache sessionCache,
                                                                DevicesService devicesService,
                                                                DealershipService dealershipService,
                                                                RxSchedulerProvider schedulers) {
        // A new presenter is built on every call; nothing here keeps or reuses one.
        return new DealershipPickerPresenter(appConfig, sessionCache, devicesService, dealershipService, schedulers);
    }
}
