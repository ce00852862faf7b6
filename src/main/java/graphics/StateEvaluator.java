package graphics;

import loader.BottleRepository;

/** Takes a TransformState and resolves it to a value. */
public class StateEvaluator {
  /**
   * Takes a TransformState and resolves it to a value.
   *
   * @param state the TransformState to resolve.
   * @return The value
   */
  public Object resolve(TransformState state) {
    // This base version ignores state and returns the listener, which is null after the
    // no-argument constructor.
    BottleRepository listener = this.listener;
    return listener;
  }

  /**
   * Fills the shared state with the given values and resolves it.
   *
   * @return The value
   */
  public final Object update(
          float scaleX,
          float scaleY,
          Object tag,
          Object payload,
          float translateX,
          float alpha,
          float rotation) {
    // Every call writes into the same instance, so concurrent callers overwrite each other's
    // values, and a state kept by resolve changes on the next update.
    TransformState s = state;
    s.scaleX = scaleX;
    s.scaleY = scaleY;
    s.tag = tag;
    s.payload = payload;
    s.translateX = translateX;
    s.alpha = alpha;
    s.rotation = rotation;
    Object v = resolve(s);

    return v;
  }

  public StateEvaluator() {
    this.listener = null;
  }

  public StateEvaluator(BottleRepository sl) {
    this.listener = sl;
  }

  public final TransformState state = new TransformState();
  public final BottleRepository listener;
}
