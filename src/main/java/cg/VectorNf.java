/*
 * Float-storage vector of any length, fixed at construction since the array field is final.
 * Vector-vector operations other than the set overloads call checkEqualDimensions first and throw
 * on a mismatch. minus, plus, times and normalized allocate new results, while neg, inc, dec,
 * scale, normalize and the set overloads modify this and return it. The double overloads of scale
 * and times compute in double and narrow each entry back to float. dot and norm2 sum in float, and
 * norm and distance take a double square root of those float sums.
 */
package cg;

public class VectorNf {
    /**
     * Package-private, so other classes in cg can reach the entries directly.
     */
    final float[] v;

    public VectorNf(int dim) { v = new float[dim]; }
    /**
     * The caller's array becomes the storage itself, with no copy.
     */
    public VectorNf(float[] arg) { v = arg; }
    public VectorNf(VectorNf rhs) { v = rhs.v.clone(); }
    @Override public VectorNf clone() { return new VectorNf(v.clone()); }

    public final int dim() { return v.length; }
    public final float at(int i)           { return v[i]; }
    public final VectorNf set(int i, float x) { v[i] = x; return this; }
    /**
     * Copies dim() entries with no dimension check. A shorter b throws
     * ArrayIndexOutOfBoundsException, and extra entries in a longer b are ignored.
     */
    public final VectorNf set(VectorNf b)
    {
        for(int i = 0; i < dim(); i++) {
            v[i] = b.v[i];
        }
        return this;
    }
    public final VectorNf set(float[] vals)
    {
        for(int i = 0; i < dim(); i++) {
            v[i] = vals[i];
        }
        return this;
    }

    /**
     * Throws Error, which catch (Exception e) does not catch.
     */
    public final void checkEqualDimensions(VectorNf b) {
        if(v.length != b.v.length) throw new Error("VectorNf dimensions " + v.length + " != " + b.v.length);
    }

    public final VectorNf minus() {
        VectorNf r = new VectorNf(dim());
        for(int i = 0; i < dim(); i++) {
            r.v[i] = -v[i];
        }
        return r;
    }
    public final VectorNf neg() {
        for(int i = 0; i < dim(); i++) {
            v[i] = -v[i];
        }
        return this;
    }
    public final VectorNf inc(VectorNf b) {
        checkEqualDimensions(b);
        for(int i = 0; i < dim(); i++) {
            v[i] += b.v[i];
        }
        return this;
    }
    public final VectorNf dec(VectorNf b) {
        checkEqualDimensions(b);
        for(int i = 0; i < dim(); i++) {
            v[i] -= b.v[i];
        }
        return this;
    }
    public final VectorNf scale(float s) {
        for(int i = 0; i < dim(); i++) {
            v[i] *= s;
        }
        return this;
    }
    /**
     * v[i] *= s computes in double, and the compound assignment casts the result back to float.
     */
    public final VectorNf scale(double s) {
        for(int i = 0; i < dim(); i++) {
            v[i] *= s;
        }
        return this;
    }

    public final VectorNf plus(VectorNf b) {
        checkEqualDimensions(b);
        VectorNf r = new VectorNf(dim());
        for(int i = 0; i < dim(); i++) {
            r.v[i] = v[i] + b.v[i];
        }
        return r;
    }
    public final VectorNf minus(VectorNf b) {
        checkEqualDimensions(b);
        VectorNf r = new VectorNf(dim());
        for(int i = 0; i < dim(); i++) {
            r.v[i] = v[i] - b.v[i];
        }
        return r;
    }
    public final VectorNf times(VectorNf b) {
        checkEqualDimensions(b);
        VectorNf r = new VectorNf(dim());
        for(int i = 0; i < dim(); i++) {
            r.v[i] = v[i] * b.v[i];
        }
        return r;
    }
    public final VectorNf times(float s) {
        VectorNf r = new VectorNf(dim());
        for(int i = 0; i < dim(); i++) {
            r.v[i] = v[i] * s;
        }
        return r;
    }
    public final VectorNf times(double s) {
        VectorNf r = new VectorNf(dim());
        for(int i = 0; i < dim(); i++) {
            // The explicit cast is needed here because a float times a double is a double.
            r.v[i] = (float)(v[i] * s);
        }
        return r;
    }

    public final float dot(VectorNf b) {
        checkEqualDimensions(b);
        float r = 0;
        for(int i = 0; i < dim(); i++) {
            // The running sum stays in float, so rounding builds up at float precision even though
            // norm later widens to double.
            r += v[i] * b.v[i];
        }
        return r;
    }
    public final float  norm2() { return dot(this); }
    public final double norm()  { return Math.sqrt(norm2()); }

    public final float  distance2(VectorNf p) { return minus(p).norm2(); }
    public final double distance (VectorNf p) { return Math.sqrt(distance2(p)); }

    public final double   normalize() {
        double n = norm();
        // n is a double, so this calls scale(double). A zero vector gives 1/n = Infinity and NaN
        // in every entry.
        scale(1/n);
        return n;
    }
    public final VectorNf normalized() {
        // 1/norm() is a double, so this calls times(double) and leaves this vector unchanged.
        return times(1/norm());
    }

    /**
     * Prints like (1.0,2.0); the loop leaves the last entry for the guarded append, so an empty
     * vector prints "()".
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
