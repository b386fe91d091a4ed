// Replacement of com.tencent.mmkv.MMKVLogLevel (the log level MMKV.initialize takes).
package com.tencent.mmkv;

/**
 * Only LevelError exists here; MMKV also has LevelDebug, LevelInfo, LevelWarning and LevelNone.
 */
public enum MMKVLogLevel { LevelError }
