/*
 * Holds five strings in final fields set once by the constructor; because every parameter is a
 * String, argument order is the only guard against swapping, say, email and phone number.
 */
package service.updaters;

public final class ProviderInfo {
  public final String userId;

  public final String email;

  public final String phoneNumber;

  public final String photoUrl;

  public final String displayName;

  public ProviderInfo(
      String userId,
      String email,
      String phoneNumber,
      String photoUrl,
      String displayName) {
    this.userId = userId;
    this.email = email;
    this.phoneNumber = phoneNumber;
    this.photoUrl = photoUrl;
    this.displayName = displayName;
  }
}
