/*
 * Builds the JSON body for device registration. The builder fills one private instance field by
 * field, and Gson writes those fields under the snake_case names in the annotations. Fields whose
 * setter is never called stay null.
 */
package melvalin.android.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the device registration request, sent as snake_case JSON.
 */
public class RegisterDeviceRequest
{
    @SerializedName("android_version")
    private String mAndroidVersion;

    @SerializedName("app_version")
    private String mAppVersion;

    @SerializedName("device_identifier")
    private String mDeviceIdentifier;

    @SerializedName("platform")
    private String mPlatform;

    @SerializedName("device_model")
    private String mDeviceModel;

    /**
     * The private constructor means code creates instances only through builder().
     */
    private RegisterDeviceRequest()
    {

    }

    public static Builder builder()
    {
        return new Builder();
    }

    public static class Builder
    {
        /**
         * The builder holds a single instance, and build returns that same object rather than a
         * copy. A setter called after build therefore changes the request already returned, and a
         * second build returns the same instance.
         */
        private RegisterDeviceRequest mRequest = new RegisterDeviceRequest();

        private Builder()
        {

        }

        /**
         * Each setter overwrites its field and returns the builder for chaining. If a setter is
         * called twice, the last value wins.
         */
        public Builder androidVersion(String androidVersion)
        {
            mRequest.mAndroidVersion = androidVersion;
            return this;
        }

        public Builder appVersion(String appVersion)
        {
            mRequest.mAppVersion = appVersion;
            return this;
        }

        public Builder deviceIdentifier(String deviceIdentifier)
        {
            mRequest.mDeviceIdentifier = deviceIdentifier;
            return this;
        }

        public Builder platform(String platform)
        {
            mRequest.mPlatform = platform;
            return this;
        }

        public Builder deviceModel(String deviceModel)
        {
            mRequest.mDeviceModel = deviceModel;
            return this;
        }

        public RegisterDeviceRequest build()
        {
            return mRequest;
        }
    }
}
