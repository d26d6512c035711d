package cg;

/** A double-precision vector object with D=2. */
public final class Vector2d
{
        
    // Attributes
    
    public final double[] v;
    
    
    
    // Constructors
    
    /** Components of v. */
    public Vector2d( double x, double y )
        { v = new double[] {x, y}; }
    
    
    /** Construct vector from specified values. */
    public Vector2d( double[] v ) { 
        if (v.length != 2) throw new Error(
            "Expected 2-array, dim was "+v.length 
        );
        // The given array is kept, not copied, and must have length 2.
        this.v = v;
    }
    
    
    /** A deep copy of specified vector. */
    public Vector2d( Vector2d w )
        { this.v = w.v.clone(); }
    
    
    /** Clone method. */
    @Override public Vector2d clone() 
        { return new Vector2d( v.clone() ); }
        
    
    
    // Methods
    
    /** A component of v. */
    public double x() { return v[0]; }
    
    /** A component of v. */
    public double y() { return v[1]; }
    
    /** Perpendicular vector. */
    public Vector2d perp()
        { return new Vector2d( -y(), x() ); }
    
    /** Plus operator. */
    public Vector2d plus( Vector2d w )
        { return new Vector2d( x()+w.x(), y()+w.y() ); }
    
    /** Unary minus operator. */
    public Vector2d minus() 
        { return new Vector2d( -x(), -y() ); }
    
    /** Minus operator. */
    public Vector2d minus( Vector2d w )
        { return new Vector2d( x()-w.x(), y()-w.y() ); }

    /** Entry-wise product. */
    public Vector2d times( Vector2d w ) {
        return new Vector2d( x()*w.x(), y()*w.y() );
    }
    
    /** Scalar product operator. */
    public Vector2d times( double a ) 
        { return new Vector2d( x()*a, y()*a ); }
    
    
    /** Dot product operator. */
    public double dot( Vector2d w )
        { return x()*w.x()+y()*w.y(); }
    
    
    /** Determinant operator. */
    public double det( Vector2d a ) {
        // This is the z-component of the 3D cross product: (1,0) det (0,1) gives 1. It is positive
        // when a lies less than half a turn counter-clockwise of this vector.
        return v[0]*a.v[1] - v[1]*a.v[0];
    }
    
    
    /** Squared 2-norm of vector. */
    public double norm2() { return dot(this); }
    
    
    /** 2-Norm of vector. */
    public double norm() {
        return Math.sqrt( norm2() );
    }
    
    
    /** Set value via another vector. */
    public Vector2d set( Vector2d u ) {
        this.v[0] = u.v[0];
        this.v[1] = u.v[1];
        return this;
    }
    
    /** Set value via an array. */
    public Vector2d set( double[] u ) {
        if (u.length != 2) throw new Error(
            "Expected 2-array, dim was "+u.length 
        );
        this.v[0] = u[0];
        this.v[1] = u[1];
        return this;
    }
    
    
    /** Set value via element index. */
    public Vector2d set( int d, double u ) {
        // d must be 0 or 1; any other index throws from the array access.
        this.v[d] = u;
        return this;
    }
    
    
    /** Set value via components. */
    public Vector2d set( double x, double y ) {
        this.v[0] = x;
        this.v[1] = y;
        return this;
    }
    
    
    /** Negate this vector. */
    public Vector2d neg() {
        // neg, inc, dec and scale change this vector and return it for chaining, unlike plus,
        // minus and times, which allocate a new vector.
        v[0] = -v[0];
        v[1] = -v[1];
        return this;
    }
    
    /** Increment this vector by r. */
    public Vector2d inc( Vector2d r ) {
        v[0] = v[0] + r.v[0];
        v[1] = v[1] + r.v[1];
        return this;
    }
    
    
    /** Decrement this vector by r. */
    public Vector2d dec( Vector2d r ) {
        v[0] = v[0] - r.v[0];
        v[1] = v[1] - r.v[1];
        return this;
    }
    
    /** Scale this vector. */
    public Vector2d scale( double s ) {
        v[0] = v[0]*s;
        v[1] = v[1]*s;
        return this;
    }
        
    /** Normalization operator. */
    public double normalize() {
        // Scales in place and returns the length before scaling. A zero vector gives d = 0, so its
        // components become NaN.
        double d = norm();
        scale( 1/d );
        return d;
    }
    
    
    /** Normalization operator. */
    public Vector2d normalized() {
        // Works on a copy so this vector stays unchanged.
        Vector2d w = new Vector2d(this);
        w.normalize();
        return w;
    }
    
    
    /** Squared distance between two vectors. */
    public double distance2( Vector2d w )
        { return minus( w ).norm2(); }
        
    /** Euclidean distance between two vectors. */
    public double distance( Vector2d w )
        { return Math.sqrt( distance2(w) ); }
    
        
    /** Pretty prints. */
    @Override
    public String toString() {
        return 
        "("+v[0]
        +", "+v[1]
        +")";
    }
    
    
    
    // Generators
    
    /** A random vector. */
    public static Vector2d random()
        { return new Vector2d(Math.random(),Math.random()); }
            
}
