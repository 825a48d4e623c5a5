package melvalin.android.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the list of network interceptors added to the base OkHttpClient.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface OkHttpNetworkInterceptors {
}
