package cg;

import java.util.ArrayList;
import java.util.Random;

public final class Discf {
  /** The center of the disc. */
  public final Vector2f c;
  /** The radius of the disc. */
  public float r;

  /**
   * Creates a disc from a center and a radius. A disc with radius 0 is a
   * single point.
   */
  public Discf(Vector2f center, float radius) {
    // Keeps the caller's vector itself; changes to it move this disc.
    c = center;
    r = radius;
  }
  /**
   * Creates a disc from a center and a radius. A disc with radius 0 is a
   * single point.
   */
  public Discf(float x, float y, float radius) {
    c = new Vector2f(x, y);
    r = radius;
  }
  /** Creates a disc having segment `pq` as its diameter. */
  public Discf(Vector2f p, Vector2f q) {
    c = p.plus(q).scale(0.5f);
    r = (float)(0.5 * p.distance(q));
  }
  /** Creates a disc through 3 points. */
  public Discf(Vector2f p, Vector2f q, Vector2f s) {
    // Solve for alpha, beta, gamma such that:
    // |p|^2 + 2*alpha*px + 2*beta*py + gamma = 0
    // |q|^2 + 2*alpha*qx + 2*beta*qy + gamma = 0
    // |s|^2 + 2*alpha*sx + 2*beta*sy + gamma = 0
    // The center is (-alpha, -beta), the radius sqrt(alpha^2 + beta^2 - gamma).
    Matrixd m = Matrixd.mat33(
        2.0f*p.x(), 2.0f*p.y(), 1.0,
        2.0f*q.x(), 2.0f*q.y(), 1.0,
        2.0f*s.x(), 2.0f*s.y(), 1.0).inverse();
    // A null inverse is taken as collinear input and throws Error, so callers get no disc back.
    if (m == null) {
      throw new Error("Collinear points input to disc through 3 points.");
    }
    // x holds (alpha, beta, gamma). Example: (1,0), (0,1), (-1,0) give alpha = beta = 0, gamma =
    // -1, so center (0,0) and radius sqrt(0 + 0 + 1) = 1.
    Vectord x = m.times(new Vectord(-p.norm2(), -q.norm2(), -s.norm2()));
    c = new Vector2f((float)-x.at(0), (float)-x.at(1));
    r = (float)Math.sqrt(x.at(0)*x.at(0) + x.at(1)*x.at(1) - x.at(2));
  }

  /** Returns whether the disc contains a point. */
  public boolean contains(Vector2f a) {
    // Squared distances avoid a sqrt; points on the circle count as inside, up to float rounding.
    return c.distance2(a) <= r*r*(1 + 1e-6f);
  }
  /** Returns whether two discs intersect. */
  public boolean intersects(Discf s) {
    // Touching discs count as intersecting.
    return c.distance2(s.c) <= (r + s.r)*(r + s.r);
  }
  /** Returns whether the disc intersects a box. */
  public boolean intersects(Box2f b) {
    float halfWidth = 0.5f*(b.max.x() - b.min.x());
    float halfHeight = 0.5f*(b.max.y() - b.min.y());
    float mcx = 0.5f*(b.max.x() + b.min.x());
    float mcy = 0.5f*(b.max.y() + b.min.y());
    // Taking absolute offsets from the box center folds every case into one quadrant.
    float absDx = Math.abs(c.x() - mcx);
    float absDy = Math.abs(c.y() - mcy);
    if (absDx <= halfWidth) {
      // Disc center lies within the box's x range, so only the vertical gap matters.
      return absDy <= halfHeight + r;
    } else if (absDy <= halfHeight) {
      return absDx <= halfWidth + r;
    } else { // In the corner region of the box.
      // Here the nearest box point is a corner. Example: half sizes 1 and 1, offsets 4 and 5 give
      // 9 + 16 = 25, so r = 5 just touches.
      return (absDx - halfWidth)*(absDx - halfWidth) +
          (absDy - halfHeight)*(absDy - halfHeight) <= r*r;
    }
  }
  /**
   * Intersects a line segment `ab` with the disc.
   *
   * @return The interval `I`, subset of `[0, 1]`, of points `s` such
   * that `ab.at(s)` is inside or on the disc.
   */
  public Intervalf intersect(LineSegment2f ab) {
    Vector2f d = ab.b.minus(ab.a);
    // Points a + s*d on the circle solve s^2|d|^2 + 2*b*s + |a-c|^2 - r^2 = 0, with b = d.(a-c).
    double b = d.dot(ab.a.minus(c));
    double discr = b*b - d.norm2()*((double)ab.a.distance2(c) - r*r);
    if (discr < 0) { // No intersection between segment and disc.
      return new Intervalf(Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY);
    } else { // Line intersects disc; range overlap
      double discrRt = Math.sqrt(discr);
      // The roots bound the line's chord; clamping to [0, 1] keeps the segment part, which is
      // empty if both roots fall outside.
      return new Intervalf(0, 1).intersectWith(
          (float)((-b - discrRt) / d.norm2()),
          (float)((-b + discrRt) / d.norm2()));
    }
  }

