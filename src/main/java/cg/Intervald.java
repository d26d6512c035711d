package cg;

public final class Intervald {
  public double a;
  public double b;

  /**
   * Creates an interval from -Inf to Inf.
   */
  public Intervald() {
    // The whole real line.
    a = Double.NEGATIVE_INFINITY;
    b = Double.POSITIVE_INFINITY;
  }

  public Intervald(double a, double b) {
    this.a = a;
    this.b = b;
  }

  /**
   * A single point [a, a] is not empty.
   */
  public boolean isEmpty() { return b < a; }

  /** Whether the interval is closed and contains a point. */
  public boolean contains(double x) { return a <= x && x <= b; }

  /** Intersection with another interval. */
  public Intervald intersect(Intervald J) { return intersect(J.a, J.b); }

  /** Intersection with a closed interval [c, d]. */
  public Intervald intersect(double c, double d) {
    // We can't have NaN in any field.
    return new Intervald(Math.max(a, c), Math.min(b, d));
  }

  /** Intersection with another interval. */
  public Intervald intersectWith(Intervald J) {
    // Changes this interval and returns it for chaining; intersect() returns a new one.
    return intersectWith(J.a, J.b);
  }

  /** Intersection with a closed interval [c, d]. */
  public Intervald intersectWith(double c, double d) {
    // We can't have NaN in any field.
    a = Math.max(a, c);
    b = Math.min(b, d);
    return this;
  }

  /**
   * Returns whether the closed interval [a, b] overlaps with this interval.
   */
  public boolean overlaps(Intervald J) {
    // Closed ends: intervals that only touch at one point overlap.
    return b >= J.a && J.b >= a;
  }
}
