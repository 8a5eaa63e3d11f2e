package com.alrezo.tornado;

/**
 * Build facts that a Gradle build would generate. This build is the development (beta) build of
 * version 3.6.6 (845), the same version as the manifest's; the default flavor has no name.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 845;
    public static final String VERSION_NAME = "3.6.6-beta";
}
