/*
 * JUnit checks for Box2f: an empty box grown by points and by a margin, its size, center and
 * corner order, and clipping a segment's parameter range to the box. The clipped ranges are
 * compared end by end with eq.
 */
package cg;

import static org.junit.Assert.*;

import org.junit.Test;

public class Box2fTest {
  /**
   * Compares both ends of an Intervalf within 1e-6. ClipTest, DiscfTest and LineTest reuse it for
   * the same purpose.
   */
  static void eq(float a, float b, Intervalf i) { assertEquals(a, i.a, 1e-6f); assertEquals(b, i.b, 1e-6f); }

  @Test public void box() {
    Box2f b = new Box2f();
    assertTrue(b.empty());
    assertFalse(b.contains(0, 0));
    b.grow(3, 4);
    assertFalse(b.empty());
    b.grow(new Vector2f(1, 2));
    assertTrue(b.contains(new Vector2f(2, 3)) && b.contains(1, 4) && !b.contains(0, 3));
    assertEquals(2, b.width(), 0);
    assertEquals(2, b.height(), 0);
    assertArrayEquals(new float[] {2, 3}, b.center().v, 0);
    // Corners run counterclockwise, starting from min.
    assertArrayEquals(new float[] {1, 2}, b.corner(0).v, 0);
    assertArrayEquals(new float[] {3, 2}, b.corner(1).v, 0);
    assertArrayEquals(new float[] {3, 4}, b.corner(2).v, 0);
    assertArrayEquals(new float[] {1, 4}, b.corner(3).v, 0);
    // Cloning first keeps b at [1,3]x[2,4], which the check on b.min confirms; grow(1) widens the
    // clone by 1 on every side.
    Box2f c = b.clone().grow(1);
    assertArrayEquals(new float[] {0, 1}, c.min.v, 0);
    assertArrayEquals(new float[] {4, 5}, c.max.v, 0);
    assertArrayEquals(new float[] {1, 2}, b.min.v, 0);
  }

  @Test public void intersectSegment() {
    Box2f b = new Box2f(0, 0, 2, 2);
    // Here x = -1 + 5s, so x = 0 at s = 0.2 and x = 2 at s = 0.6.
    eq(0.2f, 0.6f, b.intersect(new LineSegment2f(-1, 1, 4, 1)));
    // The range is entered at x = 0 (s = 0.25) and y = 0 (s = 0.5), and left at x = 2 (s = 0.75).
    // The later entry and earlier exit give [0.5, 0.75].
    eq(0.5f, 0.75f, b.intersect(new LineSegment2f(-1, -2, 3, 2)));
    // Both steps negative: the max side gives the lower bound.
    eq(0.25f, 0.75f, b.intersect(new LineSegment2f(3, 3, -1, -1)));
    assertTrue(b.intersect(new LineSegment2f(-1, 3, 4, 3)).isEmpty());
    assertTrue(b.intersect(new LineSegment2f(3, -1, 3, 4)).isEmpty());
    assertTrue(b.intersect(new LineSegment2f(3, 0, 5, 2)).isEmpty());
  }
}
