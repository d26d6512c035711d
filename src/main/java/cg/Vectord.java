/*
 * Each of the seven constructors allocates a fresh array or clones one, so no instance shares
 * storage with the array or vector it was built from. Vector-vector operations other than the set
 * overloads first call checkEqualDimensions, which throws on a length mismatch. minus, plus, times
 * and normalized return new Vectord objects. neg, inc, dec, scale, normalize and the set overloads
 * change this vector in place and return it for chaining. norm2, norm and the distance methods are
 * all computed through dot.
 */
package cg;

/**
 * Fixed length vector, variable dim, stored in double[].
 */
public final class Vectord {
    /**
     * Package-private and final: its length is the fixed dimension, but classes in cg can still
     * change entries.
     */
    final double[] v;

    public Vectord(int dim) { v = new double[dim]; }
    public Vectord(double x)                  { v = new double[]{x}; }
    public Vectord(double x, double y)        { v = new double[]{x,y}; }
    public Vectord(double x, double y, double z)        { v = new double[]{x,y,z}; }
    public Vectord(double x, double y, double z, double w) { v = new double[]{x,y,z,w}; }
    public Vectord(Vectord rhs) { v = rhs.v.clone(); }
    /**
     * Clones the argument, so later writes to vals do not affect this vector.
     */
    public Vectord(double[] vals) { v = vals.clone(); }

    @Override public Vectord clone() { return new Vectord(v.clone()); }

    public int dim() { return v.length; }
    public double at(int i)           { return v[i]; }
    public Vectord set(int i, double x) { v[i] = x; return this; }
    /**
     * No dimension check here. dim() entries are read from b, so a shorter b throws
     * ArrayIndexOutOfBoundsException, and a longer b has its tail ignored.
     */
    public Vectord set(Vectord b)
    {
        for(int i = 0; i < dim(); i++) {
            v[i] = b.v[i];
        }
        return this;
    }
    /**
     * Same contract as set(Vectord): vals needs at least dim() entries.
     */
    public Vectord set(double[] vals)
    {
        for(int i = 0; i < dim(); i++) {
            v[i] = vals[i];
        }
        return this;
    }

    /**
     * Error rather than Exception, so general catch (Exception e) handlers let it pass.
     */
    public void checkEqualDimensions(Vectord b) {
        if(v.length != b.v.length) throw new Error("Vectord dimensions " + v.length + " != " + b.v.length);
    }

    /**
     * Unary negation that allocates; neg is the in-place form.
     */
    public Vectord minus() {
        Vectord r = new Vectord(dim());
        for(int i = 0; i < dim(); i++) {
            r.v[i] = -v[i];
        }
        return r;
    }
    // Non allocating versions of ops, that mutate 'this'
    public Vectord neg() {
        for(int i = 0; i < dim(); i++) {
            v[i] = -v[i];
        }
        return this;
    }
    public Vectord inc(Vectord b) {
        checkEqualDimensions(b);
        for(int i = 0; i < dim(); i++) {
            v[i] += b.v[i];
        }
        return this;
    }
    public Vectord dec(Vectord b) {
        checkEqualDimensions(b);
        for(int i = 0; i < dim(); i++) {
            v[i] -= b.v[i];
        }
        return this;
    }
    public Vectord scale(double s) {
        for(int i = 0; i < dim(); i++) {
            v[i] *= s;
        }
        return this;
    }

    public Vectord plus(Vectord b) {
        checkEqualDimensions(b);
        Vectord r = new Vectord(dim());
        for(int i = 0; i < dim(); i++) {
            r.v[i] = v[i] + b.v[i];
        }
        return r;
    }
    public Vectord minus(Vectord b) {
        checkEqualDimensions(b);
        Vectord r = new Vectord(dim());
        for(int i = 0; i < dim(); i++) {
            r.v[i] = v[i] - b.v[i];
        }
        return r;
    }
    public Vectord times(Vectord b) {
        checkEqualDimensions(b);
        Vectord r = new Vectord(dim());
        for(int i = 0; i < dim(); i++) {
            r.v[i] = v[i] * b.v[i];
        }
        return r;
    }
    public Vectord times(double s) {
        Vectord r = new Vectord(dim());
        for(int i = 0; i < dim(); i++) {
            r.v[i] = v[i] * s;
        }
        return r;
    }

    /**
     * Example: (1,2,3) · (4,5,6) = 4 + 10 + 18 = 32.
     */
    public double dot(Vectord b) {
        checkEqualDimensions(b);
        double r = 0;
        for(int i = 0; i < dim(); i++) {
            r += v[i] * b.v[i];
        }
        return r;
    }
    public double norm2() { return dot(this); }
    public double norm() { return Math.sqrt(norm2()); }

    /**
     * Allocates a temporary difference vector, then squares it.
     */
    public double distance2(Vectord p) { return minus(p).norm2(); }
    public double distance (Vectord p) { return Math.sqrt(distance2(p)); }

    /**
     * Returns the pre-scaling length. A zero vector gives 1/n = Infinity, so every entry becomes
     * NaN (0 * Infinity).
     */
    public double normalize() {
        final double n = norm();
        scale(1/n);
        return n;
    }
    /**
     * Leaves this vector untouched; a zero vector yields NaN entries.
     */
    public Vectord normalized() {
        return times(1/norm());
    }

    /**
     * Output has no spaces, e.g. (1.0,2.0,3.0). The guarded append adds the last entry without a
     * comma, and an empty vector prints "()" instead of reading v[-1].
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
