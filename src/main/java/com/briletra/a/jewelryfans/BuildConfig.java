package com.briletra.a.jewelryfans;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.briletra.a.jewelryfans";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "anzhuo";
  public static final int VERSION_CODE = 210;
  public static final String VERSION_NAME = "2.1";
  public static final boolean LOG_DEBUG = false;
}
