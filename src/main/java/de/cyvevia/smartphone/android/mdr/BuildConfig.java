package de.cyvevia.smartphone.android.mdr;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "de.cyvevia.smartphone.android.mdr";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 2021030401;

  public static final String VERSION_NAME = "4.1.1";

  // Fields from build type: release
  public static final String APP_CENTER_ID = "YOUR_APP_CENTER_ID";

  public static final int ATI_LVL_1_ID = 0;

  public static final String BASE_URL = "https://www.cyvevia.de/api/v1/";
}
