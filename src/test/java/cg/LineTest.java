/*
 * Checks LineSegment2f parameterization, sub-ranges and left/right side tests, and HalfPlanef with
 * its convention a*x + b*y + c <= 0. For the half plane it covers the complement, the normal, a
 * point on the boundary, where a segment crosses the boundary, and clipping a segment's parameter
 * interval.
 */
package cg;

import static org.junit.Assert.*;

import org.junit.Test;

public class LineTest {
  @Test public void lineSegment() {
    LineSegment2f s = new LineSegment2f(new Vector2f(0, 0), new Vector2f(2, 0));
    // at(s) moves from a at s = 0 to b at s = 1, so s = 0.5 gives (1, 0).
    assertArrayEquals(new float[] {1, 0}, s.at(0.5f).v, 0);
    LineSegment2f r = s.range(0.25f, 0.75f);
    assertArrayEquals(new float[] {0.5f, 0, 1.5f, 0}, new float[] {r.a.x(), r.a.y(), r.b.x(), r.b.y()}, 0);
    assertArrayEquals(new float[] {2, 0}, s.range(new Intervalf(0, 1)).b.v, 0);
    Vector2f up = new Vector2f(1, 1), down = new Vector2f(1, -1), on = new Vector2f(3, 0);
    // For a segment pointing along +x, the left side is y > 0. A point on the line is on neither
    // strict side.
    assertTrue(s.leftSideContains(up) && !s.leftSideContains(down) && !s.leftSideContains(on));
    assertTrue(s.rightSideContains(down) && !s.rightSideContains(up) && !s.rightSideContains(on));
    assertTrue(s.leftHalfPlane().contains(up) && !s.leftHalfPlane().contains(down));
    assertTrue(s.rightHalfPlane().contains(down) && !s.rightHalfPlane().contains(up));
    // Both closed half planes still contain a point on the line.
    assertTrue(s.leftHalfPlane().contains(on) && s.rightHalfPlane().contains(on));
  }

  @Test public void halfPlane() {
    HalfPlanef h = new HalfPlanef(1, 0, -1); // x <= 1
    assertTrue(h.contains(0, 5) && h.contains(new Vector2f(1, 0)) && !h.contains(2, 0));
    // outside() includes the boundary as well, so (1, 0) is in both h and its complement.
    assertTrue(h.outside().contains(2, 0) && h.outside().contains(1, 0) && !h.outside().contains(0, 0));
    assertArrayEquals(new float[] {1, 0}, h.normal().v, 0);
    assertArrayEquals(new float[] {1, 0}, h.pointOnBoundary().v, 0);
    assertArrayEquals(new float[] {1, 2}, h.intersectionPoint(new LineSegment2f(0, 2, 4, 2)).v, 0);
    // The crossing point is null for a segment parallel to x = 1, and for a segment that stops
    // short of the line. It is also null for one running from (4, 0) to (2, 0), which never
    // reaches x = 1.
    assertNull(h.intersectionPoint(new LineSegment2f(0, 0, 0, 2)));
    assertNull(h.intersectionPoint(new LineSegment2f(0, 0, 0.5f, 0)));
    assertNull(h.intersectionPoint(new LineSegment2f(4, 0, 2, 0)));
  }

  @Test public void clipIntervalToInside() {
    HalfPlanef h = new HalfPlanef(new float[] {1, 0, -1});
    // Moving along +x, x <= 1 holds for s <= 0.5, so only the upper bound shrinks.
    Box2fTest.eq(0, 0.5f, h.clipIntervalToInside(new LineSegment2f(0, 0, 2, 0), new Intervalf(0, 1)));
    // Reversing the segment keeps s >= 0.5 instead.
    Box2fTest.eq(0.5f, 1, h.clipIntervalToInside(new LineSegment2f(2, 0, 0, 0), new Intervalf(0, 1)));
    // The given lower bound 0.75 is already above 0.5, so it stays.
    Box2fTest.eq(0.75f, 1, h.clipIntervalToInside(new LineSegment2f(2, 0, 0, 0), new Intervalf(0.75f, 1)));
    // A segment parallel to the boundary keeps its whole interval when it is inside, and gets an
    // empty one when it is outside.
    Box2fTest.eq(0, 1, h.clipIntervalToInside(new LineSegment2f(0, 0, 0, 2), new Intervalf(0, 1)));
    assertTrue(h.clipIntervalToInside(new LineSegment2f(2, 0, 2, 2), new Intervalf(0, 1)).isEmpty());
  }
}
