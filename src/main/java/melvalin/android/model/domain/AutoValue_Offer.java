package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of Offer. The offer type is written by its enum name.
 */
@SuppressWarnings("ALL")
final class AutoValue_Offer extends $AutoValue_Offer {

  AutoValue_Offer(
      String offerId,
      OfferType offerType,
      String expiration,
      String message) {
    super(offerId, offerType, expiration, message);
  }

  public static final Parcelable.Creator<AutoValue_Offer> CREATOR
      = new Parcelable.Creator<AutoValue_Offer>() {
    @Override
    public AutoValue_Offer createFromParcel(Parcel in) {
      // Reads by position in the order writeToParcel writes. valueOf throws
      // IllegalArgumentException when a parceled name no longer exists in OfferType.
      return new AutoValue_Offer(
          in.readString(),
          OfferType.valueOf(in.readString()),
          in.readString(),
          in.readString()
      );
    }
    @Override
    public AutoValue_Offer[] newArray(int size) {
      return new AutoValue_Offer[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getOfferId());
    // A null type throws NullPointerException here. On read, the name must still match an
    // OfferType constant.
    dest.writeString(getOfferType().name());
    dest.writeString(getExpiration());
    dest.writeString(getMessage());
  }

  @Override
  public int describeContents() {
    // 0 means no file descriptors among the contents.
    return 0;
  }

}
