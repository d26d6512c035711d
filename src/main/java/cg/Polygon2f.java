package cg;

import java.util.ArrayList;

/**
 * a 2D polygon with float precision embedded.
 *
 */
public final class Polygon2f
{

    public final ArrayList<Vector2f> vertex;
    
    
    /**
     * Construct an empty Polygon2f.
     *
     */
    public Polygon2f() {
        vertex = new ArrayList<>();
    }
    
    
    /**
     * Construct a Polygon2f from the specified set of vertices.
     */
    public Polygon2f( Vector2f [] vertex ) {
        // Each vertex is cloned, so later changes to the caller's vectors do not reach this
        // polygon.
        this.vertex = new ArrayList<>();
        for (int i = 0; i < vertex.length; i++)
            this.vertex.add( vertex[i].clone() );
    }
    
    
    /** 
     * Construct a Polygon2f from the specified matrix. 
     */
    public Polygon2f( float [][] vertex ) {
        this.vertex = new ArrayList<>();
        // Each row must have exactly two entries. The vertex keeps the row array itself rather
        // than a copy.
        for (int i = 0; i < vertex.length; i++)
            this.vertex.add( new Vector2f( vertex[i] ) );
    }
    
    
    /**
     * Construct a Polygon2f from the specified list of vertices.
     */
    public Polygon2f( ArrayList<Vector2f> vertex ) {
        this.vertex = new ArrayList<>();
        for (int i = 0; i < vertex.size(); i++)
            this.vertex.add( vertex.get(i).clone() );
    }
    
    
    /**
     * Add a vertex to a polygon.
     */
    public Polygon2f addVertex( float x, float y ) {
        vertex.add( new Vector2f(x,y) );
        return this;
    }
    
    
    
}
