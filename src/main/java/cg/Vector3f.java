/*
 * Three-component float vector whose array field is public and final: the reference cannot change,
 * but its entries can. plus, minus, times, cross and the norm and distance helpers build new
 * vectors and leave both operands alone. set, neg, inc, dec, scale and normalize write into this
 * object's array and return this, so calls can be chained.
 */
package cg;

public final class Vector3f {
    /**
     * Holds exactly three entries, because each constructor either builds a 3-array, checks the
     * length or clones another Vector3f's array.
     */
    public final float[] v;

    public Vector3f(float x, float y, float z)  { v = new float[]{x, y, z}; }
    /**
     * The given array is kept, not copied, so later writes through the caller's array and through
     * this vector are seen by both.
     */
    public Vector3f(float[] vals) {
        if (vals.length != 3) throw new Error("Expected 3-array, dim was " + vals.length);
        v = vals;
    }
    /**
     * Clones, so the new vector shares no storage with rhs.
     */
    public Vector3f(Vector3f rhs) { v = rhs.v.clone(); }

    public float x() { return v[0]; }
    public float y() { return v[1]; }
    public float z() { return v[2]; }

    // Allocating ops
    public Vector3f plus(Vector3f b)  { return new Vector3f(x() + b.x(), y() + b.y(), z() + b.z()); }
    public Vector3f minus()           { return new Vector3f(-x(), -y(), -z()); }
    public Vector3f minus(Vector3f b) { return new Vector3f(x() - b.x(), y() - b.y(), z() - b.z()); }
    public Vector3f times(Vector3f b) { return new Vector3f(x() * b.x(), y() * b.y(), z() * b.z()); }
    public Vector3f times(float s)    { return new Vector3f(x() * s, y() * s, z() * s); }

    /**
     * Right-handed cross product. For (1,0,0) × (0,1,0) the first two components are 0*0-1*0 = 0
     * and 0*0-0*1 = 0, and the third is 1*1-0*0 = 1, giving (0,0,1).
     */
    public Vector3f cross(Vector3f b) {
        return new Vector3f(y() * b.z() - b.y() * z(),   // yz - zy
                            z() * b.x() - b.z() * x(),   // zx - xz
                            x() * b.y() - b.x() * y());  // xy - yx
    }
    public float dot(Vector3f b)     { return x() * b.x() + y() * b.y() + z() * b.z(); }
    /**
     * Scalar triple product this · (v × w), which is the determinant with rows this, v, w. For the
     * unit axes x, y, z it is 1, and it is 0 when the three vectors are coplanar.
     */
    public float det(Vector3f v, Vector3f w) { return dot(v.cross(w)); }
    public float  norm2()            { return dot(this); }
    public double norm()             { return Math.sqrt(norm2()); }

    /**
     * Allocates a temporary difference vector; the squared form skips the square root when only
     * comparing distances.
     */
    public float        distance2(Vector3f p) { return (minus(p)).norm2(); }
    public double       distance (Vector3f p) { return Math.sqrt(distance2(p)); }

    // Non allocating versions of geometric ops, that mutate 'this'
    public Vector3f set(float newX, float newY, float newZ) { v[0] = newX; v[1] = newY; v[2] = newZ; return this; }
    public Vector3f set(Vector3f b) { v[0] = b.v[0]; v[1] = b.v[1]; v[2] = b.v[2]; return this; }
    public Vector3f set(float[] vals)
    {
        if(vals.length != 3) throw new Error("Expected 3-array, dim was " + vals.length);
        v[0] = vals[0]; v[1] = vals[1]; v[2] = vals[2];
        return this;
    }
    /**
     * i must be 0, 1 or 2; any other index throws ArrayIndexOutOfBoundsException from the array
     * access.
     */
    public Vector3f set(int i, float val) { v[i] = val; return this; }

    public Vector3f neg()               { v[0] = -v[0];      v[1] = -v[1];      v[2] = -v[2];      return this; }
    public Vector3f inc(Vector3f b)     { v[0] += b.v[0];    v[1] += b.v[1];    v[2] += b.v[2];    return this; }
    public Vector3f dec(Vector3f b)     { v[0] -= b.v[0];    v[1] -= b.v[1];    v[2] -= b.v[2];    return this; }
    public Vector3f scale(float s)      { v[0] *= s;         v[1] *= s;         v[2] *= s;         return this; }
    /**
     * The compound assignment narrows each double product back to float.
     */
    public Vector3f scale(double s)     { v[0] *= s;         v[1] *= s;         v[2] *= s;         return this; }
    /**
     * Returns the length before scaling. For a zero vector n = 0, 1/n = Infinity, and every
     * component becomes 0 * Infinity = NaN.
     */
    public double normalize()           { double n = norm(); scale(1 / n); return n; }

    @Override public Vector3f clone() { return new Vector3f(v.clone()); }
    /**
     * Copies first, so this vector is left unchanged.
     */
    public Vector3f normalized() { Vector3f ret = new Vector3f(this); ret.normalize(); return ret; }

    @Override public String toString() { return "(" + v[0] + ", " + v[1] + ", " + v[2] + ")"; }

    /**
     * Each component is an independent Math.random() draw cast to float.
     */
    public static Vector3f random() { return new Vector3f((float)Math.random(), (float)Math.random(), (float)Math.random()); }
}
