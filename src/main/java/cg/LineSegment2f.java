/*
 * A 2D segment from a to b, where at(s) interpolates so s=0 gives a and s=1 gives b. range turns a
 * parameter interval, such as one from CyrusBeck2f.clipRange, into a sub-segment, and the
 * half-plane builders turn the segment into HalfPlanef constraints.
 */
package cg;

/** A line segment from `a` to `b` in `2d`. */
public final class LineSegment2f {

  public final Vector2f a;
  public final Vector2f b;

  public LineSegment2f(Vector2f a, Vector2f b) {
    this.a = a.clone();
    this.b = b.clone();
  }
  public LineSegment2f(float xa, float ya, float xb, float yb) {
    a = new Vector2f(xa, ya);
    b = new Vector2f(xb, yb);
  }

  public Vector2f at(float s) { return a.lerp(b, s); }
  public LineSegment2f range(Intervalf I) {
    return new LineSegment2f(at(I.a), at(I.b));
  }
  public LineSegment2f range(float s0, float s1) {
    return new LineSegment2f(at(s0), at(s1));
  }
  /**
   * Points exactly on the segment's line give zero and so lie on neither side.
   */
  public boolean leftSideContains(Vector2f a) {
    return b.minus(this.a).det(a.minus(this.a)) > 0;
  }
  public boolean rightSideContains(Vector2f a) {
    return b.minus(this.a).det(a.minus(this.a)) < 0;
  }

  public HalfPlanef leftHalfPlane() {
    Vector2f normal = a.minus(b).perp();
    // The offset makes a satisfy normal·a + offset = 0, so a lies on the boundary.
    float offset = -normal.dot(a);
    return new HalfPlanef(normal.x(), normal.y(), offset);
  }
  public HalfPlanef rightHalfPlane() {
    Vector2f normal = b.minus(a).perp();
    float offset = -normal.dot(a);
    return new HalfPlanef(normal.x(), normal.y(), offset);
  }
}