  /**
   * Returns the distance from a point to the disc.
   * This is the distance from the point to the closest point on the disc
   * including its boundary; it is minimum distance from the point to the disc.
   * If the point is in the disc, it gets distance 0.
   */
  public double distance(Vector2f p) {
    // Clamped so points inside get 0 instead of a negative value.
    return Math.max(c.distance(p) - r, 0.0);
  }
  /** Returns the distance from disc this to another disc. */
  public double distance(Discf d) {
    return Math.max(c.distance(d.c) - r - d.r, 0.0);
  }
  /** Returns a string representation of this disc. */
  public String toString() { return "Discf(" + c + ", " + r + ")"; }


  /**
   * Returns the smallest enclosing disc of a set of points.
   * This method has a high time complexity but is simple to code.
   */
  public static Discf smallestEnclosing(ArrayList<Vector2f> points) {
    if (points.size() == 0) { return null; }
    if (points.size() == 1) { return new Discf(points.get(0), 0.0f); }
    Discf best = null;
    // Try all pairs of points as diameter.
    for (int i = 0; i < points.size(); i++) {
      for (int j = 0; j < points.size(); j++) {
        Discf d = new Discf(points.get(i), points.get(j));
        if (best == null || d.r < best.r) {
          boolean ok = true;
          for (int k = 0; ok && k < points.size(); k++) {
            if (k != i && k != j) {
              ok = d.contains(points.get(k));
            }
          }
          if (ok) { best = d; }
        }
      }
    }
    // Try all triples of points as on the boundary.
    for (int i = 0; i < points.size(); i++) {
      for (int j = i+1; j < points.size(); j++) {
        for (int k = j+1; k < points.size(); k++) {
          Discf d;
          try {
            d = new Discf(points.get(i), points.get(j), points.get(k));
          } catch (Error e) { continue; } // Collinear points have no disc through them.
          if (d != null && (best == null || d.r < best.r)) {
            boolean ok = true;
            for (int m = 0; ok && m < points.size(); m++) {
              if (m != i && m != j && m != k) {
                ok = d.contains(points.get(m));
              }
            }
            if (d != null && ok) { best = d; }
          }
        }
      }
    }
    return best;
  }

  /**
   * Returns the smallest enclosing disc of a set of points.
   * This method runs in expected linear time.
   */
  public static Discf smallestEnclosingWelzl(ArrayList<Vector2f> points) {
    if (points.size() == 0) { return null; }
    if (points.size() == 1) { return new Discf(points.get(0), 0.0f); }
    Random rand = new Random();
    // Reorders the caller's list in place.
    for (int i = 0; i < points.size()-1; i++) {
      int j = i + rand.nextInt(points.size() - i);
      Vector2f tmp = points.get(i);
      points.set(i, points.get(j));
      points.set(j, tmp);
    }
    // This starts off as the disc having points 0 and 1 as its diameter.
    // Later it grows to the disc containing all points.
    Discf d = new Discf(points.get(0), points.get(1));
    // contacts stores the indices of the (up to) three points on the
    // boundary of disc `d`.
    int size = 2;
    // Slot 2 starts as a copy of index 0 while only two contacts are in use.
    int[] contacts = new int[] { 0, 1, 0 };
    while (true) {
      int in;
      for (in = 0; in < points.size(); in++) {
        // Contacts are skipped because rounding can put a boundary point just outside d.
        if (contacts[0] != in && contacts[1] != in && contacts[2] != in &&
            !d.contains(points.get(in))) {
          break;
        }
      }
      if (in >= points.size()) { break; } // All points are enclosed by d.
      // Construct the smallest enclosing disc of points `{ in, contacts }`.
      // Go through everything of size 2.
      d = null;
      int size2 = 0;
      int[] c2 = new int[] { 0, 0, 0 };
      // First candidates: `in` with one contact as diameter, which must still hold the other
      // contacts.
      for (int j = 0; j < size; j++) {
        Discf test = new Discf(points.get(contacts[j]), points.get(in));
        if (d == null || test.r < d.r) {
          boolean ok = true;
          for (int k = 0; ok && k < size; k++) {
            if (k != j) { ok = test.contains(points.get(contacts[k])); }
          }
          if (ok) {
            d = test;
            size2 = 1;
            c2[0] = contacts[j];
          }
        }
      }
      // Go through all pairs of contacts and `in`.
      for (int j = 0; j < size; j++) {
        for (int k = j+1; k < size; k++) {
          Discf test;
          try {
            test = new Discf(points.get(contacts[j]),
                points.get(contacts[k]), points.get(in));
          } catch (Error e) { continue; } // Collinear points have no disc through them.
          if (d == null || test.r < d.r) {
            boolean ok = true;
            for (int m = 0; ok && m < size; m++) {
              if (m != j && m != k) {
                ok = test.contains(points.get(contacts[m]));
              }
            }
            if (ok) {
              d = test;
              size2 = 2;
              c2[0] = contacts[j];
              c2[1] = contacts[k];
            }
          }
        }
      }
      // -1 matches no point index, so unused slots exclude nothing in the search loop.
      contacts[2] = -1;
      contacts[1] = -1;
      contacts[0] = -1;
      // Put `in` and `contacts...` into `contacts`.
      size = size2+1;
      for (int j = 0; j < size2; j++) { contacts[j] = c2[j]; }
      contacts[size2] = in;
    }
    return d;
  }
}
