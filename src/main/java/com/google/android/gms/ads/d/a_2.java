/*
 * Seven int constants in a nested class, set to consecutive values in a static initializer; since
 * they are not compile-time constants, other classes read them at run time.
 */
package com.google.android.gms.ads.d;

public final class a_2 {

    public static final class a_3 {
        public static final int s1;
        public static final int s2;
        public static final int s3;
        public static final int s4;
        public static final int s5;
        public static final int s6;
        public static final int s7;

        static {
            s1 = 2131361799;
            s2 = 2131361800;
            s3 = 2131361801;
            s4 = 2131361802;
            s5 = 2131361803;
            s6 = 2131361804;
            s7 = 2131361805;
        }
    }
}
