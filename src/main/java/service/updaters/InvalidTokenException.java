/*
 * Checked exception holding only a message, so callers must catch or declare it.
 */
package service.updaters;

public final class InvalidTokenException extends Exception{
  public InvalidTokenException(String message){
    super(message);
  }
}
