/*
 * Exposes one constant: the package-scoped C2D_MESSAGE permission name.
 */
package com.DalbeRel.DalbeRelTutorials;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.DalbeRel.DalbeRelTutorials.permission.C2D_MESSAGE";
    }
}
