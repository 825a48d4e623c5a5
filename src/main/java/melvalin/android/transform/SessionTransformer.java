/*
 * Copies the user id and token from the device registration response into a Session, with
 * nullToEmpty turning a missing id or token into an empty string instead of null.
 */
package melvalin.android.transform;

import melvalin.android.api.response.RegisterDeviceJson;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.domain.Session;

import static com.google.common.base.Strings.nullToEmpty;

/**
 * Maps the registration response onto a session.
 */
public class SessionTransformer implements ITransformer<RegisterDeviceJson, ISession> {
    @Override
    public ISession apply(RegisterDeviceJson raw) {
        return Session.builder()
                .userId(nullToEmpty(raw.getUserId()))
                .userToken(nullToEmpty(raw.getUserToken()))
                .build();
    }
}
