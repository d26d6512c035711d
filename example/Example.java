import cg.*;
import java.util.ArrayList;
import java.util.Arrays;

/** A caller's use of the library `cg` on fixed input. */
public class Example {
  public static void main(String[] args) {
    // The unit square as four half planes a*x + b*y + c <= 0.
    HalfPlanef[] square = {
        new HalfPlanef(-1, 0, 0), new HalfPlanef(1, 0, -1),
        new HalfPlanef(0, -1, 0), new HalfPlanef(0, 1, -1) };

    // A segment clipped to the square.
    CyrusBeck2f cb = new CyrusBeck2f();
    cb.planes.addAll(Arrays.asList(square));
    LineSegment2f s = cb.clip(new LineSegment2f(-1, 0.5f, 3, 0.5f));
    System.out.println("clipped segment: " + s.a + " to " + s.b);

    // A triangle clipped to the square.
    Polygon2f triangle = new Polygon2f().addVertex(-0.5f, 0.25f).addVertex(1.5f, 0.25f).addVertex(0.5f, 1.5f);
    System.out.println("clipped triangle: " + new PolygonClipper2f(square).clip(triangle).vertex);

    // The smallest disc around a few points.
    ArrayList<Vector2f> points = new ArrayList<>(Arrays.asList(
        new Vector2f(0, 0), new Vector2f(4, 0), new Vector2f(2, 1), new Vector2f(1, 3)));
    System.out.println("enclosing disc: " + Discf.smallestEnclosing(points));

    // A 3x3 linear system solved by LU decomposition.
    Matrixd a = Matrixd.mat33(2, 1, 1,  4, -6, 0,  -2, 7, 2);
    int[] pv = a.lu();
    System.out.println("solution: " + a.luSolve(pv, new Vectord(5, -2, 9)));
  }
}
