package melvalin.android.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The session the server creates when a device registers.
 */
public class RegisterDeviceJson
{
    @SerializedName("user_id")
    private String mUserId;

    @SerializedName("user_token")
    private String mUserToken;

    public String getUserId()
    {
        return mUserId;
    }

    public String getUserToken()
    {
        // Either field is null when the server omits it.
        return mUserToken;
    }
}
