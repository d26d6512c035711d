package cg;

/** Represents the closed interval `[a, b]` of real numbers. */
public final class Intervalf {

  /**
   * Lower bound.
   *
   * We can't have NaN in any field.
   */
  public float a;
  /**
   * Upper bound.
   *
   * We can't have NaN in any field.
   */
  public float b;

  /**
   * Creates an interval from -Inf to Inf.
   */
  public Intervalf() {
    // The whole real line.
    a = Float.NEGATIVE_INFINITY;
    b = Float.POSITIVE_INFINITY;
  }

  /**
   * Creates an interval from `a` to `b`, empty if `b < a`.
   */
  public Intervalf(float a, float b) {
    this.a = a;
    this.b = b;
  }

  /** Returns whether the interval contains no points. */
  public boolean isEmpty() { return b < a; }

  /** Whether the interval is closed and contains a point. */
  public boolean contains(float x) { return a <= x && x <= b; }

  /** Intersection with another interval. */
  public Intervalf intersect(Intervalf J) { return intersect(J.a, J.b); }

  /** Intersection with a closed interval [c, d]. */
  public Intervalf intersect(float c, float d) {
    // We can't have NaN in any field.
    return new Intervalf(Math.max(a, c), Math.min(b, d));
  }

  /** Intersection with another interval. */
  public Intervalf intersectWith(Intervalf J) {
    // Changes this interval and returns it for chaining, as the clippers rely on.
    return intersectWith(J.a, J.b);
  }

  /** Intersection with a closed interval [c, d]. */
  public Intervalf intersectWith(float c, float d) {
    // We can't have NaN in any field.
    a = Math.max(a, c);
    b = Math.min(b, d);
    return this;
  }

  /**
   * Returns whether the closed interval [a, b] overlaps with this interval.
   */
  public boolean overlaps(Intervalf J) {
    // Closed ends: intervals that only touch at one point overlap.
    return b >= J.a && J.b >= a;
  }

  public String toString() { return "[" + a + ", " + b + "]"; }
}
