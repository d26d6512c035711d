package cg;

/** A double-precision matrix object. */
public final class Matrixd
{
    
    // Attributes
        
    public final int m, n;
    /**
     * Row-major storage: entry (row, col) lives at row*n + col. For a 2x3 matrix, (1,2) is at
     * 1*3+2 = 5.
     */
    public final double[] store;
    
    
    
    // Constructors
    
    /** Create a new m x n (m being the rows) matrix. */
    public Matrixd( int m, int n ) {
        this.m = m; this.n = n;
        store = new double[m*n];
    }
    
    /** Create matrix from the specified data. */
    public Matrixd( int m, int n, double [] store ) {
        this.m = m; this.n = n;
        // The given array is kept, not copied, so later writes through either reference are
        // shared. Its length must equal m*n.
        this.store = store;
        if (store.length != m*n)
            throw new Error( "Matrix store size "
                +store.length+" != "+(m*n) 
            );
    }
    
    /** Returns a deep copy. */
    @Override 
    public Matrixd clone() {
        // Copies the store so the clone shares no data with this matrix.
        return new Matrixd( m, n, store.clone() );
    }
        
    
    
    // Methods
    
    /** Matrix item at row/column. */
    public double at( int row, int col ) { return store[row*n+col]; }
    
    /** 
     * Set the element at specified row and col to specified value. 
     * Note, row/columns are 0-indexed.
     */
    public Matrixd set( int row, int col, double val ) {
        store[ n*row + col ] = val; 
        return this;
    }
 
    /** 
     * Returns matrix element from flattened index. 
     * 0-indexed from top-left to bottom right row-by-row.
     */
    public double at( int index )
        { return store[index]; }

    /** 
     * Set the matrix element at flattened index to val. 
     * 0-indexed from top-left to bottom right row-by-row.
     */
    public Matrixd set( int index, double val )
        { store[index] = val; return this; }
    
    /** The number of rows (m). */
    public int rows() { return m; }
    
    /** The number of columns (n). */
    public int cols() { return n; }
        
    /**  Matrix addition. */
    public Matrixd plus( Matrixd A ) {
        if (m!=A.m||n!=A.n)
            throw new Error( "Tried to add matrices "
                +"of incompatible dimensions." );
        Matrixd B = new Matrixd( m, n );
        // Equal dimensions mean the two stores line up index by index.
        for (int i = 0; i < store.length; i++)
            B.store[i] = store[i] + A.store[i];
        return B;
    }
    
    /** Matrix subtraction. */
    public Matrixd minus( Matrixd A ) {
        if (m!=A.m||n!=A.n)
            throw new Error( "Tried to subtract matrices "
                +"of incompatible dimensions." );
        Matrixd B = new Matrixd( m, n );
        for (int i = 0; i < store.length; i++)
            B.store[i] = store[i] - A.store[i];
        return B;
    }
    
    /** Compute entry-by-entry product, i.e. Hadamard product. */
    public Matrixd htimes( Matrixd A ) {
        if (m!=A.m||n!=A.n)
            throw new Error( "Tried to Hadamard multiply matrices "
                +"of incompatible dimensions." );
        Matrixd B = new Matrixd( m, n );
        for (int i = 0; i < store.length; i++)
            B.store[i] = store[i] * A.store[i];
        return B;
    }
    
    /** Compute product with scalar. */
    public Matrixd times( double s ) {
        Matrixd B = new Matrixd( m, n );
        for (int i = 0; i < store.length; i++)
            B.store[i] = store[i] * s;
        return B;
    }
    
