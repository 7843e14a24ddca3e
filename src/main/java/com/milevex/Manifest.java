/*
 * Holds the custom C2D_MESSAGE permission name as a constant for code.
 */
package com.milevex;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.milevex.permission.C2D_MESSAGE";
    }
}
