package cg;

/**
 * 
 * float vector with D=2.
 * 
 */
public final class Vector2f
{
        
    // Attributes
    
    public final float[] v;
    
    
    /** 
     * Construct vector from components v. 
     */
    public Vector2f( float x, float y )
        { v = new float[] {x, y}; }
    
    
    /**
     * Construct vector from float[] of size 2. 
     */
    public Vector2f( float[] v ) { 
        if (v.length != 2) throw new Error(
            "Expected 2-array, dim was "+v.length 
        );
        // The given array is kept, not copied, and must have length 2.
        this.v = v;
    }
    
    
    /**
     *  A deep copy of specified vector.
     */
    public Vector2f( Vector2f w )
        { this.v = w.v.clone(); }
    
    
    /**
     *  Clone method.
     */
    @Override public Vector2f clone() 
        { return new Vector2f( v.clone() ); }
        
    
    
    // Methods
    
    /**
     * A component of v.
     */
    public float x() { return v[0]; }
    
    
    /**
     * A component of v.
     */
    public float y() { return v[1]; }
    
    
    /**
     * Perpendicular vector.
     */
    public Vector2f perp()
        { return new Vector2f( -y(), x() ); }
    
    
    /**
     * Get the vector corresponding to linearly interpolating [0,1]
     * between this vector (A) and w (B).
     * @param w B
     * @param t t=0 -> A, t=1 -> B
     * @return (1-t)A + tB
     */
    public Vector2f lerp( Vector2f w, float t )
        { return new Vector2f( 
            (1f-t)*x()+t*w.x(), 
            (1f-t)*y()+t*w.y() 
        ); }
               
    
    /**
     * Plus operator.
     */
    public Vector2f plus( Vector2f w )
        { return new Vector2f( x()+w.x(), y()+w.y() ); }
    
    
    /**
     * Unary minus operator.
     */
    public Vector2f minus() 
        { return new Vector2f( -x(), -y() ); }
    
    
    /**
     * Minus operator.
     */
    public Vector2f minus( Vector2f w )
        { return new Vector2f( x()-w.x(), y()-w.y() ); }

        
    /**
     * Entry-wise product.
     */
    public Vector2f times( Vector2f w ) {
        return new Vector2f( x()*w.x(), y()*w.y() );
    }
    
    
    /**
     * Scalar product operator.
     */
    public Vector2f times( float a ) 
        { return new Vector2f( x()*a, y()*a ); }
    
    
    /**
     * Dot product operator.
     */
    public float dot( Vector2f w )
        { return x()*w.x()+y()*w.y(); }
    
    
    /**
     * Determinant operator.
     */
    public float det( Vector2f a ) {
        // This is the z-component of the 3D cross product: (1,0) det (0,1) gives 1. It is positive
        // when a lies less than half a turn counter-clockwise of this vector.
        return v[0]*a.v[1] - v[1]*a.v[0];
    }
    
    
    /**
     * Squared 2-norm of vector.
     */
    public float norm2() { return dot(this); }
    
    
    /**
     * 2-Norm of vector.
     */
    public double norm() {
        // norm2 is summed in float; only the square root is taken in double.
        return Math.sqrt( norm2() );
    }
    
    
    /**
     * Set value via another vector.
     */
    public Vector2f set( Vector2f u ) {
        this.v[0] = u.v[0];
        this.v[1] = u.v[1];
        return this;
    }
    
    
    /**
     * Set value via an array.
     */
    public Vector2f set( float[] u ) {
        if (u.length != 2) throw new Error(
            "Expected 2-array, dim was "+u.length 
        );
        this.v[0] = u[0];
        this.v[1] = u[1];
        return this;
    }
    
    
    /** Set value via element index. */
    public Vector2f set( int d, float u ) {
        // d must be 0 or 1; any other index throws from the array access.
        this.v[d] = u;
        return this;
    }
    
    
    /**
     * Negate this vector.
     */
    public Vector2f neg() {
        // Like inc, dec and scale, this changes the vector in place and returns it for chaining,
        // whereas plus, minus and times allocate a new vector.
        v[0] = -v[0];
        v[1] = -v[1];
        return this;
    }
    
    
    /**
     *  Increment this vector by r.
     */
    public Vector2f inc( Vector2f r ) {
        v[0] = v[0] + r.v[0];
        v[1] = v[1] + r.v[1];
        return this;
    }
    
    
    /**
     *  Decrement this vector by r.
     */
    public Vector2f dec( Vector2f r ) {
        v[0] = v[0] - r.v[0];
        v[1] = v[1] - r.v[1];
        return this;
    }
    
    
    /**
     *  Scale this vector.
     */
    public Vector2f scale( float s ) {
        v[0] = v[0]*s;
        v[1] = v[1]*s;
        return this;
    }
    
    
    /**
     *  Scale this vector.
     */
    public Vector2f scale( double s ) {
        // Products are formed in double and cast back, so the stored values are rounded to float
        // precision.
        v[0] = (float)(v[0]*s);
        v[1] = (float)(v[1]*s);
        return this;
    }
    
    
    /**
     *  Normalization operator.
     */
    public double normalize() {
        // Returns the length before scaling. A zero vector gives d = 0, so its components become
        // NaN.
        double d = norm();
        // 1/d is a double, so this calls scale(double), which multiplies in double and rounds back
        // to float.
        scale( 1/d );
        return d;
    }
    
    
    /**
     *  Normalization operator.
     */
    public Vector2f normalized() {
        // Works on a copy so this vector stays unchanged.
        Vector2f w = new Vector2f(this);
        w.normalize();
        return w;
    }
    
    
    /**
     *  Squared distance between two vectors.
     */
    public float distance2( Vector2f w )
        { return minus( w ).norm2(); }
        
    
    /**
     *  Euclidean distance between two vectors.
     */
    public double distance( Vector2f w )
        { return Math.sqrt( distance2(w) ); }
    
        
    /**
     *  Pretty prints.
     */
    @Override
    public String toString() {
        return 
        "("+v[0]
        +", "+v[1]
        +")";
    }
    
    
    
    // Generators
    
    public static Vector2f random()
        { return new Vector2f(
            (float)Math.random(),
            (float)Math.random() 
        ); }
            
}
