/*
 * Immutable value holding an account id and a token, both required: the constructor throws
 * NullPointerException for either one being null. equals, hashCode and toString cover both fields.
 * The nested Builder collects the values and can start from an existing AccountDetail to change
 * one field. Its build reports every missing field at once before creating an
 * AutoValue_AccountDetail.
 */
package melvalin.android.model.domain;

abstract class $$AutoValue_AccountDetail extends AccountDetail {

  private final String accountId;
  private final String accountToken;

  $$AutoValue_AccountDetail(
      String accountId,
      String accountToken) {
    // The id is checked before the token, so when both are null only accountId is named.
    if (accountId == null) {
      throw new NullPointerException("Null accountId");
    }
    this.accountId = accountId;
    if (accountToken == null) {
      throw new NullPointerException("Null accountToken");
    }
    this.accountToken = accountToken;
  }

  @Override
  public String getAccountId() {
    return accountId;
  }

  @Override
  public String getAccountToken() {
    return accountToken;
  }

  @Override
  public String toString() {
    return "AccountDetail{"
         + "accountId=" + accountId + ", "
         + "accountToken=" + accountToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AccountDetail counts, not just this class, because the other side is read through its
    // getters.
    if (o instanceof AccountDetail) {
      AccountDetail that = (AccountDetail) o;
      return (this.accountId.equals(that.getAccountId()))
           && (this.accountToken.equals(that.getAccountToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, computes h = h * 1000003 ^
    // field.hashCode(). int overflow wraps, and swapping the two values generally changes the
    // result.
    int h = 1;
    h *= 1000003;
    h ^= this.accountId.hashCode();
    h *= 1000003;
    h ^= this.accountToken.hashCode();
    return h;
  }

  static final class Builder extends AccountDetail.Builder {
    private String accountId;
    private String accountToken;
    Builder() {
    }
    Builder(AccountDetail source) {
      this.accountId = source.getAccountId();
      this.accountToken = source.getAccountToken();
    }
    @Override
    public AccountDetail.Builder accountId(String accountId) {
      this.accountId = accountId;
      return this;
    }
    @Override
    public AccountDetail.Builder accountToken(String accountToken) {
      this.accountToken = accountToken;
      return this;
    }
    @Override
    public AccountDetail build() {
      // Names of all null fields are gathered first, so with neither set the error reads "Missing
      // required properties: accountId accountToken".
      String missing = "";
      if (this.accountId == null) {
        missing += " accountId";
      }
      if (this.accountToken == null) {
        missing += " accountToken";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AccountDetail(
          this.accountId,
          this.accountToken);
    }
  }

}
