/*
 * Makes a geopoint Parcelable by writing latitude and then longitude as two raw doubles.
 */
package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
final class AutoValue_Geopoint extends $AutoValue_Geopoint {

  AutoValue_Geopoint(
      double latitude,
      double longitude) {
    super(latitude, longitude);
  }

  public static final Parcelable.Creator<AutoValue_Geopoint> CREATOR
      = new Parcelable.Creator<AutoValue_Geopoint>() {
    @Override
    public AutoValue_Geopoint createFromParcel(Parcel in) {
      // The first double read is latitude and the second is longitude, matching the write order.
      // Reversing either side would silently swap the coordinates.
      return new AutoValue_Geopoint(
          in.readDouble(),
          in.readDouble()
      );
    }
    @Override
    public AutoValue_Geopoint[] newArray(int size) {
      return new AutoValue_Geopoint[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(latitude());
    dest.writeDouble(longitude());
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

}
