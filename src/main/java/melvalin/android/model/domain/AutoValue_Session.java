/*
 * Makes a session of two strings (userId, userToken) Parcelable. They are written and read back in
 * that order.
 */
package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
final class AutoValue_Session extends $AutoValue_Session {

  AutoValue_Session(
      String userId,
      String userToken) {
    super(userId, userToken);
  }

  public static final Parcelable.Creator<AutoValue_Session> CREATOR
      = new Parcelable.Creator<AutoValue_Session>() {
    @Override
    public AutoValue_Session createFromParcel(Parcel in) {
      // The first read gives userId and the second gives userToken, mirroring the write order
      // below.
      return new AutoValue_Session(
          in.readString(),
          in.readString()
      );
    }
    @Override
    public AutoValue_Session[] newArray(int size) {
      return new AutoValue_Session[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getUserId());
    dest.writeString(getUserToken());
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel holds no file descriptors.
    return 0;
  }

}
