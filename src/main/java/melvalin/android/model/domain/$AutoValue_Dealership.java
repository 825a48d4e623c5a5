/*
 * Holds one dealership's contact details, address, site settings, display colours, navigation
 * labels, image URLs, brand, product and menu lists, and two messages with their show flags, as
 * one immutable value. The abstract class stores every property once, in the constructor, after
 * rejecting null for each object-typed one, and then answers the Dealership getters, equals,
 * hashCode and toString from those fields. The nested Builder gathers the same properties one
 * setter call at a time, or copies them from an existing Dealership. Its build method refuses to
 * construct anything until every property has been given a value.
 */
package melvalin.android.model.domain;

import java.util.List;

/**
 * All object-typed fields are guaranteed non-null once construction succeeds, so the getters,
 * equals, hashCode and toString never need null checks on this side. The list fields keep the
 * references they were given rather than copies. Changing such a list after construction therefore
 * changes what this object reports, and it also changes its equals and hashCode results.
 */
abstract class $AutoValue_Dealership extends Dealership {

  private final String name;
  private final String phone;
  private final String primaryEmail;
  private final String altEmail1;
  private final String altEmail2;
  private final String altEmail3;
  private final String altEmail4;
  private final IAddress address;
  private final String domainName;
  private final String webProvider;
  /**
   * Stored as plain ints with no range check, so any 32-bit value is accepted, including negative
   * ones.
   */
  private final int offerBackgroundColor;
  private final int offerBannerColor;
  private final String leftNavLabel;
  private final String rightNavLabel;
  private final String backgroundImageUrl;
  private final String backgroundImageLogoUrl;
  /**
   * These four list references are shared with whoever supplied them, and with every caller of the
   * matching getter.
   */
  private final List<IBrand> brands;
  private final List<IProduct> products;
  private final List<IMenuItem> leftMenuItems;
  private final List<IMenuItem> rightMenuItems;
  private final String dealershipMessage;
  private final String competitorMessage;
  private final boolean showDealershipMessage;
  private final boolean showCompetitorMessage;

  /**
   * Each object argument is checked in declaration order and stored immediately after its check.
   * The first null found throws NullPointerException with the message "Null " plus that
   * parameter's name; for example, a null phone fails with "Null phone" and no later argument is
   * examined.
   */
  $AutoValue_Dealership(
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
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (phone == null) {
      throw new NullPointerException("Null phone");
    }
    this.phone = phone;
    if (primaryEmail == null) {
      throw new NullPointerException("Null primaryEmail");
    }
    this.primaryEmail = primaryEmail;
    if (altEmail1 == null) {
      throw new NullPointerException("Null altEmail1");
    }
    this.altEmail1 = altEmail1;
    if (altEmail2 == null) {
      throw new NullPointerException("Null altEmail2");
    }
    this.altEmail2 = altEmail2;
    if (altEmail3 == null) {
      throw new NullPointerException("Null altEmail3");
    }
    this.altEmail3 = altEmail3;
    if (altEmail4 == null) {
      throw new NullPointerException("Null altEmail4");
    }
    this.altEmail4 = altEmail4;
    if (address == null) {
      throw new NullPointerException("Null address");
    }
    this.address = address;
    if (domainName == null) {
      throw new NullPointerException("Null domainName");
    }
    this.domainName = domainName;
    if (webProvider == null) {
      throw new NullPointerException("Null webProvider");
    }
    this.webProvider = webProvider;
    // The two int colours and the two boolean flags cannot be null, so they are assigned without
    // checks.
    this.offerBackgroundColor = offerBackgroundColor;
    this.offerBannerColor = offerBannerColor;
    if (leftNavLabel == null) {
      throw new NullPointerException("Null leftNavLabel");
    }
    this.leftNavLabel = leftNavLabel;
    if (rightNavLabel == null) {
      throw new NullPointerException("Null rightNavLabel");
    }
    this.rightNavLabel = rightNavLabel;
    if (backgroundImageUrl == null) {
      throw new NullPointerException("Null backgroundImageUrl");
    }
    this.backgroundImageUrl = backgroundImageUrl;
    if (backgroundImageLogoUrl == null) {
      throw new NullPointerException("Null backgroundImageLogoUrl");
    }
    this.backgroundImageLogoUrl = backgroundImageLogoUrl;
    if (brands == null) {
      throw new NullPointerException("Null brands");
    }
    this.brands = brands;
    if (products == null) {
      throw new NullPointerException("Null products");
    }
    this.products = products;
    if (leftMenuItems == null) {
      throw new NullPointerException("Null leftMenuItems");
    }
    this.leftMenuItems = leftMenuItems;
    if (rightMenuItems == null) {
      throw new NullPointerException("Null rightMenuItems");
    }
    this.rightMenuItems = rightMenuItems;
    if (dealershipMessage == null) {
      throw new NullPointerException("Null dealershipMessage");
    }
    this.dealershipMessage = dealershipMessage;
    if (competitorMessage == null) {
      throw new NullPointerException("Null competitorMessage");
    }
    this.competitorMessage = competitorMessage;
    this.showDealershipMessage = showDealershipMessage;
    this.showCompetitorMessage = showCompetitorMessage;
  }

