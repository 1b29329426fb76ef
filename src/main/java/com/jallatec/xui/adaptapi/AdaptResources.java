/*
 * A holder that cannot be instantiated, for mipmap resource IDs in mutable static ints that stay 0
 * until assigned.
 */
package com.jallatec.xui.adaptapi;

public final class AdaptResources {
    private AdaptResources() {
    }

    public static final class mipmap {
        public static int ic_launcher;
        public static int ic_launcher_round;

        private mipmap() {
        }
    }
}
