package socket.net;

/**
 * Represents a function that accepts one argument and produces a result as a function of the
 * argument
 *
 * <p>This is a functional interface whose functional method is apply(Object).
 *
 */
public interface Transformer {
  /**
   * Applies this function to the given argument.
   *
   * @param o the function argument
   * @return the function result
   */
  Object apply(Object o);
}
