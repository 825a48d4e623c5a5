/*
 * Makes an account detail of two strings Parcelable. writeToParcel writes them in order and
 * CREATOR reads them back in the same order.
 */
package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
final class AutoValue_AccountDetail extends $AutoValue_AccountDetail {

  AutoValue_AccountDetail(
      String accountId,
      String accountToken) {
    super(accountId, accountToken);
  }

  public static final Parcelable.Creator<AutoValue_AccountDetail> CREATOR
      = new Parcelable.Creator<AutoValue_AccountDetail>() {
    @Override
    public AutoValue_AccountDetail createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so the first read gives accountId and the second
      // gives accountToken, matching the order of the writes below.
      return new AutoValue_AccountDetail(
          in.readString(),
          in.readString()
      );
    }
    @Override
    public AutoValue_AccountDetail[] newArray(int size) {
      return new AutoValue_AccountDetail[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getAccountId());
    dest.writeString(getAccountToken());
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

}
