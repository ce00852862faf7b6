package socket.net;

/**
 * An immutable object wrapping an int value.
 *
 */
public final class Counter {

  /**
   * Fixed at construction; any int, including negative values, is accepted.
   */
  public final int count;

  public 
Counter(int count)           {
        this.count = count;
    }
}
