/*
 * Makes an address of five strings Parcelable. The order of the writes in writeToParcel must match
 * the order of the reads in CREATOR exactly.
 */
package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
final class AutoValue_Address extends $AutoValue_Address {

  AutoValue_Address(
      String line1,
      String line2,
      String city,
      String state,
      String postalCode) {
    super(line1, line2, city, state, postalCode);
  }

  public static final Parcelable.Creator<AutoValue_Address> CREATOR
      = new Parcelable.Creator<AutoValue_Address>() {
    @Override
    public AutoValue_Address createFromParcel(Parcel in) {
      // The five reads run left to right and match the writes below in order: line1, line2, city,
      // state, postalCode. Swapping any two on one side would silently swap those fields.
      return new AutoValue_Address(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString()
      );
    }
    @Override
    public AutoValue_Address[] newArray(int size) {
      return new AutoValue_Address[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getLine1());
    dest.writeString(getLine2());
    dest.writeString(getCity());
    dest.writeString(getState());
    dest.writeString(getPostalCode());
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

}
