/*
 * Checks Matrixd storage and arithmetic, LU factorization and solving, inversion, and the factory
 * matrices for identity, random values, rotation, scaling, translation and affine transforms.
 * Shape mismatches and badly sized input arrays are expected to throw an Error.
 */
package cg;

import static org.junit.Assert.*;

import org.junit.Test;

public class MatrixdTest {
  /**
   * A quarter turn, used so the rotated unit vectors land on axes.
   */
  static final double H = Math.PI / 2;

  @Test public void arithmetic() {
    // The store is row-major, so entry (1, 2) is the last element, 6.
    Matrixd a = new Matrixd(2, 3, new double[] {1, 2, 3, 4, 5, 6});
    // set returns the matrix, which lets calls chain.
    Matrixd b = Matrixd.zeros(2, 3).set(0, 0, 2).set(1, 2, 3);
    assertEquals(6, a.at(1, 2), 0);
    assertArrayEquals(new double[] {3, 2, 3, 4, 5, 9}, a.plus(b).store, 0);
    assertArrayEquals(new double[] {1, -2, -3, -4, -5, -3}, b.minus(a).store, 0);
    // htimes multiplies entry by entry: 1*2 at (0, 0) and 6*3 at (1, 2).
    assertArrayEquals(new double[] {2, 0, 0, 0, 0, 18}, a.htimes(b).store, 0);
    assertArrayEquals(new double[] {2, 4, 6, 8, 10, 12}, a.times(2).store, 0);
    Matrixd at = a.transpose();
    assertEquals(3, at.rows());
    assertArrayEquals(new double[] {1, 4, 2, 5, 3, 6}, at.store, 0);
    // The diagonal entries are 1+4+9 = 14 and 16+25+36 = 77, and the off-diagonal entries are
    // 4+10+18 = 32.
    assertArrayEquals(new double[] {14, 32, 32, 77}, a.times(at).store, 0);
    assertArrayEquals(new double[] {6, 15}, a.times(new Vectord(1, 1, 1)).v, 0);
    // norm2 is the sum of squares 1+4+9+16+25+36 = 91, and norm is its square root.
    assertEquals(91, a.norm2(), 0);
    assertEquals(Math.sqrt(91), a.norm(), 1e-12);
    // Each entry is preceded by a tab, and each row ends with a newline.
    assertEquals("\t1.0\t2.0\n\t3.0\t4.0\n", Matrixd.mat22(1, 2, 3, 4).toString());
    // The failing cases are adding a 3x2 matrix to a 2x3, multiplying a 2x3 by a 2x3, passing a
    // 2-vector to a 2x3, and giving a 3-element store for a 2x2.
    try { a.plus(at); fail(); } catch (Error e) { }
    try { a.times(a); fail(); } catch (Error e) { }
    try { a.times(new Vectord(1, 1)); fail(); } catch (Error e) { }
    try { new Matrixd(2, 2, new double[3]); fail(); } catch (Error e) { }
  }

  @Test public void luSolveWithRowSwap() {
    // Column 0 pivots on row 1 (|4| > |2|), so rows 0 and 1 swap.
    Matrixd a = Matrixd.mat33(2, 1, 1, 4, -6, 0, -2, 7, 2);
    // lu factors the matrix in place and returns the chosen pivot row for each column.
    int[] pv = a.lu();
    assertEquals(1, pv[0]);
    // Check against the original rows: 2+1+2 = 5, 4-6+0 = -2, -2+7+4 = 9.
    assertArrayEquals(new double[] {1, 1, 2}, a.luSolve(pv, new Vectord(5, -2, 9)).v, 1e-12);
    Matrixd swap = Matrixd.mat22(0, 1, 1, 0);
    // A pure row swap solves exactly, so the tolerance is 0: x = (3, 2).
    assertArrayEquals(new double[] {3, 2}, swap.luSolve(swap.lu(), new Vectord(2, 3)).v, 0);
    // A non-square matrix cannot be factored.
    try { new Matrixd(2, 3).lu(); fail(); } catch (Error e) { }
  }

