/*
 * All five flags are false, and because they are static final constants they are inlined wherever
 * they are read.
 */
package config;

/**
 * Build flags of this flavour.
 */
public abstract class AppFlags {
    public static final boolean huaweiDetection = false;
    public static final boolean premium = false;
    public static final boolean forceMedia = false;
    public static final boolean alternateBuild = false;
    public static final boolean useFakeLocation = false;
}
