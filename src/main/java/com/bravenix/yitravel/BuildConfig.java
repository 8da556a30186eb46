package com.bravenix.yitravel;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.bravenix.longjiang";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "longjiang";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.3.1";
  public static final int ENV_TYPE = 3;
}
