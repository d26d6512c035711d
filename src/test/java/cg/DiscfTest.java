/*
 * Checks Discf built through three points, on a diameter, or from a center and radius. It covers
 * point containment, distances, and intersection with discs, boxes and segments. It also runs the
 * two smallest-enclosing-disc methods on the same point sets, including the empty and single-point
 * cases.
 */
package cg;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class DiscfTest {
  /**
   * Compares the center coordinates and the radius together within 1e-4.
   */
  static void eq(float x, float y, float r, Discf d) { assertArrayEquals(new float[] {x, y, r}, new float[] {d.c.x(), d.c.y(), d.r}, 1e-4f); }

  /**
   * Reads the arguments as x, y pairs, so it expects an even count.
   */
  static ArrayList<Vector2f> pts(float... c) {
    ArrayList<Vector2f> l = new ArrayList<>();
    for (int i = 0; i < c.length; i += 2) l.add(new Vector2f(c[i], c[i+1]));
    return l;
  }

  @Test public void disc() {
    eq(0, 0, 1, new Discf(new Vector2f(1, 0), new Vector2f(0, 1), new Vector2f(-1, 0)));
    // Two points act as a diameter, which gives center (1, 0) and radius 1.
    eq(1, 0, 1, new Discf(new Vector2f(0, 0), new Vector2f(2, 0)));
    Discf d = new Discf(new Vector2f(0, 0), 1);
    assertEquals("Discf((0.0, 0.0), 1.0)", d.toString());
    // The point (0.6, 0.8) lies on the unit circle and counts as inside. The point (0.8, 0.8) is
    // about 1.13 from the center and does not.
    assertTrue(d.contains(new Vector2f(0.6f, 0.8f)) && !d.contains(new Vector2f(0.8f, 0.8f)));
    assertTrue(new Discf(new Vector2f(0, 0), new Vector2f(1, 1)).contains(new Vector2f(1, 0)));
    // The centers are 3 apart, equal to the sum of the radii 1 + 2, so touching counts as
    // intersecting; at 3.1 the discs are apart.
    assertTrue(d.intersects(new Discf(3, 0, 2)) && !d.intersects(new Discf(3.1f, 0, 2)));
    // The point distance is 5 - 1 = 4, and a point inside the disc gives 0 rather than a negative
    // value.
    assertEquals(4, d.distance(new Vector2f(3, 4)), 1e-9);
    assertEquals(0, d.distance(new Vector2f(0.5f, 0)), 0);
    // Between discs the distance is 5 - 1 - 1 = 3.
    assertEquals(3, d.distance(new Discf(5, 0, 1)), 1e-9);
    // Here x = -2 + 4s crosses -1 at s = 0.25 and 1 at s = 0.75.
    Box2fTest.eq(0.25f, 0.75f, d.intersect(new LineSegment2f(-2, 0, 2, 0)));
    assertEquals(0.5f, d.intersect(new LineSegment2f(0, 0, 2, 0)).b, 1e-6f);
    assertTrue(d.intersect(new LineSegment2f(-2, 2, 2, 2)).isEmpty());
    // A segment on the line through the center, but beyond the disc, yields an empty interval.
    assertTrue(d.intersect(new LineSegment2f(2, 0, 3, 0)).isEmpty());
    try {
      // Collinear points have no circumcircle, so the constructor throws an Error, and its message
      // is checked word for word.
      new Discf(new Vector2f(0, 0), new Vector2f(1, 0), new Vector2f(2, 0));
      fail();
    } catch (Error e) {
      assertEquals("Collinear points input to disc through 3 points.", e.getMessage());
    }
  }

  @Test public void intersectsBox() {
    Box2f side = new Box2f(2, -1, 4, 1);
    // The nearest box point is (2, 0), at distance 2. A radius of 1.9 misses the box, and a radius
    // of 2 touches it.
    assertFalse(new Discf(0, 0, 1.9f).intersects(side));
    assertTrue(new Discf(0, 0, 2).intersects(side));
    // From (3, 3) the nearest box point is (3, 1), exactly 2 away.
    assertTrue(new Discf(3, 3, 2).intersects(side));
    // Corner region: the nearest point is the corner (1, 1), at distance sqrt(2).
    Box2f corner = new Box2f(1, 1, 3, 3);
    // The corner is sqrt(2), about 1.414, away, which lies between 1.4 and 1.5.
    assertTrue(new Discf(0, 0, 1.5f).intersects(corner));
    assertFalse(new Discf(0, 0, 1.4f).intersects(corner));
  }

  @Test public void smallestEnclosing() {
    // The corners of the unit square give center (0.5, 0.5) and radius sqrt(0.5).
    eq(0.5f, 0.5f, 0.70710677f, Discf.smallestEnclosing(pts(0, 0, 1, 0, 1, 1, 0, 1)));
    // (0,0), (2,0), (4,0) are collinear; the disc goes through (0,0), (4,0), (2,3).
    eq(2, 5f/6, 13f/6, Discf.smallestEnclosing(pts(0, 0, 2, 0, 4, 0, 2, 3)));
    // An empty list gives null, and a single point gives a disc of radius 0 at that point.
    assertNull(Discf.smallestEnclosing(pts()));
    eq(3, 4, 0, Discf.smallestEnclosing(pts(3, 4)));
  }

  @Test public void smallestEnclosingWelzl() {
    ArrayList<Vector2f> square = pts(0, 0, 1, 0, 1, 1, 0, 1);
    eq(0.5f, 0.5f, 0.70710677f, Discf.smallestEnclosingWelzl(square));
    // The input list still holds its four points after the call.
    assertEquals(4, square.size());
    // Collinear contacts: repeated, since only a random start pair other than the ends reaches them.
    for (int t = 0; t < 20; t++) eq(1.5f, 0, 1.5f, Discf.smallestEnclosingWelzl(pts(0, 0, 1, 0, 2, 0, 3, 0)));
    assertNull(Discf.smallestEnclosingWelzl(pts()));
    eq(3, 4, 0, Discf.smallestEnclosingWelzl(pts(3, 4)));
  }
}
