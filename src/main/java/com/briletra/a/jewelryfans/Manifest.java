/*
 * Holds the app-specific JPush message permission name as a string constant.
 */
package com.briletra.a.jewelryfans;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE="com.briletra.a.jewelryfans.permission.JPUSH_MESSAGE";
    }
}
