/*
 * Holds the name of this package's C2D_MESSAGE permission as a constant.
 */
package com.melnerix.elearning;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.melnerix.elearning.permission.C2D_MESSAGE";
    }
}
