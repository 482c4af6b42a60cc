/*
 * Holds the app's custom permission name for JPush messages.
 */
package com.cyreto.compass.carbuy;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.cyreto.compass.carbuy.permission.JPUSH_MESSAGE";
    }
}
