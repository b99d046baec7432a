/*
 * Holds one constant: the package-scoped C2D_MESSAGE permission name.
 */
package com.SQL.SQLTutorials;

public final class Manifest {


    public static final class permission {
        public static final String C2D_MESSAGE="com.SQL.SQLTutorials.permission.C2D_MESSAGE";
    }
}
