package app.startup;

/**
 * Holds the resource id of the string that AppInitializer compares meta-data values against.
 */
public abstract class StartupStrings {
    public static final int androidx_startup = 2131820600;

    public StartupStrings() {
    }
}
