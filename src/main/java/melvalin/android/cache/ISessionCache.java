package melvalin.android.cache;

import melvalin.android.model.domain.ISession;

import com.google.common.base.Optional;

/**
 * Keeps the session of the registered device between runs.
 */
public interface ISessionCache {

    /**
     * The stored session, or absent when none is stored or it can no longer be read.
     */
    Optional<ISession> read();

    /**
     * Replaces the stored session, so age() counts from this write.
     */
    void write(ISession session);

    /**
     * Milliseconds since the last write.
     */
    long age();

    /**
     * Format version of the stored session; 0 when nothing is stored.
     */
    int version();

    /**
     * After clearing, version() is 0 and read() is absent.
     */
    void clear();
}
