/*
 * Lets a dealership cross Android component boundaries inside a Parcel. writeToParcel writes every
 * property in one fixed order, and CREATOR reads them back in that order. CREATOR passes the
 * values by position to the constructor, which hands them unchanged to $AutoValue_Dealership.
 * Strings and the two colors are written directly and the two flags as ints.
 */
package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable form of Dealership. The address is written as a nested Parcelable, and the brands,
 * products and both menus as lists whose elements write themselves.
 */
@SuppressWarnings("ALL")
final class AutoValue_Dealership extends $AutoValue_Dealership {

  /**
   * Parameter order is the parcel order. Moving a parameter without changing both CREATOR and
   * writeToParcel shifts every later value into the wrong property.
   */
  AutoValue_Dealership(
      String name,
      String phone,
      String primaryEmail,
      String altEmail1,
      String altEmail2,
      String altEmail3,
      String altEmail4,
      IAddress address,
      String domainName,
      String webProvider,
      int offerBackgroundColor,
      int offerBannerColor,
      String leftNavLabel,
      String rightNavLabel,
      String backgroundImageUrl,
      String backgroundImageLogoUrl,
      List<IBrand> brands,
      List<IProduct> products,
      List<IMenuItem> leftMenuItems,
      List<IMenuItem> rightMenuItems,
      String dealershipMessage,
      String competitorMessage,
      boolean showDealershipMessage,
      boolean showCompetitorMessage) {
    super(name, phone, primaryEmail, altEmail1, altEmail2, altEmail3, altEmail4, address, domainName, webProvider, offerBackgroundColor, offerBannerColor, leftNavLabel, rightNavLabel, backgroundImageUrl, backgroundImageLogoUrl, brands, products, leftMenuItems, rightMenuItems, dealershipMessage, competitorMessage, showDealershipMessage, showCompetitorMessage);
  }

  /**
   * Android looks up this static CREATOR field by name to rebuild the object from a parcel.
   */
  public static final Parcelable.Creator<AutoValue_Dealership> CREATOR
      = new Parcelable.Creator<AutoValue_Dealership>() {
    @Override
    public AutoValue_Dealership createFromParcel(Parcel in) {
      // The read order must match writeToParcel exactly. Each list is read with the class loader
      // of its element interface, so the parceled Brand, Product and MenuItem classes are found.
      return new AutoValue_Dealership(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          (IAddress) in.readParcelable(IAddress.class.getClassLoader()),
          in.readString(),
          in.readString(),
          in.readInt(),
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          (java.util.ArrayList<IBrand>) in.readArrayList(IBrand.class.getClassLoader()),
          (java.util.ArrayList<IProduct>) in.readArrayList(IProduct.class.getClassLoader()),
          (java.util.ArrayList<IMenuItem>) in.readArrayList(IMenuItem.class.getClassLoader()),
          (java.util.ArrayList<IMenuItem>) in.readArrayList(IMenuItem.class.getClassLoader()),
          in.readString(),
          in.readString(),
          in.readInt() == 1,
          in.readInt() == 1
      );
    }
    // Lets Parcel allocate typed arrays, with every slot starting as null.
    @Override
    public AutoValue_Dealership[] newArray(int size) {
      return new AutoValue_Dealership[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getName());
    dest.writeString(getPhone());
    dest.writeString(getPrimaryEmail());
    dest.writeString(getAltEmail1());
    dest.writeString(getAltEmail2());
    dest.writeString(getAltEmail3());
    dest.writeString(getAltEmail4());
    // writeParcelable stores the address's class name ahead of its fields. readParcelable uses
    // that name, with the given class loader, to pick the class to create.
    dest.writeParcelable(getAddress(), flags);
    dest.writeString(getDomainName());
    dest.writeString(getWebProvider());
    // Colors are plain ints and come back unchanged through readInt.
    dest.writeInt(getOfferBackgroundColor());
    dest.writeInt(getOfferBannerColor());
    dest.writeString(getLeftNavLabel());
    dest.writeString(getRightNavLabel());
    dest.writeString(getBackgroundImageUrl());
    dest.writeString(getBackgroundImageLogoUrl());
    // writeList stores the size and then each element tagged with its kind, so Parcelable elements
    // write themselves. readArrayList returns an ArrayList, which is why CREATOR casts to that
    // type.
    dest.writeList(getBrands());
    dest.writeList(getProducts());
    dest.writeList(getLeftMenuItems());
    dest.writeList(getRightMenuItems());
    dest.writeString(getDealershipMessage());
    dest.writeString(getCompetitorMessage());
    // Booleans are stored as 1 or 0 and read back as true only for 1.
    dest.writeInt(isShowDealershipMessage() ? 1 : 0);
    dest.writeInt(isShowCompetitorMessage() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors that need special handling.
    return 0;
  }

}
