package graphics;

/** Represents the size of a 2D object, with {@link #width} and {@link #height} dimensions. */
public final class Size2D {
  public float width;
  public float height;

  public Size2D(float width, float height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public final String toString() {
    return width + "x" + height;
  }

  /**
   * A unit size, which toString prints as "1.0x1.0".
   */
  public Size2D() {
    this(1, 1);
  }
}
