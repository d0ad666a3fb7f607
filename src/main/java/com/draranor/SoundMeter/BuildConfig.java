package com.draranor.SoundMeter;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
