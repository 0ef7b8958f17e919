package com.zentabex.group;

import com.zentabex.group.config.MartConfig;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zentabex.ymart";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Ymart";
  public static final int VERSION_CODE = 2019022801;
  public static final String VERSION_NAME = "20190228";

  public static final MartConfig MART_CONFIG = MartConfig.YMART;

}
