package melvalin.android.rx.providers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers presenters and services subscribe and observe on.
 */
public class RxSchedulerProvider {

    /**
     * Instance methods, so a subclass can hand out other schedulers, such as immediate ones in
     * tests.
     */
    public Scheduler io() {
        return Schedulers.io();
    }

    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
