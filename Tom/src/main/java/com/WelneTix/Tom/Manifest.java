/*
 * Declares one permission name constant for C2D messages under this package.
 */
package com.WelneTix.Tom;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.WelneTix.Tom.permission.C2D_MESSAGE";
    }
}
