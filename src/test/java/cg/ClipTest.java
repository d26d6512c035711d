/*
 * Covers CyrusBeck2f, which clips a segment or its parameter range against a list of half planes,
 * and PolygonClipper2f, which clips whole polygons. Polygon results are compared vertex by vertex,
 * so the order of the output vertices is part of what is checked.
 */
package cg;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ClipTest {
  // The unit square as x >= 0, x <= 1, y >= 0, y <= 1.
  static final HalfPlanef[] SQUARE = {
      new HalfPlanef(-1, 0, 0), new HalfPlanef(1, 0, -1), new HalfPlanef(0, -1, 0), new HalfPlanef(0, 1, -1) };

  /**
   * Lays the vertices out as x0, y0, x1, y1, and so on, so that one assertArrayEquals can check
   * both the order and the values.
   */
  static float[] flat(Polygon2f p) {
    float[] f = new float[2 * p.vertex.size()];
    for (int i = 0; i < p.vertex.size(); i++) { f[2*i] = p.vertex.get(i).x(); f[2*i+1] = p.vertex.get(i).y(); }
    return f;
  }

  @Test public void cyrusBeck() {
    CyrusBeck2f cb = new CyrusBeck2f();
    cb.planes.addAll(Arrays.asList(SQUARE));
    LineSegment2f s = cb.clip(new LineSegment2f(-1, 0.5f, 3, 0.5f));
    assertArrayEquals(new float[] {0, 0.5f}, s.a.v, 1e-6f);
    assertArrayEquals(new float[] {1, 0.5f}, s.b.v, 1e-6f);
    // Two planes cut the diagonal: x >= 0 at s = 0.25 and y <= 1 at s = 0.5.
    Box2fTest.eq(0.25f, 0.5f, cb.clipRange(new LineSegment2f(-1, -1, 3, 3), new Intervalf(0, 1)));
    // On this segment x = -1 + 4s, so x <= 1 ends at s = 0.5. A start range of [0.5, 1] shrinks to
    // the single point [0.5, 0.5], which is still reported and not treated as empty.
    Box2fTest.eq(0.5f, 0.5f, cb.clipRange(new LineSegment2f(-1, 0.5f, 3, 0.5f), new Intervalf(0.5f, 1)));
    // A segment lying wholly outside gives null rather than a zero-length segment.
    assertNull(cb.clip(new LineSegment2f(2, 2, 3, 3)));
  }

  @Test public void polygonClipper() {
    Polygon2f tri = new Polygon2f().addVertex(-0.5f, 0.25f).addVertex(1.5f, 0.25f).addVertex(0.5f, 1.5f);
    // The edge (1.5, 0.25) to (0.5, 1.5) meets x = 1 at y = 0.875 and meets y = 1 at x = 0.9.
    // These crossings become the third and fourth output vertices.
    assertArrayEquals(new float[] {0, 0.25f, 1, 0.25f, 1, 0.875f, 0.9f, 1, 0.1f, 1, 0, 0.875f},
        flat(new PolygonClipper2f(SQUARE).clip(tri)), 1e-6f);
    Polygon2f p = new Polygon2f(new Vector2f[] {new Vector2f(0, 0), new Vector2f(1, 1)});
    // With no planes, clip hands back the same polygon object, and the next check shows its
    // vertices are untouched.
    assertSame(p, new PolygonClipper2f().clip(p));
    assertArrayEquals(new float[] {0, 0, 1, 1}, flat(p), 0);
  }

  @Test public void closingEdgeAndEmptyResult() {
    // The last edge, (2, 2) back to (0, 0), crosses x = 1 at (1, 1).
    Polygon2f p = new Polygon2f(new float[][] {{0, 0}, {0, 2}, {2, 2}});
    PolygonClipper2f clipper = new PolygonClipper2f().addPlane(new HalfPlanef(1, 0, -1));
    // The crossing (1, 1) on the closing edge ends the output list.
    assertArrayEquals(new float[] {0, 0, 0, 2, 1, 2, 1, 1}, flat(clipper.clip(p)), 1e-6f);
    ArrayList<Vector2f> far = new ArrayList<>(Arrays.asList(new Vector2f(3, 0), new Vector2f(4, 0), new Vector2f(4, 1)));
    // When every vertex is outside, the result is a polygon with no vertices, not null.
    assertEquals(0, clipper.clip(new Polygon2f(far)).vertex.size());
  }
}
