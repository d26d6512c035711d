/*
 * Checks the fixed-size Vector2f, Vector2d and Vector3f and the variable-length Vectord, VectorNd,
 * Vectorf and VectorNf. Methods such as plus, minus, times and normalized return new vectors. inc,
 * dec, scale, neg, set and normalize change the receiver, and all of these except normalize return
 * the receiver, so they chain. Arrays of the wrong length and operands of different dimensions
 * throw an Error.
 */
package cg;

import static org.junit.Assert.*;

import org.junit.Test;

public class VectorTest {
  /**
   * Compares both components within 1e-6.
   */
  static void eq(float x, float y, Vector2f v) { assertArrayEquals(new float[] {x, y}, v.v, 1e-6f); }

  @Test public void vector2f() {
    Vector2f a = new Vector2f(3, 4), b = new Vector2f(1, 2);
    eq(4, 6, a.plus(b));
    eq(2, 2, a.minus(b));
    eq(-3, -4, a.minus());
    // times with a vector multiplies component by component: (3*1, 4*2).
    eq(3, 8, a.times(b));
    eq(6, 8, a.times(2));
    // The dot product is 3*1 + 4*2 = 11, and det is 3*2 - 4*1 = 2.
    assertEquals(11, a.dot(b), 0);
    assertEquals(2, a.det(b), 0);
    // perp turns (3, 4) a quarter turn counterclockwise, to (-4, 3).
    eq(-4, 3, a.perp());
    // lerp at 0.5 is the midpoint (2, 3).
    eq(2, 3, a.lerp(b, 0.5f));
    assertEquals(5, a.norm(), 1e-9);
    // distance2 is squared, from the difference (2, 2): 4 + 4 = 8.
    assertEquals(8, a.distance2(b), 0);
    assertEquals(Math.sqrt(8), a.distance(b), 1e-6);
    eq(0.6f, 0.8f, a.normalized());
    // normalized left a as it was; normalize then changes a and returns the old length, 5.
    eq(3, 4, a);
    assertEquals(5, a.normalize(), 1e-9);
    eq(0.6f, 0.8f, a);
    // Each step changes the same vector: (1,2)+(3,4) = (4,6), minus (1,2) gives (3,4), times 2
    // gives (6,8), then negation gives (-6,-8).
    eq(-6, -8, new Vector2f(1, 2).inc(new Vector2f(3, 4)).dec(b).scale(2f).neg());
    // set(0, 1) writes 1 into component 0, turning (5, 7) into (1, 7).
    eq(1, 7, new Vector2f(0, 0).set(new float[] {5, 7}).set(0, 1));
    Vector2f r = Vector2f.random();
    // Random components lie in [0, 1).
    assertTrue(r.x() >= 0 && r.x() < 1 && r.y() >= 0 && r.y() < 1);
    try { new Vector2f(new float[3]); fail(); } catch (Error e) { }
    try { b.set(new float[1]); fail(); } catch (Error e) { }
  }

  @Test public void vector2d() {
    Vector2d a = new Vector2d(3, 4), b = new Vector2d(1, 2);
    assertArrayEquals(new double[] {4, 6}, a.plus(b).v, 0);
    assertArrayEquals(new double[] {2, 2}, a.minus(b).v, 0);
    assertArrayEquals(new double[] {3, 8}, a.times(b).v, 0);
    assertArrayEquals(new double[] {-4, 3}, a.perp().v, 0);
    assertEquals(11, a.dot(b), 0);
    assertEquals(2, a.det(b), 0);
    assertEquals(Math.sqrt(8), a.distance(b), 1e-12);
    assertEquals(5, a.normalize(), 1e-12);
    assertArrayEquals(new double[] {0.6, 0.8}, a.v, 1e-12);
    assertArrayEquals(new double[] {-6, -8},
        new Vector2d(1, 2).inc(new Vector2d(3, 4)).dec(b).scale(2).neg().v, 0);
    assertArrayEquals(new double[] {1, 7}, new Vector2d(0, 0).set(5.0, 7.0).set(0, 1).v, 0);
    // Components below 1 each keep the squared norm below 2.
    assertTrue(Vector2d.random().norm2() < 2);
    try { new Vector2d(new double[1]); fail(); } catch (Error e) { }
    try { b.set(new double[3]); fail(); } catch (Error e) { }
  }

