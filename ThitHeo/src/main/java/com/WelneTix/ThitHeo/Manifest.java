/*
 * Holds the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.WelneTix.ThitHeo;

public final class Manifest {
    public static final class permission {
        /**
		 * <code>permission com.WelneTix.ThitHeo.permission.C2D_MESSAGE</code>
         */
        public static final java.lang.String C2D_MESSAGE="com.WelneTix.ThitHeo.permission.C2D_MESSAGE";
    }
}
