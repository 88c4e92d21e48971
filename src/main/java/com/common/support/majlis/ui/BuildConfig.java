package com.common.support.majlis.ui;

import ijiami_majlis.s.s.s;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = s.d(new byte[]{}, "");
  public static final String BUILD_TYPE = s.d(new byte[]{}, "");
  public static final String FLAVOR = s.d(new byte[]{}, "");
  public static final String FLAVOR_log = s.d(new byte[]{}, "");
  public static final String FLAVOR_style = s.d(new byte[]{}, "");
  public static final String FLAVOR_pay = s.d(new byte[]{}, "");
  public static final String GIT_COMMIT_ID = s.d(new byte[]{}, "");
  public static final String SDK_VERSION_NAME = s.d(new byte[]{}, "");
  public static final int SKIN_STYLE = 103;
}
