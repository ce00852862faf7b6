/*
 * Holds a string that PrefixedLogger's formatter prints verbatim, even when redacting.
 */
package app.measurement;

public final class MessageWrapper {

  public final String message;

  public MessageWrapper(String message) {
    this.message = message;
  }
}