  /**
   * The getters below return the stored field directly, with no copying or computation.
   */
  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getPhone() {
    return phone;
  }

  @Override
  public String getPrimaryEmail() {
    return primaryEmail;
  }

  @Override
  public String getAltEmail1() {
    return altEmail1;
  }

  @Override
  public String getAltEmail2() {
    return altEmail2;
  }

  @Override
  public String getAltEmail3() {
    return altEmail3;
  }

  @Override
  public String getAltEmail4() {
    return altEmail4;
  }

  @Override
  public IAddress getAddress() {
    return address;
  }

  @Override
  public String getDomainName() {
    return domainName;
  }

  @Override
  public String getWebProvider() {
    return webProvider;
  }

  @Override
  public int getOfferBackgroundColor() {
    return offerBackgroundColor;
  }

  @Override
  public int getOfferBannerColor() {
    return offerBannerColor;
  }

  @Override
  public String getLeftNavLabel() {
    return leftNavLabel;
  }

  @Override
  public String getRightNavLabel() {
    return rightNavLabel;
  }

  @Override
  public String getBackgroundImageUrl() {
    return backgroundImageUrl;
  }

  @Override
  public String getBackgroundImageLogoUrl() {
    return backgroundImageLogoUrl;
  }

  /**
   * Returns the same list instance that was passed to the constructor, so a caller that modifies
   * it alters this object's state and hash.
   */
  @Override
  public List<IBrand> getBrands() {
    return brands;
  }

  @Override
  public List<IProduct> getProducts() {
    return products;
  }

  @Override
  public List<IMenuItem> getLeftMenuItems() {
    return leftMenuItems;
  }

  @Override
  public List<IMenuItem> getRightMenuItems() {
    return rightMenuItems;
  }

  @Override
  public String getDealershipMessage() {
    return dealershipMessage;
  }

  @Override
  public String getCompetitorMessage() {
    return competitorMessage;
  }

  @Override
  public boolean isShowDealershipMessage() {
    return showDealershipMessage;
  }

  @Override
  public boolean isShowCompetitorMessage() {
    return showCompetitorMessage;
  }

  /**
   * Renders every property in declaration order as name=value pairs separated by ", ", inside
   * "Dealership{...}". Lists and the address appear through their own toString, so the output can
   * be long for large product or menu lists.
   */
  @Override
  public String toString() {
    return "Dealership{"
        + "name=" + name + ", "
        + "phone=" + phone + ", "
        + "primaryEmail=" + primaryEmail + ", "
        + "altEmail1=" + altEmail1 + ", "
        + "altEmail2=" + altEmail2 + ", "
        + "altEmail3=" + altEmail3 + ", "
        + "altEmail4=" + altEmail4 + ", "
        + "address=" + address + ", "
        + "domainName=" + domainName + ", "
        + "webProvider=" + webProvider + ", "
        + "offerBackgroundColor=" + offerBackgroundColor + ", "
        + "offerBannerColor=" + offerBannerColor + ", "
        + "leftNavLabel=" + leftNavLabel + ", "
        + "rightNavLabel=" + rightNavLabel + ", "
        + "backgroundImageUrl=" + backgroundImageUrl + ", "
        + "backgroundImageLogoUrl=" + backgroundImageLogoUrl + ", "
        + "brands=" + brands + ", "
        + "products=" + products + ", "
        + "leftMenuItems=" + leftMenuItems + ", "
        + "rightMenuItems=" + rightMenuItems + ", "
        + "dealershipMessage=" + dealershipMessage + ", "
        + "competitorMessage=" + competitorMessage + ", "
        + "showDealershipMessage=" + showDealershipMessage + ", "
        + "showCompetitorMessage=" + showCompetitorMessage
        + "}";
  }

