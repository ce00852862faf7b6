package androidx.compose.animation;

public final class Oooo0_2 {
   /**
   * Combines a float value into an existing hash code.
   *
   * @param value The float value to combine.
   * @param seed The hash code to add the float's bits to.
   * @param multiplier The multiplier applied to the sum.
   * @return A new hash code including the combined float value.
   */
  public static int hashFloatBits(float value, int seed, int multiplier) {
    // Raw bit pattern, so 0f and -0f hash differently while every NaN maps to the same bits.
    int value2 = Float.floatToIntBits(value);
    // Overflow wraps silently, which is acceptable for a hash.
    return (value2 + seed) * multiplier;
  }

  /** Creates a StringBuilder holding the five strings in order. */
  public static StringBuilder builderOf(String s1, String s2, String s3, String s4, String s5) {
    return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5);
  }
}
