/*
 * Runs the same checks on Intervalf and Intervald. Both ends are inclusive, and intersect returns
 * a new interval while leaving its operands alone. intersectWith changes and returns the receiver,
 * a shared endpoint counts as overlap, and an interval is empty exactly when a > b.
 */
package cg;

import static org.junit.Assert.*;

import org.junit.Test;

public class IntervalTest {
  @Test public void intervalf() {
    Intervalf i = new Intervalf(0, 2), j = new Intervalf(1, 3);
    assertTrue(i.contains(2) && !i.contains(2.5f));
    Intervalf k = i.intersect(j);
    assertTrue(k.a == 1 && k.b == 2 && i.a == 0 && i.b == 2);
    assertSame(i, i.intersectWith(j));
    assertTrue(i.a == 1 && i.b == 2);
    assertTrue(i.overlaps(new Intervalf(2, 5)));
    assertFalse(i.overlaps(new Intervalf(2.5f, 5)));
    // A default-built interval is not empty.
    assertFalse(new Intervalf().isEmpty());
    assertTrue(new Intervalf(1, 0).isEmpty());
    // By this point i has become [1, 2], so intersecting it with [3, 4] leaves an empty interval.
    assertTrue(i.intersect(3, 4).isEmpty());
  }

  @Test public void intervald() {
    Intervald i = new Intervald(0, 2), j = new Intervald(1, 3);
    assertTrue(i.contains(0) && !i.contains(-0.5));
    Intervald k = i.intersect(j);
    assertTrue(k.a == 1 && k.b == 2 && i.a == 0 && i.b == 2);
    assertSame(i, i.intersectWith(j));
    assertTrue(i.a == 1 && i.b == 2);
    assertTrue(i.overlaps(new Intervald(-1, 1)));
    // The interval i is now [1, 2], and [-1, 0.5] lies wholly below it.
    assertFalse(i.overlaps(new Intervald(-1, 0.5)));
    assertFalse(new Intervald().isEmpty());
    assertTrue(new Intervald(1, 0).isEmpty());
    assertTrue(i.intersect(3, 4).isEmpty());
  }
}
