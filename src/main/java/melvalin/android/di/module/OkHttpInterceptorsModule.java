/*
 * Provides the two qualified interceptor lists: the @OkHttpInterceptors list holds only a logging
 * interceptor, and the @OkHttpNetworkInterceptors list is empty.
 */
package melvalin.android.di.module;

import melvalin.android.di.qualifier.OkHttpInterceptors;
import melvalin.android.di.qualifier.OkHttpNetworkInterceptors;

import dagger.Provides;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

/**
 * Dagger module for the interceptors NetworkModule adds to the base OkHttpClient.
 */
@dagger.Module
public class OkHttpInterceptorsModule {

    /**
     * Writes one line per request and response to Timber, the app's log.
     */
    @Provides
    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        // Each log line is sent to Timber at debug level under the tag OkHttp, and every call
        // builds a new interceptor.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Timber.tag("OkHttp").d(message));
        // At BASIC, OkHttp logs the request and response lines without headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    @Provides
    @OkHttpInterceptors
    List<Interceptor> provideOkHttpInterceptors(HttpLoggingInterceptor httpLoggingInterceptor) {
        // A new mutable ArrayList is made per call, so a consumer can append to it without
        // affecting other lists.
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(httpLoggingInterceptor);
        return interceptors;
    }

    @Provides
    @OkHttpNetworkInterceptors
    List<Interceptor> provideOkHttpNetworkInterceptors() {
        // Collections.emptyList is immutable, so adding to this list throws
        // UnsupportedOperationException.
        return Collections.emptyList();
    }
}
