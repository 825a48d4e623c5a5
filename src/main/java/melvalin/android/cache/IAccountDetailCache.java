package melvalin.android.cache;

import melvalin.android.model.domain.IAccountDetail;

import com.google.common.base.Optional;

/**
 * Keeps the account detail (account id and token) between runs.
 */
public interface IAccountDetailCache {

    /**
     * The stored account detail, or absent when none is stored or it can no longer be read.
     */
    Optional<IAccountDetail> read();

    /**
     * Replaces any stored detail and restarts the age count.
     */
    void write(IAccountDetail accountDetail);

    /**
     * Milliseconds since the last write.
     */
    long age();

    void clear();
}
