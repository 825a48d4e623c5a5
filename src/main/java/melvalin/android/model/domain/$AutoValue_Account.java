/*
 * Holds an account id as an immutable value whose equality and hash depend only on that id. It is
 * made either through the constructor, which rejects a null id at once, or through the Builder,
 * which reports an unset id as a missing property.
 */
package melvalin.android.model.domain;

/**
 * Immutable value type with one required property, the account id.
 */
@SuppressWarnings("ALL")
abstract class $AutoValue_Account extends Account {

  private final String accountId;

  $AutoValue_Account(
      String accountId) {
    if (accountId == null) {
      throw new NullPointerException("Null accountId");
    }
    this.accountId = accountId;
  }

  @Override
  public String getAccountId() {
    return accountId;
  }

  @Override
  public String toString() {
    return "Account{"
        + "accountId=" + accountId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Account through its getter, so other Account subclasses with the same
    // id are equal too.
    if (o instanceof Account) {
      Account that = (Account) o;
      return (this.accountId.equals(that.getAccountId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Equal ids give equal hashes; for id "a" (hash 97), 1 times 1000003 is 1000003, and xor 97
    // gives 999970.
    int h = 1;
    h *= 1000003;
    h ^= accountId.hashCode();
    return h;
  }

  static final class Builder extends Account.Builder {
    private String accountId;
    Builder() {
    }
    /**
     * Copies the id from an existing Account, so a changed copy can be built from it.
     */
    Builder(Account source) {
      this.accountId = source.getAccountId();
    }
    @Override
    public Account.Builder accountId(String accountId) {
      this.accountId = accountId;
      return this;
    }
    @Override
    public Account build() {
      // Collects each unset property into one message, here only accountId, so build fails with
      // IllegalStateException before the constructor's NullPointerException could occur.
      String missing = "";
      if (this.accountId == null) {
        missing += " accountId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Account(
          this.accountId);
    }
  }

}
