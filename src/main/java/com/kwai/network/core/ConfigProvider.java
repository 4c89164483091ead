/*
 * Service contract for reading typed configuration values by ConfigKey, where each lookup falls
 * back to a default the caller supplies.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

import java.lang.reflect.Type;

/**
 * For IOC
 */
public interface ConfigProvider extends Service {
  boolean getBoolean(ConfigKey key, boolean defaultValue);

  long getLong(ConfigKey key, long defaultValue);

  <T> T getObject(ConfigKey key, Type type, T defaultValue);
}