    /** Matrix multiplication. */
    public Matrixd times( Matrixd A ) {
        // Inner dimensions must match: an m x n matrix times an n x p matrix gives an m x p
        // result.
        if (n!=A.m) throw new Error(
            "Tried to multiply matrices "
            +"of incompatible dimensions."
        );
        Matrixd B = new Matrixd( m, A.n );
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < A.n; j++) {
                double sum = 0;
               
                for (int k = 0; k < n; k++) {
                    sum += store[ i*n + k ] * A.store[ k*A.n + j ];
                }
                
                B.store[ i*A.n + j ] = sum;
            }
        }
        return B;
    }
    
    /** Matrix-vector multiplication. */
    public Vectord times( Vectord b ) {
        if (n!=b.dim()) throw new Error(
            "Tried to multiply matrix and vector "
            +"of incompatible dimensions."
        );
        Vectord c = new Vectord( m );
        for (int i = 0; i < m; i++) {
            double sum = 0;
            for (int k = 0; k < n; k++) {
                sum += at(i,k) * b.at(k);
            }
            c.set(i,sum);
        }
        return c;
    }
        
    /** Matrix transpose. */
    public Matrixd transpose() {
        Matrixd At = new Matrixd( n, m );
        for (int i = 0; i < m; i++)
            for (int j = 0; j < n; j++)
                At.store[ m*j + i ] = store[ n*i + j ];
        return At;
    }
    
    /** Norm2 for matrices flattened to (mn)-space. */
    public double norm2() {
        // Sum of squares of all entries, i.e. the squared Frobenius norm; no square root is taken
        // here.
        double sum = 0.0;
        for (int i = 0; i < store.length; ++i)
            sum += store[i]*store[i];
        return sum;
    }
    
    /** Norm for matrices flattened to (mn)-space. */
    public double norm() {
        return Math.sqrt( norm2() );
    }
    
    @Override
    public String toString() {
        String s = "";
        // Each entry is preceded by a tab, and each row ends with a newline.
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++)
                s += "\t" + at(i,j);
            s += "\n";
        }
        return s;
    }
    
    
    
    // LU methods
    
    /** LU-decomposes the matrix. */
    public int[] lu() {
        // Works in place with partial pivoting. Afterwards the strictly lower part holds the L
        // multipliers (unit diagonal implied), and the upper part with the diagonal holds U. The
        // returned pv[i] is the original row index now at row i. Only square matrices are
        // accepted.
        if (m != n) throw new Error(
            "LU-decomposition only implemented for square matrices."
        );
        
        int[] pv = new int[m];
        for (int i = 0; i < n; i++) pv[i] = i;
        
        for (int j = 0; j < n; j++) {
            double maxA = 0;
            int targetRow = j;
            // Picks the row at or below j with the largest absolute entry in column j. Ties keep
            // the earlier row, and an all-zero column leaves targetRow = j.
            for (int i = j; i < m; i++) {
                if (Math.abs(at(i,j)) > maxA) {
                    maxA = Math.abs(at(i,j));
                    targetRow = i;
                }
            }
            // pv is swapped together with the rows so it keeps tracking where each original row
            // ended up.
            int swap = pv[j]; pv[j] = pv[targetRow]; pv[targetRow] = swap;

            // Whole rows are swapped, including multipliers already stored left of column j, so L
            // stays in the permuted row order.
            swapRows( j, targetRow );
            
            for (int i = j+1; i < n; i++) {
                // The multiplier for row i is stored where the eliminated entry was.
                store[ i*n + j ] /= store[ j*n + j ];
                
                for (int k = j+1; k < n; k++) {
                    store[ i*n + k ] -= store[ i*n + j ]*store[ j*n + k ];
                }
                
            }
        }
        return pv;
    }
    
    /** Solve a system of equations using LU out-of-place. */
    public Vectord luSolve( int[] pv, Vectord b ) {
        
        // Expects this matrix as left by lu() together with the pv it returned; the matrix is only
        // read. b must have m entries.
        Vectord x = new Vectord( b.dim() );
        
        // Applies the row permutation, so x starts as P times b.
        for (int i = 0; i < x.dim(); i++)
            x.v[i] = b.v[pv[i]];
        
        // Forward substitution with the unit lower triangle, so no division is needed here.
        for (int i = 1; i < m; i++)
            for (int j = 0; j < i; j++)
                x.v[i] -= at(i,j)*x.v[j];   
            
        // Back substitution with U, dividing by its diagonal.
        for ( int i = n-1; i >= 0; i-- ) {
            for (int j = n-1; j > i; j--)
                x.v[i] -= at(i,j)*x.v[j];
            x.v[i] /= at(i,i);
        }
        return x;
    }
    
    /** Computes inverse given LU. */
    private Matrixd luInverse( int pv[] ) {
        // Starts from the permuted identity: B(j,i) is 1 exactly when row j came from original row
        // i. Solving every column against it yields the inverse.
        Matrixd B = zeros( n, n );
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < B.m; j++) {
                B.set( j, i, pv[j] == i ? 1 : 0 );
            }
        }
        
        // Forward propagation
        for ( int z = 0; z < n; z++ ) {
            // Each column z is solved on its own, the same way luSolve handles one right-hand
            // side.
            for ( int i = 1; i < m; i++ )
                for ( int j = 0; j < i; j++ )
                    B.set(
                        i, z,
                        B.at(i,z) - at(i,j)*B.at(j,z)
                    );
        }
        
        // Backward propagation
        for ( int z = 0; z < n; z++ ) {
            for ( int i = n-1; i >= 0; i-- ) {
                for ( int j = n-1; j > i; j-- )
                    B.set( 
                        i, z, B.at(i,z) - at(i,j)*B.at(j,z)
                    );
                B.set( i, z, B.at(i,z) / at(i,i) );
            }
        }
        return B;
    }
    
    public void swapRows( int r1, int r2 ) {
        int u = r1*n, w = r2*n;
        for (int k = 0; k < n; k++) {
            double q = store[u+k];
            store[u+k] = store[w+k];
            store[w+k] = q;
        }
    }
    
    /** Matrix inverse, or null when lu() leaves a zero on the diagonal. */
    public Matrixd inverse() {
        // lu() overwrites the store in place, so it runs on a copy and this matrix is left
        // unchanged by inversion.
        Matrixd A = clone();
        int[] pv = A.lu();
        for (int i = 0; i < n; i++)
            if (A.at(i,i) == 0) return null;
        return A.luInverse( pv );
    }
    
    
    
    // Generators
    
    /** Fills an rXc matrix with zeros. */
    public static Matrixd zeros( int m, int n )
        { return new Matrixd(m,n); }
    
    /** Returns the m x n identity matrix. */
    public static Matrixd eye( int m, int n ) {
        Matrixd A = new Matrixd( m, n );
        int minDim = Math.min(m,n);
        // Only the first min(m,n) diagonal entries are set. For example, eye(2,3) has ones at
        // (0,0) and (1,1) and an all-zero third column.
        for (int i = 0; i < minDim; i++) {
            A.store[ n*i + i ] = 1.0;
        }
        return A;
    }
      
        
    /** Returns m x n random matrix. */
    public static Matrixd rand( int m, int n ) {
        Matrixd A = new Matrixd( m, n );
        for (int i = 0; i < A.store.length; i++)
            A.store[i] = Math.random();
        return A;
    }

    /** Generate 2x2 matrix from given values. */
    public static Matrixd mat22(
        double a, double b,
        double c, double d
    ) {
        double[] A = new double[] {
            a, b,
            c, d
        };
        return new Matrixd(2, 2, A );
    }
    
    /** Generate 3x3 matrix from given values. */
    public static Matrixd mat33(
        double a, double b, double c,
        double d, double e, double f,
        double g, double h, double i
    ) {
        double[] A = new double[] {
            a, b, c,
            d, e, f,
            g, h, i
        };
        return new Matrixd(3, 3, A );
    }
    
    /** Generate 4x4 matrix from given values. */
    public static Matrixd mat44(
        double a, double b, double c, double d,
        double e, double f, double g, double h,
        double i, double j, double k, double l,
        double m, double n, double o, double p
    ) {
        double[] A = new double[] {
            a, b, c, d,
            e, f, g, h,
            i, j, k, l,
            m, n, o, p
        };
        return new Matrixd(4, 4, A );
    }
    
    
    // Packaged constructors
    
    /** A linear 2D rotation matrix. */
    public static Matrixd rotate( double a ) {
        double c = Math.cos(a), s = Math.sin(a);
        // For column vectors, a positive angle turns counter-clockwise.
        return mat22( c, -s, s, c );
    }
    
    /** A linear 3D X-axis rotation matrix. */
    public static Matrixd rotateX( double a ) {
        double c = Math.cos(a), s = Math.sin(a);
        return mat33( 1, 0, 0, 0, c, -s, 0, s, c );
    }
    
    /** A linear 3D Y-axis rotation matrix. */
    public static Matrixd rotateY( double a ) {
        double c = Math.cos(a), s = Math.sin(a);
        return mat33( c, 0, s, 0, 1, 0, -s, 0, c );
    }
    
    /** A linear 3D Z-axis rotation matrix. */
    public static Matrixd rotateZ( double a ) {
        double c = Math.cos(a), s = Math.sin(a);
        return mat33( c, -s, 0, s, c, 0, 0, 0, 1 );
    }
        
    /** A 3x3 affine 2D rotation matrix. */
    public static Matrixd affRotate( double a ) {
        double c = Math.cos(a), s = Math.sin(a);
        return mat33( c, -s, 0, s, c, 0, 0, 0, 1 );
    }
    
    /** A 4x4 affine 3D X-axis rotation matrix. */
    public static Matrixd affRotateX( double a ) {
        double c = Math.cos(a), s = Math.sin(a);
        return mat44( 
            1, 0, 0, 0,
            0, c, -s, 0,
            0, s, c, 0,
            0, 0, 0, 1
        );
    }
    
    /** A 4x4 affine 3D Y-axis rotation matrix. */
    public static Matrixd affRotateY( double a ) {
        double c = Math.cos(a), s = Math.sin(a);
        return mat44( 
            c, 0, s, 0,
            0, 1, 0, 0,
            -s, 0, c, 0,
            0, 0, 0, 1
        );
    }
    
    /** A 4x4 affine 3D Z-axis rotation matrix. */
    public static Matrixd affRotateZ( double a ) {
        double c = Math.cos(a), s = Math.sin(a);
        return mat44( 
            c, -s, 0, 0,
            s, c, 0, 0,
            0, 0, 1, 0,
            0, 0, 0, 1
        );
    }
    
    /** A 2D linear scaling matrix. */
    public static Matrixd scale( double sx, double sy )
        { return mat33( sx,0,0, 0,sy,0, 0,0,1 ); }
    
    /** A 3D linear scaling matrix. */
    public static Matrixd scale( double sx, double sy, double sz )
        { return mat44( 
            sx,0,0,0,
            0,sy,0,0,
            0,0,sz,0,
            0,0,0,1
        ); }
    
    /** A 2D translation matrix. */
    public static Matrixd translate( double dx, double dy )
        { return mat33( 1,0,dx, 0,1,dy, 0,0,1 ); }
    
    /** A 3D translation matrix. */
    public static Matrixd translate( double dx, double dy, double dz )
        { return mat44(
            1,0,0,dx,
            0,1,0,dy,
            0,0,1,dz,
            0,0,0, 1
        ); }
        
    /** Create an affine transform out of a linear transform and a translation. */
    public static Matrixd affine( Matrixd linear, Vectord translation ) {
        // linear must be square, and its size must match the translation length.
        if (linear.cols() != translation.dim() || linear.rows() != linear.cols())
            throw new Error(
                "Tried to make affine transform matrix with incompatible parts."
            );
            
        // An n x n linear part yields an (n+1) x (n+1) matrix. The linear block sits top-left, the
        // translation fills the last column, and the last row is zeros ending in 1.
        Matrixd affine = new Matrixd( linear.rows()+1, linear.cols()+1 );
        for (int i = 0; i < linear.rows(); i++)
            for (int j = 0; j < linear.cols(); j++)
                affine.set( i, j, linear.at(i,j) );
        for (int i = 0; i < translation.dim(); i++)
            affine.set( i, affine.cols()-1, translation.at(i) );
        affine.set( affine.rows()-1, affine.cols()-1, 1 );
        
        return affine;
    }
    
}
