/*
 * Makes an account with a single string property Parcelable by writing and reading that one
 * string.
 */
package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
final class AutoValue_Account extends $AutoValue_Account {

  AutoValue_Account(
      String accountId) {
    super(accountId);
  }

  public static final Parcelable.Creator<AutoValue_Account> CREATOR
      = new Parcelable.Creator<AutoValue_Account>() {
    @Override
    public AutoValue_Account createFromParcel(Parcel in) {
      // Reads the string written by writeToParcel. The result is handed to the parent constructor.
      return new AutoValue_Account(
          in.readString()
      );
    }
    @Override
    public AutoValue_Account[] newArray(int size) {
      return new AutoValue_Account[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getAccountId());
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel carries no file descriptors.
    return 0;
  }

}
