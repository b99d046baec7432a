/*
 * Exposes one constant: the package-scoped C2D_MESSAGE permission name, nested in a permission
 * class.
 */
package com.Ralnerex.ComputerTutorialSkill;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.Ralnerex.ComputerTutorialSkill.permission.C2D_MESSAGE";
    }
}
