package com.callenix.app.hy;

public final class Manifest {

    /**
     * Permission names for this app, kept as string constants.
     */
    public static final class permission {
        /**
         * Uses the com.callenix.app.cituan prefix, not this class's package.
         */
        public static final java.lang.String JPUSH_MESSAGE = "com.callenix.app.cituan.permission.JPUSH_MESSAGE";
    }
}
