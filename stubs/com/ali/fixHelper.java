package com.ali;

/**
 * Stand-in for the packer's runtime. The real one bound method bodies from a payload that is not
 * here; this one binds nothing, so every fixfunc call is a no-op.
 */
public class fixHelper {

    public static void fixfunc(int[] ids) {
    }
}
