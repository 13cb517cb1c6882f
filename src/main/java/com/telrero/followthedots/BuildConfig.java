package com.telrero.followthedots;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
