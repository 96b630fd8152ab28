/*
 * Exposes two permission names as string constants inside a nested class.
 */
package com.calbebex.mall;

/** Android Manifest class */
public final class Manifest {

    public static final class permission {
        public final static String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";

        /**
         * Namespaced under this package's name rather than the platform's android.permission
         * prefix.
         */
        public static final String JPUSH_MESSAGE="com.calbebex.mall.permission.JPUSH_MESSAGE";
    }
}
