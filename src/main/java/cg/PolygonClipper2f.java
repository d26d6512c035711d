/*
 * Clips a polygon against an ordered chain of half planes by streaming its vertices through one
 * PlaneClipper per plane; each forwards kept vertices and edge crossings to the next, and the last
 * appends to the shared result list. A clip call begins every clipper, feeds all vertices to the
 * first, then ends the clippers in chain order.
 */
package cg;

import java.util.ArrayList;

/** 
 * Clips polygons against a chain of half planes.
 */
public final class PolygonClipper2f { 
        
    public ArrayList<PlaneClipper> clippers;
        
    
    public PolygonClipper2f() {
        clippers = new ArrayList<>();
    }
    
    
    public PolygonClipper2f( HalfPlanef [] planes ) {
        clippers = new ArrayList<>();
        for (int i = 0; i < planes.length; i++)
            clippers.add( new PlaneClipper(i,planes[i]) );
    }
    
    
    public PolygonClipper2f addPlane( HalfPlanef plane ) {
        // num must equal the clipper's position in clippers, since output forwards to
        // clippers.get(num+1).
        clippers.add( new PlaneClipper(clippers.size(),plane) );
        return this;
    }
    
    
    protected ArrayList<Vector2f> result = new ArrayList<>();
    
    
    public Polygon2f clip( Polygon2f polygon ) {
        // With no planes the same polygon object is returned, not a copy.
        if (clippers.size() == 0) return polygon;
        
        // First erase current output
        result.clear();
        
        // Set up clippers
        for (PlaneClipper clipper: clippers)
            clipper.begin();
        
        // Feed the polygon into the plane clippers.
        for (Vector2f vertex: polygon.vertex)
            clippers.get(0).vertex( vertex );
        
        // End all clippers and close loops.
        for (PlaneClipper clipper: clippers)
            clipper.end();
        
        // form polygon.
        return new Polygon2f( result );
    }
            
    
    class PlaneClipper {
        int num;
        HalfPlanef plane;
        boolean first, inside;
        Vector2f A, B;
        PlaneClipper( int num, HalfPlanef plane ) {
            this.num = num;
            this.plane = plane.clone();
        }
        void begin() { first = true; }
        void vertex( Vector2f P ) {
            boolean contain = plane.contains(P);
            
            if (first) {
                A = P;
                B = P;
                first = false;
                inside = contain;
            }
            else if (inside != contain) {
                // The edge from the previous vertex B to P crosses the plane, so the crossing
                // point is passed on before P.
                output( plane.intersectionPoint( new LineSegment2f(B,P) ) );
            }
            
            if (contain) output(P);
            inside = contain;
            B = P;
        }
        void output( Vector2f P ) { 
            if (num+1 != clippers.size())
                clippers.get(num+1).vertex(P); 
            else
                PolygonClipper2f.this.output(P);
        }
        /**
         * Closes the loop with the edge from the last vertex B back to the first A; ending runs in
         * chain order so vertices emitted here still reach clippers not yet ended.
         */
        void end() {
            if (!first) {
                boolean contain = plane.contains(A);
                if (inside != contain)
                    output( plane.intersectionPoint( new LineSegment2f(A,B) ) );     
            }
        }
    }
    
    
    void output( Vector2f P ) 
        { result.add(P); }
        
    
        
}