  /**
   * Accepts any Dealership, not only instances of this class, and reads the other side through its
   * getters. An object of another Dealership implementation with the same values is therefore
   * equal. The checks run in declaration order and stop at the first mismatch. A null from one of
   * the other object's getters yields false rather than an exception, because the receiver of each
   * equals call is this side's non-null field. Lists are compared with List.equals, so element
   * order matters.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Anything that is not a Dealership, including null, fails this test and falls through to
    // false.
    if (o instanceof Dealership) {
      Dealership that = (Dealership) o;
      return (this.name.equals(that.getName()))
           && (this.phone.equals(that.getPhone()))
           && (this.primaryEmail.equals(that.getPrimaryEmail()))
           && (this.altEmail1.equals(that.getAltEmail1()))
           && (this.altEmail2.equals(that.getAltEmail2()))
           && (this.altEmail3.equals(that.getAltEmail3()))
           && (this.altEmail4.equals(that.getAltEmail4()))
           && (this.address.equals(that.getAddress()))
           && (this.domainName.equals(that.getDomainName()))
           && (this.webProvider.equals(that.getWebProvider()))
           && (this.offerBackgroundColor == that.getOfferBackgroundColor())
           && (this.offerBannerColor == that.getOfferBannerColor())
           && (this.leftNavLabel.equals(that.getLeftNavLabel()))
           && (this.rightNavLabel.equals(that.getRightNavLabel()))
           && (this.backgroundImageUrl.equals(that.getBackgroundImageUrl()))
           && (this.backgroundImageLogoUrl.equals(that.getBackgroundImageLogoUrl()))
           && (this.brands.equals(that.getBrands()))
           && (this.products.equals(that.getProducts()))
           && (this.leftMenuItems.equals(that.getLeftMenuItems()))
           && (this.rightMenuItems.equals(that.getRightMenuItems()))
           && (this.dealershipMessage.equals(that.getDealershipMessage()))
           && (this.competitorMessage.equals(that.getCompetitorMessage()))
           && (this.showDealershipMessage == that.isShowDealershipMessage())
           && (this.showCompetitorMessage == that.isShowCompetitorMessage());
    }
    return false;
  }

  /**
   * Folds every property into one int, in the same order as equals uses. Each step multiplies the
   * running value by 1000003 and then XORs in the next field's hash, and int overflow simply
   * wraps. Because equal objects agree on every field, they always get the same hash. For example,
   * starting from 1, the first step gives 1000003, and a name of "A" (hash 65) turns that into
   * 1000003 ^ 65 = 999938 before the phone is mixed in.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= phone.hashCode();
    h *= 1000003;
    h ^= primaryEmail.hashCode();
    h *= 1000003;
    h ^= altEmail1.hashCode();
    h *= 1000003;
    h ^= altEmail2.hashCode();
    h *= 1000003;
    h ^= altEmail3.hashCode();
    h *= 1000003;
    h ^= altEmail4.hashCode();
    h *= 1000003;
    h ^= address.hashCode();
    h *= 1000003;
    h ^= domainName.hashCode();
    h *= 1000003;
    h ^= webProvider.hashCode();
    h *= 1000003;
    // Int properties are XORed in as their own value, since an int's hash is itself.
    h ^= offerBackgroundColor;
    h *= 1000003;
    h ^= offerBannerColor;
    h *= 1000003;
    h ^= leftNavLabel.hashCode();
    h *= 1000003;
    h ^= rightNavLabel.hashCode();
    h *= 1000003;
    h ^= backgroundImageUrl.hashCode();
    h *= 1000003;
    h ^= backgroundImageLogoUrl.hashCode();
    h *= 1000003;
    h ^= brands.hashCode();
    h *= 1000003;
    h ^= products.hashCode();
    h *= 1000003;
    h ^= leftMenuItems.hashCode();
    h *= 1000003;
    h ^= rightMenuItems.hashCode();
    h *= 1000003;
    h ^= dealershipMessage.hashCode();
    h *= 1000003;
    h ^= competitorMessage.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so the flag
    // contributes the same amount as its boxed form would.
    h ^= showDealershipMessage ? 1231 : 1237;
    h *= 1000003;
    h ^= showCompetitorMessage ? 1231 : 1237;
    return h;
  }

  /**
   * Collects property values between calls and turns them into a Dealership only in build. The
   * fields use boxed Integer and Boolean types so that null can mean "never set". That is how
   * build tells an unset colour apart from a colour deliberately set to 0.
   */
  static final class Builder extends Dealership.Builder {
    private String name;
    private String phone;
    private String primaryEmail;
    private String altEmail1;
    private String altEmail2;
    private String altEmail3;
    private String altEmail4;
    private IAddress address;
    private String domainName;
    private String webProvider;
    private Integer offerBackgroundColor;
    private Integer offerBannerColor;
    private String leftNavLabel;
    private String rightNavLabel;
    private String backgroundImageUrl;
    private String backgroundImageLogoUrl;
    private List<IBrand> brands;
    private List<IProduct> products;
    private List<IMenuItem> leftMenuItems;
    private List<IMenuItem> rightMenuItems;
    private String dealershipMessage;
    private String competitorMessage;
    private Boolean showDealershipMessage;
    private Boolean showCompetitorMessage;
    /**
     * Starts with every property unset, so each setter must be called before build will succeed.
     */
    Builder() {
    }
    /**
     * Copies every property from an existing Dealership through its getters, so calling build
     * straight away yields a value equal to the source. List references are shared with the source
     * rather than duplicated. Because the getters return primitives, the boxed numeric and flag
     * fields end up non-null here.
     */
    Builder(Dealership source) {
      this.name = source.getName();
      this.phone = source.getPhone();
      this.primaryEmail = source.getPrimaryEmail();
      this.altEmail1 = source.getAltEmail1();
      this.altEmail2 = source.getAltEmail2();
      this.altEmail3 = source.getAltEmail3();
      this.altEmail4 = source.getAltEmail4();
      this.address = source.getAddress();
      this.domainName = source.getDomainName();
      this.webProvider = source.getWebProvider();
      this.offerBackgroundColor = source.getOfferBackgroundColor();
      this.offerBannerColor = source.getOfferBannerColor();
      this.leftNavLabel = source.getLeftNavLabel();
      this.rightNavLabel = source.getRightNavLabel();
      this.backgroundImageUrl = source.getBackgroundImageUrl();
      this.backgroundImageLogoUrl = source.getBackgroundImageLogoUrl();
      this.brands = source.getBrands();
      this.products = source.getProducts();
      this.leftMenuItems = source.getLeftMenuItems();
      this.rightMenuItems = source.getRightMenuItems();
      this.dealershipMessage = source.getDealershipMessage();
      this.competitorMessage = source.getCompetitorMessage();
      this.showDealershipMessage = source.isShowDealershipMessage();
      this.showCompetitorMessage = source.isShowCompetitorMessage();
    }
    /**
     * Setters store their argument as given and return this builder for chaining. Passing null is
     * not rejected at this point; it just leaves the property unset, and build reports it later.
     * Calling a setter twice keeps only the last value.
     */
    @Override
    public Dealership.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Dealership.Builder phone(String phone) {
      this.phone = phone;
      return this;
    }
    @Override
    public Dealership.Builder primaryEmail(String primaryEmail) {
      this.primaryEmail = primaryEmail;
      return this;
    }
    @Override
    public Dealership.Builder altEmail1(String altEmail1) {
      this.altEmail1 = altEmail1;
      return this;
    }
    @Override
    public Dealership.Builder altEmail2(String altEmail2) {
      this.altEmail2 = altEmail2;
      return this;
    }
    @Override
    public Dealership.Builder altEmail3(String altEmail3) {
      this.altEmail3 = altEmail3;
      return this;
    }
    @Override
    public Dealership.Builder altEmail4(String altEmail4) {
      this.altEmail4 = altEmail4;
      return this;
    }
    @Override
    public Dealership.Builder address(IAddress address) {
      this.address = address;
      return this;
    }
    @Override
    public Dealership.Builder domainName(String domainName) {
      this.domainName = domainName;
      return this;
    }
    @Override
    public Dealership.Builder webProvider(String webProvider) {
      this.webProvider = webProvider;
      return this;
    }
    @Override
    public Dealership.Builder offerBackgroundColor(int offerBackgroundColor) {
      this.offerBackgroundColor = offerBackgroundColor;
      return this;
    }
    @Override
    public Dealership.Builder offerBannerColor(int offerBannerColor) {
      this.offerBannerColor = offerBannerColor;
      return this;
    }
    @Override
    public Dealership.Builder leftNavLabel(String leftNavLabel) {
      this.leftNavLabel = leftNavLabel;
      return this;
    }
    @Override
    public Dealership.Builder rightNavLabel(String rightNavLabel) {
      this.rightNavLabel = rightNavLabel;
      return this;
    }
    @Override
    public Dealership.Builder backgroundImageUrl(String backgroundImageUrl) {
      this.backgroundImageUrl = backgroundImageUrl;
      return this;
    }
    @Override
    public Dealership.Builder backgroundImageLogoUrl(String backgroundImageLogoUrl) {
      this.backgroundImageLogoUrl = backgroundImageLogoUrl;
      return this;
    }
    @Override
    public Dealership.Builder brands(List<IBrand> brands) {
      this.brands = brands;
      return this;
    }
    @Override
    public Dealership.Builder products(List<IProduct> products) {
      this.products = products;
      return this;
    }
    @Override
    public Dealership.Builder leftMenuItems(List<IMenuItem> leftMenuItems) {
      this.leftMenuItems = leftMenuItems;
      return this;
    }
    @Override
    public Dealership.Builder rightMenuItems(List<IMenuItem> rightMenuItems) {
      this.rightMenuItems = rightMenuItems;
      return this;
    }
    @Override
    public Dealership.Builder dealershipMessage(String dealershipMessage) {
      this.dealershipMessage = dealershipMessage;
      return this;
    }
    @Override
    public Dealership.Builder competitorMessage(String competitorMessage) {
      this.competitorMessage = competitorMessage;
      return this;
    }
    @Override
    public Dealership.Builder showDealershipMessage(boolean showDealershipMessage) {
      this.showDealershipMessage = showDealershipMessage;
      return this;
    }
    @Override
    public Dealership.Builder showCompetitorMessage(boolean showCompetitorMessage) {
      this.showCompetitorMessage = showCompetitorMessage;
      return this;
    }
    /**
     * Checks every property before failing, so a single exception lists all the absent ones rather
     * than only the first. Each absent name is appended with a leading space, which also separates
     * the first name from the colon in the message. For example, a builder missing only phone and
     * brands throws IllegalStateException("Missing required properties: phone brands").
     */
    @Override
    public Dealership build() {
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.phone == null) {
        missing += " phone";
      }
      if (this.primaryEmail == null) {
        missing += " primaryEmail";
      }
      if (this.altEmail1 == null) {
        missing += " altEmail1";
      }
      if (this.altEmail2 == null) {
        missing += " altEmail2";
      }
      if (this.altEmail3 == null) {
        missing += " altEmail3";
      }
      if (this.altEmail4 == null) {
        missing += " altEmail4";
      }
      if (this.address == null) {
        missing += " address";
      }
      if (this.domainName == null) {
        missing += " domainName";
      }
      if (this.webProvider == null) {
        missing += " webProvider";
      }
      if (this.offerBackgroundColor == null) {
        missing += " offerBackgroundColor";
      }
      if (this.offerBannerColor == null) {
        missing += " offerBannerColor";
      }
      if (this.leftNavLabel == null) {
        missing += " leftNavLabel";
      }
      if (this.rightNavLabel == null) {
        missing += " rightNavLabel";
      }
      if (this.backgroundImageUrl == null) {
        missing += " backgroundImageUrl";
      }
      if (this.backgroundImageLogoUrl == null) {
        missing += " backgroundImageLogoUrl";
      }
      if (this.brands == null) {
        missing += " brands";
      }
      if (this.products == null) {
        missing += " products";
      }
      if (this.leftMenuItems == null) {
        missing += " leftMenuItems";
      }
      if (this.rightMenuItems == null) {
        missing += " rightMenuItems";
      }
      if (this.dealershipMessage == null) {
        missing += " dealershipMessage";
      }
      if (this.competitorMessage == null) {
        missing += " competitorMessage";
      }
      if (this.showDealershipMessage == null) {
        missing += " showDealershipMessage";
      }
      if (this.showCompetitorMessage == null) {
        missing += " showCompetitorMessage";
      }
      // Nothing is constructed unless every check above passed.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Integer and Boolean fields are unboxed here when passed as int and boolean arguments.
      // This cannot throw NullPointerException, because the checks above already ruled out null
      // for each of them.
      return new AutoValue_Dealership(
          this.name,
          this.phone,
          this.primaryEmail,
          this.altEmail1,
          this.altEmail2,
          this.altEmail3,
          this.altEmail4,
          this.address,
          this.domainName,
          this.webProvider,
          this.offerBackgroundColor,
          this.offerBannerColor,
          this.leftNavLabel,
          this.rightNavLabel,
          this.backgroundImageUrl,
          this.backgroundImageLogoUrl,
          this.brands,
          this.products,
          this.leftMenuItems,
          this.rightMenuItems,
          this.dealershipMessage,
          this.competitorMessage,
          this.showDealershipMessage,
          this.showCompetitorMessage);
    }
  }

}
