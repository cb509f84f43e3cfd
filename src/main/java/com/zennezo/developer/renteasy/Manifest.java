/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package com.zennezo.developer.renteasy;

public final class Manifest {
    public static final class permission {


        public static final String C2D_MESSAGE = "com.zennezo.developer.renteasy.permission.C2D_MESSAGE";
    }
}
