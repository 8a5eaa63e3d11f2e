/*
 * Exposes one shared instance, created when the nested holder class is first loaded through
 * getSingleton. The private constructor blocks any other instance.
 */
package com.alrezo.utils;

public class RxPermissionManager {
    private RxPermissionManager() {
    }

    private static class Holder {
        private static RxPermissionManager singleton = new RxPermissionManager();
    }

    public static RxPermissionManager getSingleton() {
        return Holder.singleton;
    }
}
