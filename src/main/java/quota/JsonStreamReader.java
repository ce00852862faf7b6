package quota;

import app.parcel.ReceiverConfig;

import errors.ThrowableWrapper;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/** Base class for a streaming JSON reader that keeps track of its current path. */
public abstract class JsonStreamReader implements Closeable {
  /** The scope type at each nesting level; 1 and 2 are arrays, 3 to 5 are objects. */
  public int stackSize;
  /**
   * Only the first stackSize entries are live; stack, pathNames and pathIndices grow together, so
   * one level index addresses all three.
   */
  public int[] stack;

  /** The property name at each nesting level. */
  public String[] pathNames;

  /** The array index at each nesting level. */
  public int[] pathIndices;

  /**
   * JSON escape sequences indexed by ASCII value. Control characters map to their unicode escape
   * form.
   */
  public static final String[] ESCAPE_TABLE;

  static {
    // Only code points below 128 have entries; any entry left null has no escape in this table.
    ESCAPE_TABLE = new String[128];
    for (int i = 0x00; i <= 0x1f; i++) {
      ESCAPE_TABLE[i] = String.format("\\u%04x", (int) i);
    }
    ESCAPE_TABLE['"'] = "\\\"";
    ESCAPE_TABLE['\\'] = "\\\\";
    ESCAPE_TABLE['\t'] = "\\t";
    ESCAPE_TABLE['\b'] = "\\b";
    ESCAPE_TABLE['\n'] = "\\n";
    ESCAPE_TABLE['\r'] = "\\r";
    ESCAPE_TABLE['\f'] = "\\f";
  }

  public abstract boolean hasNext();

  public abstract int peek();

  public abstract boolean nextBoolean();

  public abstract double nextDouble() throws IOException;

  public abstract int nextInt() throws EOFException;

  public abstract String nextString() throws IOException;

  public abstract int selectName(ReceiverConfig b) throws IOException;

  public abstract void skipName() throws IOException;

  public abstract void skipValue() throws IOException;

  public final void push(int newTop) {
    // When full, all three arrays double together. The depth limit trips only if the arrays reach
    // exactly 256, as they do from any power-of-two starting length up to 256.
    if (stackSize == stack.length) {
      if (stackSize == 256) {
        // Thrown before growing, so the path shows the 256 levels already open.
        throw new ThrowableWrapper("Nesting too deep at " + getPath(), 1);
      }
      int[] oldStack = stack;
      stack = Arrays.copyOf(oldStack, oldStack.length * 2);

      String[] oldPathNames = pathNames;
      pathNames = Arrays.copyOf(oldPathNames, oldPathNames.length * 2);

      int[] oldPathIndices = pathIndices;
      pathIndices = Arrays.copyOf(oldPathIndices, oldPathIndices.length * 2);
    }
    stack[stackSize++] = newTop;
  }

  public abstract void beginObject();

  public abstract void endObject();

  public abstract void beginArray();

  public abstract void endArray();

  public final void throwError(String message) {
    // The call never returns normally; sneakyThrow lets the exception leave without a throws
    // clause.
    throw JsonStreamReader.<RuntimeException>sneakyThrow(
        new QuotaExceededException(message + " at path " + getPath(), 0));
  }

  /** Returns a JsonPath to the current location in the JSON value. */
  public final String getPath() {
    int stackSize = this.stackSize;
    int[] stack = this.stack;
    String[] pathNames = this.pathNames;
    int[] pathIndices = this.pathIndices;

    StringBuilder result = new StringBuilder().append('$');
    // For example, stack [1, 3] with pathIndices[0] = 2 and pathNames[1] = "id" gives "$[2].id".
    // An unread name prints a bare ".", and other scope types add nothing.
    for (int i = 0; i < stackSize; i++) {
      int type = stack[i];
      switch (type) {
        case 1:
        case 2:
          result.append('[').append(pathIndices[i]).append(']');
          break;

        case 3:
        case 4:
        case 5:
          result.append('.');
          if (pathNames[i] != null) {
            result.append(pathNames[i]);
          }
          break;
      }
    }
    return result.toString();
  }

  /** Throws the given exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so the same object is rethrown unchanged.
    throw (T) thrown;
  }
}
