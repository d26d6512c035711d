/*
 * Double-precision vector whose length is set at construction and never changes afterwards,
 * because the array field is final. Vector-vector operations other than the set overloads first
 * call checkEqualDimensions, which throws on a length mismatch. minus, plus, times and normalized
 * return new vectors and leave their operands alone. neg, inc, dec, scale, normalize and the set
 * overloads overwrite this vector's entries and return this for chaining. Norms and distances are
 * built on dot.
 */
package cg;

public class VectorNd {
    /**
     * Package-private, so other classes in cg can read and write entries directly.
     */
    final double[] v;

    /**
     * Entries start at 0.0.
     */
    public VectorNd(int dim) { v = new double[dim]; }
    public VectorNd(double x)                  { v = new double[]{x}; }
    public VectorNd(double x, double y)        { v = new double[]{x,y}; }
    public VectorNd(double x, double y, double z)        { v = new double[]{x,y,z}; }
    public VectorNd(double x, double y, double z, double w) { v = new double[]{x,y,z,w}; }
    public VectorNd(VectorNd rhs) { v = rhs.v.clone(); }
    /**
     * Keeps the caller's array rather than copying it, so both sides see later writes.
     */
    public VectorNd(double[] arg) { v = arg; }
    @Override public VectorNd clone() { return new VectorNd(v.clone()); }

    public final int dim() { return v.length; }
    public final double at(int i)           { return v[i]; }
    public final VectorNd set(int i, double x) { v[i] = x; return this; }
    /**
     * Copies dim() entries without a dimension check. A shorter b throws
     * ArrayIndexOutOfBoundsException, and a longer b has its extra entries ignored.
     */
    public final VectorNd set(VectorNd b)
    {
        for(int i = 0; i < dim(); i++) {
            v[i] = b.v[i];
        }
        return this;
    }
    /**
     * Same rule as the VectorNd overload: vals needs at least dim() entries, and any beyond that
     * are ignored.
     */
    public final VectorNd set(double[] vals)
    {
        for(int i = 0; i < dim(); i++) {
            v[i] = vals[i];
        }
        return this;
    }

    /**
     * Throws Error rather than an Exception subclass, so catch (Exception e) blocks do not catch
     * it.
     */
    public final void checkEqualDimensions(VectorNd b) {
        if(v.length != b.v.length) throw new Error("VectorNd dimensions " + v.length + " != " + b.v.length);
    }

    public final VectorNd minus() {
        VectorNd r = new VectorNd(dim());
        for(int i = 0; i < dim(); i++) {
            r.v[i] = -v[i];
        }
        return r;
    }
    public final VectorNd neg() {
        for(int i = 0; i < dim(); i++) {
            v[i] = -v[i];
        }
        return this;
    }
    public final VectorNd inc(VectorNd b) {
        checkEqualDimensions(b);
        for(int i = 0; i < dim(); i++) {
            v[i] += b.v[i];
        }
        return this;
    }
    public final VectorNd dec(VectorNd b) {
        checkEqualDimensions(b);
        for(int i = 0; i < dim(); i++) {
            v[i] -= b.v[i];
        }
        return this;
    }
    public final VectorNd scale(double s) {
        for(int i = 0; i < dim(); i++) {
            v[i] *= s;
        }
        return this;
    }

    public final VectorNd plus(VectorNd b) {
        checkEqualDimensions(b);
        VectorNd r = new VectorNd(dim());
        for(int i = 0; i < dim(); i++) {
            r.v[i] = v[i] + b.v[i];
        }
        return r;
    }
    public final VectorNd minus(VectorNd b) {
        checkEqualDimensions(b);
        VectorNd r = new VectorNd(dim());
        for(int i = 0; i < dim(); i++) {
            r.v[i] = v[i] - b.v[i];
        }
        return r;
    }
    public final VectorNd times(VectorNd b) {
        checkEqualDimensions(b);
        VectorNd r = new VectorNd(dim());
        for(int i = 0; i < dim(); i++) {
            r.v[i] = v[i] * b.v[i];
        }
        return r;
    }
    public final VectorNd times(double s) {
        VectorNd r = new VectorNd(dim());
        for(int i = 0; i < dim(); i++) {
            r.v[i] = v[i] * s;
        }
        return r;
    }

    /**
     * Example: (1,2,3) · (4,5,6) = 4 + 10 + 18 = 32.
     */
    public final double dot(VectorNd b) {
        checkEqualDimensions(b);
        double r = 0;
        for(int i = 0; i < dim(); i++) {
            r += v[i] * b.v[i];
        }
        return r;
    }
    public final double norm2() { return dot(this); }
    public final double norm() { return Math.sqrt(norm2()); }

    /**
     * Builds a temporary difference vector before squaring it.
     */
    public final double distance2(VectorNd p) { return minus(p).norm2(); }
    public final double distance(VectorNd p)  { return Math.sqrt(distance2(p)); }

    /**
     * Returns the length before scaling. For a zero vector 1/n is Infinity, so every entry becomes
     * NaN.
     */
    public final double normalize() {
        double n = norm();
        scale(1/n);
        return n;
    }
    /**
     * Allocating counterpart of normalize; a zero vector again yields NaN entries.
     */
    public final VectorNd normalized() {
        return times(1/norm());
    }

    /**
     * Prints commas without spaces, e.g. (1.0,2.0,3.0). The loop stops one short so the last entry
     * has no trailing comma, and the length check stops an empty vector from reading v[-1], so it
     * prints "()".
     */
    @Override public String toString() {
        String ret = "(";
        for(int i = 0; i < v.length-1; i++) {
            ret += v[i] + ",";
        }
        if(v.length > 0) {
            ret += v[v.length-1];
        }
        ret += ")";
        return ret;
    }
}
