/*
 * Makes a product Parcelable. The brand travels as a nested Parcelable and the image URLs as a
 * list, with the remaining fields as strings and an int. CREATOR reads them back in the same
 * sequence that writeToParcel writes them.
 */
package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Product extends $AutoValue_Product {

  AutoValue_Product(
      String id,
      IBrand brand,
      String name,
      int year,
      String iconUrl,
      String videoUrl,
      String pdfUrl,
      List<String> imageUrls) {
    super(id, brand, name, year, iconUrl, videoUrl, pdfUrl, imageUrls);
  }

  public static final Parcelable.Creator<AutoValue_Product> CREATOR
      = new Parcelable.Creator<AutoValue_Product>() {
    @Override
    public AutoValue_Product createFromParcel(Parcel in) {
      return new AutoValue_Product(
          in.readString(),
          (IBrand) in.readParcelable(IBrand.class.getClassLoader()),
          in.readString(),
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readString(),
          (java.util.ArrayList<java.lang.String>) in.readArrayList(String.class.getClassLoader())
      );
    }
    @Override
    public AutoValue_Product[] newArray(int size) {
      return new AutoValue_Product[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getId());
    // The brand is written with its class information, so its own Parcelable code runs both on
    // writing and on reading.
    dest.writeParcelable(getBrand(), flags);
    dest.writeString(getName());
    dest.writeInt(getYear());
    dest.writeString(getIconUrl());
    dest.writeString(getVideoUrl());
    dest.writeString(getPdfUrl());
    dest.writeList(getImageUrls());
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

}
