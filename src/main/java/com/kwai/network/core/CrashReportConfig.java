/*
 * Crash-reporting settings built in two steps: callers fill the public fields of Builder, then
 * build() passes it to the constructor, which copies the values into final fields of a new config.
 * Path and server settings are repacked into a StringInfo, and device-side settings into a
 * DeviceInfo2, so readers find them there rather than under their builder names. The config keeps
 * the builder's arrays and Context by reference but holds its own copy of the rate-config list.
 */
package com.kwai.network.core;

import android.content.Context;

import com.kwai.network.library.crash.CrashUploadRateConfig;

import java.util.ArrayList;
import java.util.List;

public class CrashReportConfig {
  public final boolean autoStart;
  public final boolean reportEnabled;
  public final boolean debugMode;
  public final String osVersion;
  public final Context context;
  public final ExceptionListener dataProvider;
  public final CrashCallback callback;
  /**
   * This is the builder's own array, not a copy, so changing an element after build also changes
   * this config; the same holds for excludes.
   */
  public final String[] includes;
  public final String[] excludes;
  /**
   * Holds userToken, maxFileCount, logDir and priority taken from the builder.
   */
  public final DeviceInfo2 deviceInfo;
  /**
   * Its name, value, extra and key slots carry the builder's uploadPath, logPath, crashPath and
   * serverUrl, in that order.
   */
  public final StringInfo appInfo;
  /**
   * The list belongs to this config, so entries added to the builder's list after build do not
   * appear here.
   */
  public final List<CrashUploadRateConfig> rateConfigs;
  /**
   * Equals 1 unless the builder's sampleRate was changed.
   */
  public final double sampleRate;

  /**
   * Values are copied once, at construction, so every builder field must be set before build() is
   * called.
   */
  public CrashReportConfig(Builder builder) {
    // These three holders are created first because the later steps fill them in.
    deviceInfo = new DeviceInfo2();
    appInfo = new StringInfo();
    rateConfigs = new ArrayList<>();
    autoStart = Builder.getAutoStart(builder);
    reportEnabled = Builder.getReportEnabled(builder);
    debugMode = Builder.getDebugMode(builder);
    Builder.getAnrEnabled(builder);
    context = Builder.getContext(builder);
    dataProvider = Builder.getDataProvider(builder);
    Builder.getDeviceId(builder);
    Builder.getProcessName(builder);
    Builder.getUserToken(builder);
    Builder.getAppVersion(builder);
    Builder.getChannel(builder);
    Builder.getDeviceModel(builder);
    osVersion = Builder.getOsVersion(builder);
    // Values are placed by slot rather than by name; for example, crashPath ends up in
    // appInfo.extra and serverUrl in appInfo.key.
    appInfo.name = Builder.getUploadPath(builder);
    appInfo.value = Builder.getLogPath(builder);
    appInfo.extra = Builder.getCrashPath(builder);
    appInfo.key = Builder.getServerUrl(builder);
    deviceInfo.userToken = Builder.getUserToken(builder);
    deviceInfo.maxFileCount = Builder.getMaxFileCount(builder);
    deviceInfo.logDir = Builder.getLogDir(builder);
    deviceInfo.priority = builder.priority;
    callback = Builder.getCallback(builder);
    includes = Builder.getIncludes(builder);
    excludes = builder.excludes;
    // If the builder's public rateConfigs was set to null, addAll throws NullPointerException; the
    // default empty list adds nothing.
    rateConfigs.addAll(Builder.getRateConfigs(builder));
    sampleRate = Builder.getSampleRate(builder);
  }

  /**
   * Mutable staging object with public fields. Booleans default to false, sampleRate to 1,
   * rateConfigs to an empty list, ints to 0 and every other reference to null.
   */
  public static class Builder {
    public boolean autoStart = false;
    public boolean reportEnabled = false;
    public boolean debugMode = false;
    public boolean anrEnabled = false;
    public Context context;
    public ExceptionListener dataProvider;
    public String deviceId;
    public String processName;
    public String userToken;
    public String appVersion;
    public String channel;
    public String deviceModel;
    public String osVersion;
    public String uploadPath;
    public String logPath;
    public String crashPath;
    public String serverUrl;
    public int maxFileCount;
    public String logDir;
    public int priority;
    public CrashCallback callback;
    public String[] includes;
    public String[] excludes;
    public List<CrashUploadRateConfig> rateConfigs = new ArrayList<>();
    public double sampleRate = 1;

    /**
     * Each static accessor takes the builder as an argument and returns one field; the constructor
     * reads the builder through these accessors.
     */
    public static boolean getAutoStart(Builder builder) {
      return builder.autoStart;
    }

    /**
     * Each call makes a new config, so one builder can be reused; later builds see its changed
     * fields, while earlier configs keep the rate configs they copied.
     */
    public CrashReportConfig build() {
      return new CrashReportConfig(this);
    }

    public static boolean getReportEnabled(Builder builder) {
      return builder.reportEnabled;
    }

    public static String getChannel(Builder builder) {
      return builder.channel;
    }

    public static String getDeviceModel(Builder builder) {
      return builder.deviceModel;
    }

    public static String getOsVersion(Builder builder) {
      return builder.osVersion;
    }

    public static String getUploadPath(Builder builder) {
      return builder.uploadPath;
    }

    public static String getLogPath(Builder builder) {
      return builder.logPath;
    }

    public static String getCrashPath(Builder builder) {
      return builder.crashPath;
    }

    public static String getServerUrl(Builder builder) {
      return builder.serverUrl;
    }

    public static int getMaxFileCount(Builder builder) {
      return builder.maxFileCount;
    }

    public static String getLogDir(Builder builder) {
      return builder.logDir;
    }

    public static CrashCallback getCallback(Builder builder) {
      return builder.callback;
    }

    public static boolean getDebugMode(Builder builder) {
      return builder.debugMode;
    }

    public static String[] getIncludes(Builder builder) {
      return builder.includes;
    }

    public static List<CrashUploadRateConfig> getRateConfigs(Builder builder) {
      return builder.rateConfigs;
    }

    public static double getSampleRate(Builder builder) {
      return builder.sampleRate;
    }

    public static boolean getAnrEnabled(Builder builder) {
      return builder.anrEnabled;
    }

    public static Context getContext(Builder builder) {
      return builder.context;
    }

    public static ExceptionListener getDataProvider(Builder builder) {
      return builder.dataProvider;
    }

    public static String getDeviceId(Builder builder) {
      return builder.deviceId;
    }

    public static String getProcessName(Builder builder) {
      return builder.processName;
    }

    public static String getUserToken(Builder builder) {
      return builder.userToken;
    }

    public static String getAppVersion(Builder builder) {
      return builder.appVersion;
    }
  }
}
