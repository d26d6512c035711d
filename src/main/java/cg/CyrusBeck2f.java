package cg;

import java.util.ArrayList;

/**
 * Clips a 2d line segment to a polygon via sequential clipping to half
 * planes.
 */
public final class CyrusBeck2f {

  /** A collection of half planes that clipped lines stay within. */
  public final ArrayList<HalfPlanef> planes;

  public CyrusBeck2f() {
    planes = new ArrayList<HalfPlanef>();
  }

  /**
   * Returns the intersection of a clipped line segment with the range
   * `I`.
   *
   * @param ab A line segment.
   * @param I A range used to determine the portion of the line segment to
   * clip.
   * @return If the line segment clipped to range `I` results in an empty
   * line segment, then return the empty interval. Otherwise return the
   * intersection of `I` with the clipped segment.
   */
  public Intervalf clipRange(LineSegment2f ab, Intervalf I) {
    int i = 0;
    // Each plane can only narrow I; the loop stops as soon as it is empty. The HalfPlanef step
    // writes into I, so the caller's interval changes too.
    while (!I.isEmpty() && i < planes.size()) {
      I = planes.get(i).clipIntervalToInside(ab, I);
      i++;
    }
    return I;
  }
  /**
   * Returns the portion of a line segment inside the clip polygon.
   *
   * @param ab A line segment.
   * @return If the clipped line segment is empty, then return null.
   * Otherwise, the portion of the line segment `ab` inside all planes in
   * `this.planes`.
   */
  public LineSegment2f clip(LineSegment2f ab) {
    Intervalf I = clipRange(ab, new Intervalf(0, 1));
    // With no planes the whole segment is returned.
    return I.isEmpty() ? null : ab.range(I);
  }
}
