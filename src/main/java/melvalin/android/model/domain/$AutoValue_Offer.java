/*
 * Defines an immutable offer with four required properties. The constructor rejects any null.
 * toString, equals and hashCode all cover the four values. The nested Builder gathers values one
 * by one and checks them all in build before calling the AutoValue_Offer constructor, so an object
 * only exists once every property is set.
 */
package melvalin.android.model.domain;

@SuppressWarnings("ALL")
abstract class $AutoValue_Offer extends Offer {

  private final String offerId;
  private final OfferType offerType;
  private final String expiration;
  private final String message;

  $AutoValue_Offer(
      String offerId,
      OfferType offerType,
      String expiration,
      String message) {
    // The checks run in declaration order, and the first null throws a NullPointerException naming
    // that property. This lets equals and hashCode call methods on the fields without guards.
    if (offerId == null) {
      throw new NullPointerException("Null offerId");
    }
    this.offerId = offerId;
    if (offerType == null) {
      throw new NullPointerException("Null offerType");
    }
    this.offerType = offerType;
    if (expiration == null) {
      throw new NullPointerException("Null expiration");
    }
    this.expiration = expiration;
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
  }

  @Override
  public String getOfferId() {
    return offerId;
  }

  @Override
  public OfferType getOfferType() {
    return offerType;
  }

  @Override
  public String getExpiration() {
    return expiration;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "Offer{"
        + "offerId=" + offerId + ", "
        + "offerType=" + offerType + ", "
        + "expiration=" + expiration + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Offer implementation is accepted and compared through its getters, so two distinct
    // classes holding equal values compare equal.
    if (o instanceof Offer) {
      Offer that = (Offer) o;
      return (this.offerId.equals(that.getOfferId()))
           && (this.offerType.equals(that.getOfferType()))
           && (this.expiration.equals(that.getExpiration()))
           && (this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003, then XORs in each field's hash in declaration order. The first step
    // turns 1 into 1000003 before offerId's hash is mixed in. Overflow simply wraps, as int
    // arithmetic does.
    int h = 1;
    h *= 1000003;
    h ^= offerId.hashCode();
    h *= 1000003;
    h ^= offerType.hashCode();
    h *= 1000003;
    h ^= expiration.hashCode();
    h *= 1000003;
    h ^= message.hashCode();
    return h;
  }

  /**
   * Fields start null and the setters accept null, so nothing is checked until build. Each setter
   * returns this so calls can be chained.
   */
  static final class Builder extends Offer.Builder {
    private String offerId;
    private OfferType offerType;
    private String expiration;
    private String message;
    Builder() {
    }
    /**
     * Seeds every field from an existing offer so a copy can be altered one property at a time.
     */
    Builder(Offer source) {
      this.offerId = source.getOfferId();
      this.offerType = source.getOfferType();
      this.expiration = source.getExpiration();
      this.message = source.getMessage();
    }
    @Override
    public Offer.Builder offerId(String offerId) {
      this.offerId = offerId;
      return this;
    }
    @Override
    public Offer.Builder offerType(OfferType offerType) {
      this.offerType = offerType;
      return this;
    }
    @Override
    public Offer.Builder expiration(String expiration) {
      this.expiration = expiration;
      return this;
    }
    @Override
    public Offer.Builder message(String message) {
      this.message = message;
      return this;
    }
    @Override
    public Offer build() {
      // Collects every unset name before throwing, so the message lists them all. With offerType
      // and message unset, the text is "Missing required properties: offerType message".
      String missing = "";
      if (this.offerId == null) {
        missing += " offerId";
      }
      if (this.offerType == null) {
        missing += " offerType";
      }
      if (this.expiration == null) {
        missing += " expiration";
      }
      if (this.message == null) {
        missing += " message";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Offer(
          this.offerId,
          this.offerType,
          this.expiration,
          this.message);
    }
  }

}
