package com.mirelix.jh.uc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * Custom permission name, scoped under this application's package.
         */
        public static final String JPUSH_MESSAGE="com.mirelix.jh.uc.permission.JPUSH_MESSAGE";
    }
}
