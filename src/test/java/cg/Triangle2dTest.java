package cg;

import static org.junit.Assert.*;

import org.junit.Test;

public class Triangle2dTest {
  static Triangle2d tri(double... c) {
    return new Triangle2d(new Vector2d(c[0], c[1]), new Vector2d(c[2], c[3]), new Vector2d(c[4], c[5]));
  }

  @Test public void overlap() {
    Triangle2d t = tri(0, 0, 4, 0, 0, 4);
    Intervald i = t.project(new Vector2d(1, 1));
    assertTrue(i.a == 0 && i.b == 4);
    Triangle2d touching = tri(2, 2, 5, 2, 2, 5);
    assertTrue(t.intersects(touching) && touching.intersects(t));
    // Only t's long edge separates u, so each way round must try the other triangle's edges too.
    Triangle2d u = tri(3, 3, 3, 6, 6, 6);
    assertTrue(t.separates(new Vector2d(1, 1), u));
    assertFalse(u.separates(new Vector2d(1, 0), t));
    assertFalse(t.intersects(u));
    assertFalse(u.intersects(t));
  }
}