  @Test public void inverse() {
    Matrixd a = Matrixd.mat33(2, 1, 1, 4, -6, 0, -2, 7, 2);
    Matrixd inv = a.inverse();
    // The product with the inverse must be the identity within 1e-12, and a's store is unchanged
    // afterwards.
    assertArrayEquals(Matrixd.eye(3, 3).store, a.times(inv).store, 1e-12);
    assertArrayEquals(new double[] {2, 1, 1, 4, -6, 0, -2, 7, 2}, a.store, 0);
    // The second row is twice the first, so the matrix is singular and inverse returns null.
    assertNull(Matrixd.mat33(1, 2, 3, 2, 4, 6, 7, 8, 10).inverse());
  }

  @Test public void transforms() {
    assertArrayEquals(new double[] {1, 0, 0, 0, 1, 0}, Matrixd.eye(2, 3).store, 0);
    assertEquals(0, Matrixd.zeros(3, 2).norm(), 0);
    // Random entries lie in [0, 1).
    for (double x : Matrixd.rand(3, 3).store) assertTrue(x >= 0 && x < 1);
    // The rotations are counterclockwise: a quarter turn takes x to y, y to z about X, z to x
    // about Y, and x to y about Z.
    assertArrayEquals(new double[] {0, 1}, Matrixd.rotate(H).times(new Vectord(1, 0)).v, 1e-12);
    assertArrayEquals(new double[] {0, 0, 1}, Matrixd.rotateX(H).times(new Vectord(0, 1, 0)).v, 1e-12);
    assertArrayEquals(new double[] {1, 0, 0}, Matrixd.rotateY(H).times(new Vectord(0, 0, 1)).v, 1e-12);
    assertArrayEquals(new double[] {0, 1, 0}, Matrixd.rotateZ(H).times(new Vectord(1, 0, 0)).v, 1e-12);
    // The aff variants are homogeneous, one size larger, and keep the trailing 1.
    assertArrayEquals(new double[] {0, 1, 1}, Matrixd.affRotate(H).times(new Vectord(1, 0, 1)).v, 1e-12);
    Vectord e = new Vectord(1, 0, 0, 1), f = new Vectord(0, 1, 0, 1), g = new Vectord(0, 0, 1, 1);
    assertArrayEquals(g.v, Matrixd.affRotateX(H).times(f).v, 1e-12);
    assertArrayEquals(e.v, Matrixd.affRotateY(H).times(g).v, 1e-12);
    assertArrayEquals(f.v, Matrixd.affRotateZ(H).times(e).v, 1e-12);
    // scale and translate give homogeneous matrices, so the last component of the input stays 1.
    assertArrayEquals(new double[] {2, 3, 1}, Matrixd.scale(2, 3).times(new Vectord(1, 1, 1)).v, 0);
    assertArrayEquals(new double[] {2, 3, 4, 1},
        Matrixd.scale(2, 3, 4).times(new Vectord(1, 1, 1, 1)).v, 0);
    assertArrayEquals(new double[] {3, 4, 1}, Matrixd.translate(2, 3).times(new Vectord(1, 1, 1)).v, 0);
    assertArrayEquals(new double[] {2, 3, 4, 1},
        Matrixd.translate(1, 2, 3).times(new Vectord(1, 1, 1, 1)).v, 0);
    Matrixd m = Matrixd.mat44(1, 2, 0, 0, 3, 4, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1);
    assertArrayEquals(new double[] {3, 7, 1, 1}, m.times(new Vectord(1, 1, 1, 1)).v, 0);
    // affine places the 2x2 in the top left and the vector in the last column, with 0 0 1 as the
    // bottom row.
    assertArrayEquals(new double[] {1, 2, 5, 3, 4, 6, 0, 0, 1},
        Matrixd.affine(Matrixd.mat22(1, 2, 3, 4), new Vectord(5, 6)).store, 0);
    // affine rejects a non-square linear part and a vector whose length differs from the row
    // count.
    try { Matrixd.affine(new Matrixd(2, 3), new Vectord(1, 2, 3)); fail(); } catch (Error x) { }
    try { Matrixd.affine(Matrixd.eye(2, 2), new Vectord(1, 2, 3)); fail(); } catch (Error x) { }
  }
}
