package com.prilania.neweditdraw1889;

public final class BuildFlags {
    /**
     * This is a boxed Boolean, which is unboxed wherever it is read as a condition.
     */
    public static final java.lang.Boolean ENABLED = true;
}
