package cg;

/**
 * Empty boxes have min above max on some axis; the infinite corners of the no-argument constructor
 * are one such state.
 */
public final class Box2f {

  /** Minimum corner of the box */
  public final Vector2f min;
  /** Maximum corner of the box */
  public final Vector2f max;

  /** Creates a box containing no points. */
  public Box2f() {
    // Infinite corners make empty() true, and the first grow(x, y) then sets both corners to that
    // point, e.g. grow(3, 4) gives min = max = (3, 4).
    min = new Vector2f(
        Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    max = new Vector2f(
        Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
  }

  /** Creates a zero-size box at a point. */
  public Box2f(float x, float y) {
    min = new Vector2f(x, y);
    max = new Vector2f(x, y);
  }
  /** Creates an box with given coordinates. */
  public Box2f(float xmin, float ymin, float xmax, float ymax) {
    min = new Vector2f(xmin, ymin);
    max = new Vector2f(xmax, ymax);
  }
  /** Creates an box from opposite corners. */
  public Box2f(Vector2f min, Vector2f max) {
    this.min = min.clone();
    this.max = max.clone();
  }
  /** Returns a deep clone of the box. */
  public Box2f clone() {
    return new Box2f(min, max);
  }

  /** Returns true if the box is empty. */
  public boolean empty() {
    return min.x() > max.x() || min.y() > max.y();
  }
  /**
   * Returns a vertex of the box.
   * @param c Must be integer 0, 1, 2, or 3.
   * @return A vector `v` for which `box.contains(v)` is true.
   */
  public Vector2f corner(int c) {
    // Bits are not one per axis: c = 0, 1, 2, 3 gives (min,min), (max,min), (max,max), (min,max),
    // walking the corners in order around the boundary.
    if ((c & 1) == 0) {
      if ((c & 2) == 0) {
        return new Vector2f(min.x(), min.y());
      } else {
        return new Vector2f(max.x(), max.y());
      }
    } else {
      if ((c & 2) == 0) {
        return new Vector2f(max.x(), min.y());
      } else {
        return new Vector2f(min.x(), max.y());
      }
    }
  }
  /** Expands box coordinatewise by a specified amount. */
  public Box2f grow(float r) {
    // Changes this box in place; a negative r shrinks it and can make it empty.
    min.v[0] -= r; min.v[1] -= r;
    max.v[0] += r; max.v[1] += r;
    return this;
  }
  /** Enlarges box to contain another point. */
  public Box2f grow(float x, float y) {
    min.v[0] = Math.min(min.v[0], x);
    min.v[1] = Math.min(min.v[1], y);
    max.v[0] = Math.max(max.v[0], x);
    max.v[1] = Math.max(max.v[1], y);
    return this;
  }
  /** Enlarges box to contain another point. */
  public Box2f grow(Vector2f b) { return grow(b.x(), b.y()); }
  /**
   * Returns whether the box contains a point.
   * This is the closed box, including its boundary.
   */
  public boolean contains(float px, float py) {
    return min.x() <= px && px <= max.x() &&
        min.y() <= py && py <= max.y();
  }
  /**
   * Returns whether the box contains a point.
   * This is the closed box, including its boundary.
   */
  public boolean contains(Vector2f v) {
    return contains(v.x(), v.y());
  }
  /** Returns the center of the box. */
  public Vector2f center() {
    return min.plus(max).scale(0.5);
  }
  /** Returns the width of the box in the x-direction. */
  public float width() { return max.x() - min.x(); }
  /** Returns the height of the box in the y-direction. */
  public float height() { return max.y() - min.y(); }

  /**
   * Intersects a line segment `ab` with the box.
   *
   * @return The interval `I`, subset of `[0, 1]`, of points `s` such
   * that `ab.at(s)` is contained in the box.
   */
  public Intervalf intersect(LineSegment2f ab) {
    // Slab test: on each axis keep the s where that coordinate of a + s*d lies in [min, max].
    // Example: a = (0,0), b = (10,0), x range [2, 5] gives s in [0.2, 0.5].
    Vector2f d = ab.b.minus(ab.a);
    final double EPS = 1e-6;
    Intervalf I = new Intervalf(0, 1);
    if (Math.abs(d.x()) > EPS) {
      if (d.x() < 0.0) {
        // Dividing by a negative step reverses the order, so the max side gives the lower bound.
        I.intersectWith(
            (max.x() - ab.a.x()) / d.x(), (min.x() - ab.a.x()) / d.x());
      } else {
        I.intersectWith(
            (min.x() - ab.a.x()) / d.x(), (max.x() - ab.a.x()) / d.x());
      }
    } else if (ab.a.x() < min.x() || max.x() < ab.a.x()) {
      // Line is nearly parallel and outside the box.
      I.a = Float.POSITIVE_INFINITY;
      I.b = Float.NEGATIVE_INFINITY;
      return I;
    }
    if (Math.abs(d.y()) > EPS) {
      if (d.y() < 0.0) {
        I.intersectWith(
            (max.y() - ab.a.y()) / d.y(), (min.y() - ab.a.y()) / d.y());
      } else {
        I.intersectWith(
            (min.y() - ab.a.y()) / d.y(), (max.y() - ab.a.y()) / d.y());
      }
    } else if (ab.a.y() < min.y() || max.y() < ab.a.y()) {
      // Line is nearly parallel and outside the box.
      I.a = Float.POSITIVE_INFINITY;
      I.b = Float.NEGATIVE_INFINITY;
    }
    return I;
  }
}
