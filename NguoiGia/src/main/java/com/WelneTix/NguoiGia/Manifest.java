/*
 * Declares one permission-name constant, grouped under a nested permission class.
 */
package com.WelneTix.NguoiGia;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.WelneTix.NguoiGia.permission.C2D_MESSAGE";
    }
}
