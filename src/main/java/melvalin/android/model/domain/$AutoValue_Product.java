/*
 * Defines an immutable product with eight required properties, one of them the primitive year. The
 * constructor rejects null for the seven reference properties. toString, equals and hashCode cover
 * all eight. The nested Builder holds each value in a nullable field and checks them together in
 * build before constructing an AutoValue_Product.
 */
package melvalin.android.model.domain;

import java.util.List;

abstract class $AutoValue_Product extends Product {

  private final String id;
  private final IBrand brand;
  private final String name;
  private final int year;
  private final String iconUrl;
  private final String videoUrl;
  private final String pdfUrl;
  /**
   * The list is kept exactly as passed in, so later changes the caller makes to that list show
   * through getImageUrls, equals and hashCode.
   */
  private final List<String> imageUrls;

  $AutoValue_Product(
      String id,
      IBrand brand,
      String name,
      int year,
      String iconUrl,
      String videoUrl,
      String pdfUrl,
      List<String> imageUrls) {
    // Null checks run in declaration order, and the first null throws naming that property. year
    // needs no check because an int cannot be null.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (brand == null) {
      throw new NullPointerException("Null brand");
    }
    this.brand = brand;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.year = year;
    if (iconUrl == null) {
      throw new NullPointerException("Null iconUrl");
    }
    this.iconUrl = iconUrl;
    if (videoUrl == null) {
      throw new NullPointerException("Null videoUrl");
    }
    this.videoUrl = videoUrl;
    if (pdfUrl == null) {
      throw new NullPointerException("Null pdfUrl");
    }
    this.pdfUrl = pdfUrl;
    if (imageUrls == null) {
      throw new NullPointerException("Null imageUrls");
    }
    this.imageUrls = imageUrls;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public IBrand getBrand() {
    return brand;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public int getYear() {
    return year;
  }

  @Override
  public String getIconUrl() {
    return iconUrl;
  }

  @Override
  public String getVideoUrl() {
    return videoUrl;
  }

  @Override
  public String getPdfUrl() {
    return pdfUrl;
  }

  @Override
  public List<String> getImageUrls() {
    return imageUrls;
  }

  @Override
  public String toString() {
    return "Product{"
        + "id=" + id + ", "
        + "brand=" + brand + ", "
        + "name=" + name + ", "
        + "year=" + year + ", "
        + "iconUrl=" + iconUrl + ", "
        + "videoUrl=" + videoUrl + ", "
        + "pdfUrl=" + pdfUrl + ", "
        + "imageUrls=" + imageUrls
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Product implementation is compared through its getters. year is compared with == and
    // imageUrls with List.equals, which compares elements in order.
    if (o instanceof Product) {
      Product that = (Product) o;
      return (this.id.equals(that.getId()))
           && (this.brand.equals(that.getBrand()))
           && (this.name.equals(that.getName()))
           && (this.year == that.getYear())
           && (this.iconUrl.equals(that.getIconUrl()))
           && (this.videoUrl.equals(that.getVideoUrl()))
           && (this.pdfUrl.equals(that.getPdfUrl()))
           && (this.imageUrls.equals(that.getImageUrls()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme for each property in declaration order.
    // Overflow wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= brand.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    // The int is mixed in directly; this gives the same value as Integer.hashCode would.
    h ^= year;
    h *= 1000003;
    h ^= iconUrl.hashCode();
    h *= 1000003;
    h ^= videoUrl.hashCode();
    h *= 1000003;
    h ^= pdfUrl.hashCode();
    h *= 1000003;
    h ^= imageUrls.hashCode();
    return h;
  }

  /**
   * Each setter returns this for chaining and accepts null. Validation waits until build.
   */
  static final class Builder extends Product.Builder {
    private String id;
    private IBrand brand;
    private String name;
    /**
     * Boxed so that build can tell a year that was never set (null) apart from an explicit 0.
     */
    private Integer year;
    private String iconUrl;
    private String videoUrl;
    private String pdfUrl;
    private List<String> imageUrls;
    Builder() {
    }
    Builder(Product source) {
      this.id = source.getId();
      this.brand = source.getBrand();
      this.name = source.getName();
      // The primitive from the source is autoboxed, so a copied builder always has year set.
      this.year = source.getYear();
      this.iconUrl = source.getIconUrl();
      this.videoUrl = source.getVideoUrl();
      this.pdfUrl = source.getPdfUrl();
      this.imageUrls = source.getImageUrls();
    }
    @Override
    public Product.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public Product.Builder brand(IBrand brand) {
      this.brand = brand;
      return this;
    }
    @Override
    public Product.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Product.Builder year(int year) {
      this.year = year;
      return this;
    }
    @Override
    public Product.Builder iconUrl(String iconUrl) {
      this.iconUrl = iconUrl;
      return this;
    }
    @Override
    public Product.Builder videoUrl(String videoUrl) {
      this.videoUrl = videoUrl;
      return this;
    }
    @Override
    public Product.Builder pdfUrl(String pdfUrl) {
      this.pdfUrl = pdfUrl;
      return this;
    }
    @Override
    public Product.Builder imageUrls(List<String> imageUrls) {
      this.imageUrls = imageUrls;
      return this;
    }
    @Override
    public Product build() {
      // Every unset property is named before throwing. For example, a builder given only id and
      // name reports " brand year iconUrl videoUrl pdfUrl imageUrls".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.brand == null) {
        missing += " brand";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.year == null) {
        missing += " year";
      }
      if (this.iconUrl == null) {
        missing += " iconUrl";
      }
      if (this.videoUrl == null) {
        missing += " videoUrl";
      }
      if (this.pdfUrl == null) {
        missing += " pdfUrl";
      }
      if (this.imageUrls == null) {
        missing += " imageUrls";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing this.year here cannot fail, because the check above has already rejected a null
      // year.
      return new AutoValue_Product(
          this.id,
          this.brand,
          this.name,
          this.year,
          this.iconUrl,
          this.videoUrl,
          this.pdfUrl,
          this.imageUrls);
    }
  }

}
