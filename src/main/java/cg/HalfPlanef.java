package cg;

public final class HalfPlanef {
  public final Vector3f plane;

  /**
   * Creates a half plane containing the points (x, y) with
   * ax + by + c <= 0.
   */
  public HalfPlanef(float a, float b, float c) {
    plane = new Vector3f(a, b, c);
  }

  /**
   * Creates a half plane containing the points (x, y) with
   * p[0]*x + p[1]*y + p[2] <= 0.
   */
  public HalfPlanef(float[] p) {
    plane = new Vector3f(p);
  }

  public HalfPlanef(Vector3f p) { plane = p.clone(); }

  public HalfPlanef clone() { return new HalfPlanef(plane); }

  /**
   * Negating all coefficients swaps sides; points on the boundary belong to both half planes.
   */
  public HalfPlanef outside() { return new HalfPlanef(plane.minus()); }

  /** Returns whether a point is inside the half plane. */
  public boolean contains(Vector2f a) { return contains(a.x(), a.y()); }

  /** Returns whether a point is inside the half plane. */
  public boolean contains(float x, float y) {
    return (x*plane.v[0] + y*plane.v[1] + plane.v[2]) <= 0.0f;
  }

  public Intervalf clipIntervalToInside(LineSegment2f ab, Intervalf I) {
    // Along a + s*d the plane value is s*vdotn - vtimes, so the boundary is at s = vtimes / vdotn.
    double vdotn = (ab.b.x() - ab.a.x())*plane.x() +
        (ab.b.y() - ab.a.y())*plane.y();
    double vtimes = -plane.z() - ab.a.x()*plane.x() - ab.a.y()*plane.y();
    final double EPS = 1e-7;
    if (Math.abs(vdotn) < EPS) {
      if (vtimes < 0.0) { I.a = Float.POSITIVE_INFINITY;
      I.b = Float.NEGATIVE_INFINITY; }
    } else {
      // A negative vdotn means later points are inside, so the lower bound rises; otherwise the
      // upper bound falls.
      if (vdotn < 0.0) {
        I.a = (float)Math.max(I.a, vtimes / vdotn);
      } else {
        I.b = (float)Math.min(I.b, vtimes / vdotn);
      }
    }
    return I;
  }
  public Vector2f intersectionPoint(LineSegment2f ab) {
    float vdotn = (ab.b.x() - ab.a.x())*plane.x() +
        (ab.b.y() - ab.a.y())*plane.y();
    float vtimes = -plane.z() - ab.a.x()*plane.x() - ab.a.y()*plane.y();
    final double EPS = 5.96e-8;
    if (Math.abs(vdotn) < EPS) {
      // Edge `ab` is parallel to the half plane and no intersection computed.
      return null;
    }
    float s = vtimes / vdotn;
    // Only crossings within the segment, s in [0, 1], are returned.
    if (s < 0 || s > 1) {
      // Point is outside range [0, 1], so no intersection within the range.
      return null;
    }
    return ab.at(s);
  }
  public Vector2f normal() { return new Vector2f(plane.x(), plane.y()); }

  /**
   * Returns some point exactly on the boundary of the half plane.
   */
  public Vector2f pointOnBoundary() {
    // Boundary point closest to the origin, s*n with s = -c/|n|^2; the normal must be nonzero.
    // Example: (1, 0, -2) gives (2, 0).
    float s = -plane.z() / (plane.x()*plane.x() + plane.y()*plane.y());
    return new Vector2f(s*plane.x(), s*plane.y());
  }

  public String toString() { return "HalfPlane " + plane; }
}
