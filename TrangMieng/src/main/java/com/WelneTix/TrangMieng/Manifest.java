/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package com.WelneTix.TrangMieng;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.WelneTix.TrangMieng.permission.C2D_MESSAGE";
    }
}
