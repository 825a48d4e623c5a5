/*
 * Makes a brand of three strings (id, name, logoUrl) Parcelable. The values are written and read
 * back in that fixed order.
 */
package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
final class AutoValue_Brand extends $AutoValue_Brand {

  AutoValue_Brand(
      String id,
      String name,
      String logoUrl) {
    super(id, name, logoUrl);
  }

  public static final Parcelable.Creator<AutoValue_Brand> CREATOR
      = new Parcelable.Creator<AutoValue_Brand>() {
    @Override
    public AutoValue_Brand createFromParcel(Parcel in) {
      // The reads run left to right in the same order as the writes in writeToParcel. Reordering
      // either side would mix up the fields.
      return new AutoValue_Brand(
          in.readString(),
          in.readString(),
          in.readString()
      );
    }
    @Override
    public AutoValue_Brand[] newArray(int size) {
      return new AutoValue_Brand[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getId());
    dest.writeString(getName());
    dest.writeString(getLogoUrl());
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

}
