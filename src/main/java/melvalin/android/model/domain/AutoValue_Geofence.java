package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of Geofence. The center is written as a nested Parcelable, the owner by its enum
 * name, and mapUrl behind a null marker because it is the only property that may be null.
 */
@SuppressWarnings("ALL")
final class AutoValue_Geofence extends $AutoValue_Geofence {

  AutoValue_Geofence(
      String name,
      String id,
      IGeopoint center,
      GeofenceOwner ownership,
      String primaryEmail,
      String altEmail1,
      String altEmail2,
      String altEmail3,
      String altEmail4,
      String addressLine1,
      String addressLine2,
      String city,
      String state,
      String postalCode,
      String mapUrl) {
    super(name, id, center, ownership, primaryEmail, altEmail1, altEmail2, altEmail3, altEmail4, addressLine1, addressLine2, city, state, postalCode, mapUrl);
  }

  public static final Parcelable.Creator<AutoValue_Geofence> CREATOR
      = new Parcelable.Creator<AutoValue_Geofence>() {
    @Override
    public AutoValue_Geofence createFromParcel(Parcel in) {
      // The read order must match writeToParcel exactly. The center is loaded with the IGeopoint
      // class loader; mapUrl is read only when its marker is 0.
      return new AutoValue_Geofence(
          in.readString(),
          in.readString(),
          (IGeopoint) in.readParcelable(IGeopoint.class.getClassLoader()),
          GeofenceOwner.valueOf(in.readString()),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null
      );
    }
    @Override
    public AutoValue_Geofence[] newArray(int size) {
      return new AutoValue_Geofence[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getName());
    dest.writeString(getId());
    // Nested Parcelable preceded by its class name; it is read back with the IGeopoint class
    // loader.
    dest.writeParcelable(getCenter(), flags);
    // A null owner throws NullPointerException here. Renaming a GeofenceOwner constant stops
    // valueOf from reading parcels written with the old name.
    dest.writeString(getOwnership().name());
    dest.writeString(getPrimaryEmail());
    dest.writeString(getAltEmail1());
    dest.writeString(getAltEmail2());
    dest.writeString(getAltEmail3());
    dest.writeString(getAltEmail4());
    dest.writeString(getAddressLine1());
    dest.writeString(getAddressLine2());
    dest.writeString(getCity());
    dest.writeString(getState());
    dest.writeString(getPostalCode());
    // 1 marks a null mapUrl, 0 a present one followed by the string.
    if (getMapUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getMapUrl());
    }
  }

  @Override
  public int describeContents() {
    // 0 means no file descriptors among the contents.
    return 0;
  }

}
