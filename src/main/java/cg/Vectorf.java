/*
 * Dimension checks apply to inc, dec, plus, minus(b), times(Vectorf) and dot, each of which throws
 * on a length mismatch; the set overloads skip the check. minus, plus, times and normalized
 * allocate new results, while neg, inc, dec, scale, normalize and set modify this and return it
 * for chaining. The double overloads of scale and times compute in double and narrow each entry
 * back to float. dot sums in float, and norm and distance widen to double only for the square
 * root.
 */
package cg;

/**
 * Fixed length vector, variable dim, stored in float[].
 */
public class Vectorf {
    /**
     * Package-private, so classes in cg can read or overwrite entries directly; the final modifier
     * only fixes the array reference and length.
     */
    final float[] v;

    public Vectorf(int dim) { v = new float[dim]; }
    /**
     * Uses the caller's array as storage without copying, so writes through either reference are
     * shared.
     */
    public Vectorf(float[] arg) { v = arg; }
    public Vectorf(Vectorf rhs) { v = rhs.v.clone(); }
    @Override public Vectorf clone() { return new Vectorf(v.clone()); }

    public final int dim() { return v.length; }
    public final float at(int i)           { return v[i]; }
    public final Vectorf set(int i, float x) { v[i] = x; return this; }
    /**
     * Reads dim() entries of b with no dimension check. A shorter b throws
     * ArrayIndexOutOfBoundsException, and a longer b has its extra entries ignored.
     */
    public final Vectorf set(Vectorf b)
    {
        for(int i = 0; i < dim(); i++) {
            v[i] = b.v[i];
        }
        return this;
    }
    /**
     * vals must hold at least dim() entries, and any beyond that are ignored.
     */
    public final Vectorf set(float[] vals)
    {
        for(int i = 0; i < dim(); i++) {
            v[i] = vals[i];
        }
        return this;
    }

    /**
     * Throws Error, which escapes catch (Exception e) handlers.
     */
    public final void checkEqualDimensions(Vectorf b) {
        if(v.length != b.v.length) throw new Error("Vectorf dimensions " + v.length + " != " + b.v.length);
    }

    public final Vectorf minus() {
        Vectorf r = new Vectorf(dim());
        for(int i = 0; i < dim(); i++) {
            r.v[i] = -v[i];
        }
        return r;
    }
    // Non allocating versions of ops, that mutate 'this'
    public final Vectorf neg() {
        for(int i = 0; i < dim(); i++) {
            v[i] = -v[i];
        }
        return this;
    }
    public final Vectorf inc(Vectorf b) {
        checkEqualDimensions(b);
        for(int i = 0; i < dim(); i++) {
            v[i] += b.v[i];
        }
        return this;
    }
    public final Vectorf dec(Vectorf b) {
        checkEqualDimensions(b);
        for(int i = 0; i < dim(); i++) {
            v[i] -= b.v[i];
        }
        return this;
    }
    public final Vectorf scale(float s) {
        for(int i = 0; i < dim(); i++) {
            v[i] *= s;
        }
        return this;
    }
    /**
     * The product is formed in double and narrowed back to float by the compound assignment.
     */
    public final Vectorf scale(double s) {
        for(int i = 0; i < dim(); i++) {
            v[i] *= s;
        }
        return this;
    }

    public final Vectorf plus(Vectorf b) {
        checkEqualDimensions(b);
        Vectorf r = new Vectorf(dim());
        for(int i = 0; i < dim(); i++) {
            r.v[i] = v[i] + b.v[i];
        }
        return r;
    }
    public final Vectorf minus(Vectorf b) {
        checkEqualDimensions(b);
        Vectorf r = new Vectorf(dim());
        for(int i = 0; i < dim(); i++) {
            r.v[i] = v[i] - b.v[i];
        }
        return r;
    }
    public final Vectorf times(Vectorf b) {
        checkEqualDimensions(b);
        Vectorf r = new Vectorf(dim());
        for(int i = 0; i < dim(); i++) {
            r.v[i] = v[i] * b.v[i];
        }
        return r;
    }
    public final Vectorf times(float s) {
        Vectorf r = new Vectorf(dim());
        for(int i = 0; i < dim(); i++) {
            r.v[i] = v[i] * s;
        }
        return r;
    }
    public final Vectorf times(double s) {
        Vectorf r = new Vectorf(dim());
        for(int i = 0; i < dim(); i++) {
            // The cast is required because float times double yields a double.
            r.v[i] = (float)(v[i] * s);
        }
        return r;
    }

    public final float dot(Vectorf b) {
        checkEqualDimensions(b);
        float r = 0;
        for(int i = 0; i < dim(); i++) {
            // Accumulates in float; for example (1,2,3) · (4,5,6) = 4 + 10 + 18 = 32.
            r += v[i] * b.v[i];
        }
        return r;
    }
    public final float  norm2() { return dot(this); }
    public final double norm()  { return Math.sqrt(norm2()); }

    public final float  distance2(Vectorf p) { return minus(p).norm2(); }
    public final double distance (Vectorf p) { return Math.sqrt(distance2(p)); }

    public final double   normalize() {
        double n = norm();
        // n is a double, so scale(double) is chosen. For a zero vector 1/n is Infinity and each
        // entry becomes NaN.
        scale(1/n);
        return n;
    }
    public final Vectorf normalized() {
        // The double reciprocal selects times(double); this vector is not modified.
        return times(1/norm());
    }

    /**
     * Prints like (1.0,2.0,3.0) with no spaces; an empty vector prints "()" because the length
     * check skips the final append.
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
