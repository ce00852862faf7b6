package graphics;

/** Mutable values handed to {@link StateEvaluator#resolve(TransformState)}. */
public final class TransformState {
  /**
   * StateEvaluator.update overwrites every field before each resolve call.
   */
  public Object payload;

  public float scaleX;

  public float scaleY;

  public float translateX;

  public float rotation;

  public float alpha;

  public Object tag;
}