  @Test public void vector3f() {
    Vector3f a = new Vector3f(1, 2, 3), b = new Vector3f(4, 5, 6);
    // (2*6 - 3*5, 3*4 - 1*6, 1*5 - 2*4) = (-3, 6, -3).
    assertArrayEquals(new float[] {-3, 6, -3}, a.cross(b).v, 0);
    assertArrayEquals(new float[] {0, 0, 1}, new Vector3f(1, 0, 0).cross(new Vector3f(0, 1, 0)).v, 0);
    // This equals a . (b x c): b x c = (2, 2, -3), and 2 + 4 - 9 = -3.
    assertEquals(-3, a.det(b, new Vector3f(7, 8, 10)), 0);
    assertEquals(32, a.dot(b), 0);
    assertEquals(7, new Vector3f(2, 3, 6).norm(), 1e-9);
    assertEquals(27, a.distance2(b), 0);
    Vector3f c = new Vector3f(3, 0, 4);
    assertEquals(5, c.normalize(), 1e-9);
    assertArrayEquals(new float[] {0.6f, 0, 0.8f}, c.v, 1e-6f);
    // clone keeps a intact: (1,2,3)+(4,5,6)-(1,2,3) = (4,5,6), doubled to (8,10,12), then negated.
    assertArrayEquals(new float[] {-8, -10, -12}, a.clone().inc(b).dec(a).scale(2f).neg().v, 0);
    try { new Vector3f(new float[2]); fail(); } catch (Error e) { }
    try { a.set(new float[4]); fail(); } catch (Error e) { }
  }

  @Test public void vectorNd() {
    Vectord a = new Vectord(1, 2, 2), b = new Vectord(3, 0, 4);
    assertArrayEquals(new double[] {4, 2, 6}, a.plus(b).v, 0);
    assertArrayEquals(new double[] {-2, 2, -2}, a.minus(b).v, 0);
    assertArrayEquals(new double[] {3, 0, 8}, a.times(b).v, 0);
    assertEquals(11, a.dot(b), 0);
    assertEquals(3, a.norm(), 1e-12);
    assertEquals(Math.sqrt(12), a.distance(b), 1e-12);
    assertEquals(5, b.normalize(), 1e-12);
    assertArrayEquals(new double[] {0.6, 0, 0.8}, b.v, 1e-12);
    // Vectord(2) has length 2, and toString lists the components with commas, no spaces, inside
    // parentheses.
    assertEquals("(1.0,2.0)", new Vectord(2).set(new double[] {1, 2}).toString());
    // Vectors of different lengths cannot be added.
    try { a.plus(new Vectord(1, 2)); fail(); } catch (Error e) { }

    // VectorNd is checked against the same numbers as Vectord.
    VectorNd c = new VectorNd(1, 2, 2), d = new VectorNd(3, 0, 4);
    assertArrayEquals(new double[] {4, 2, 6}, c.plus(d).v, 0);
    assertArrayEquals(new double[] {-2, 2, -2}, c.minus(d).v, 0);
    assertArrayEquals(new double[] {3, 0, 8}, c.times(d).v, 0);
    assertEquals(11, c.dot(d), 0);
    assertEquals(3, c.norm(), 1e-12);
    assertEquals(Math.sqrt(12), c.distance(d), 1e-12);
    assertEquals(5, d.normalize(), 1e-12);
    assertArrayEquals(new double[] {0.6, 0, 0.8}, d.v, 1e-12);
    assertEquals("(1.0,2.0)", new VectorNd(2).set(new double[] {1, 2}).toString());
    try { c.dot(new VectorNd(1, 2)); fail(); } catch (Error e) { }
  }

  @Test public void vectorNf() {
    Vectorf a = new Vectorf(new float[] {1, 2, 2}), b = new Vectorf(new float[] {3, 0, 4});
    assertArrayEquals(new float[] {4, 2, 6}, a.plus(b).v, 0);
    assertArrayEquals(new float[] {-2, 2, -2}, a.minus(b).v, 0);
    assertArrayEquals(new float[] {3, 0, 8}, a.times(b).v, 0);
    assertEquals(11, a.dot(b), 0);
    assertEquals(3, a.norm(), 1e-6);
    assertEquals(Math.sqrt(12), a.distance(b), 1e-6);
    assertEquals(5, b.normalize(), 1e-6);
    // After normalize, the components print as 0.6 and 0.8.
    assertEquals("(0.6,0.0,0.8)", b.toString());
    assertEquals("(1.0,2.0)", new Vectorf(2).set(new float[] {1, 2}).toString());
    // Operands of different lengths throw, here in minus for Vectorf and in times for VectorNf.
    try { a.minus(new Vectorf(2)); fail(); } catch (Error e) { }

    VectorNf c = new VectorNf(new float[] {1, 2, 2}), d = new VectorNf(new float[] {3, 0, 4});
    assertArrayEquals(new float[] {4, 2, 6}, c.plus(d).v, 0);
    assertArrayEquals(new float[] {-2, 2, -2}, c.minus(d).v, 0);
    assertArrayEquals(new float[] {3, 0, 8}, c.times(d).v, 0);
    assertEquals(11, c.dot(d), 0);
    assertEquals(3, c.norm(), 1e-6);
    assertEquals(Math.sqrt(12), c.distance(d), 1e-6);
    assertEquals(5, d.normalize(), 1e-6);
    assertEquals("(0.6,0.0,0.8)", d.toString());
    assertEquals("(1.0,2.0)", new VectorNf(2).set(new float[] {1, 2}).toString());
    try { c.times(new VectorNf(4)); fail(); } catch (Error e) { }
  }
}
