/*
 * Tests whether two triangles overlap with a separating-axis check: both are projected onto an
 * axis, and an axis whose intervals do not overlap proves them apart.
 */
package cg;

// A triangle with double precision.
public final class Triangle2d
{
    
    // Attributes
    
    public final Vector2d a, b, c;
    
    
    // Constructors
    
    public Triangle2d( Vector2d p, Vector2d q, Vector2d r )
        { a = p.clone(); b = q.clone(); c = r.clone(); }
    
    
    // Methods
    
    /** Find extent along projection axis. */
    public Intervald project( Vector2d u ) {
        // The interval spans the smallest and largest of the three vertex projections onto u.
        return new Intervald(
            Math.min( u.dot(a), Math.min( u.dot(b), u.dot(c) ) ),
            Math.max( u.dot(a), Math.max( u.dot(b), u.dot(c) ) )
        );
    }
    
    /** Test projection along axis separation. */
    public boolean separates( Vector2d u, Triangle2d T )
        { return !project(u).overlaps( T.project(u) ); }
    
    /** Test exact intersection. */
    public boolean intersects( Triangle2d T ) {
        // Candidate axes are the perpendiculars of all six edges; if none separates, the triangles
        // intersect.
        if ( separates( b.minus(a).perp(), T ) ) return false;
        if ( separates( c.minus(a).perp(), T ) ) return false;
        if ( separates( c.minus(b).perp(), T ) ) return false;
        if ( separates( T.b.minus(T.a).perp(), T ) ) return false;
        if ( separates( T.c.minus(T.a).perp(), T ) ) return false;
        if ( separates( T.c.minus(T.b).perp(), T ) ) return false;
        return true;
    }
    
}
