/*
 * Wraps one shared Gson instance for reading and writing JSON, and turns every parse or write
 * failure into a logged error plus a fallback value instead of an exception. The instance writes
 * the registered metric types as plain numbers and allows NaN and infinities. It drops transient
 * and static fields, fields whose name contains gson_ignore, and Field and Method values. Each
 * public method first passes its target type to the optional logger, then calls Gson.
 */
package com.altezo.official.module.apm_impl.core.apm.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import metric.ApmMetricDouble;
import metric.ApmMetricFloat;
import metric.ApmMetricInt;
import metric.ApmMetricLong;
import metric.ApmMetricShort;

import java.io.Closeable;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

public class JsonParser {

  private static final String TAG = AppConstants.TAG_PREFIX + "Json";
  private static Gson gson = new GsonBuilder()
      .registerTypeAdapter(ApmMetricInt.class, new NumberTypeAdapter())
      .registerTypeAdapter(ApmMetricLong.class, new NumberTypeAdapter())
      .registerTypeAdapter(ApmMetricFloat.class, new NumberTypeAdapter())
      .registerTypeAdapter(ApmMetricDouble.class, new NumberTypeAdapter())
      .registerTypeAdapter(ApmMetricShort.class, new NumberTypeAdapter())
      .setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
          // Matches by substring, so any field whose name contains gson_ignore anywhere is left
          // out of both reading and writing.
          return f.getName().contains("gson_ignore");
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
          return (clazz == Field.class || clazz == Method.class);
        }
      })
      .disableHtmlEscaping()//This disables HTML escaping of JSON
      .excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC)
      .serializeSpecialFloatingPointValues()
      .create();
  private static JsonLogger logger;

  private static void log(String tag, Object message) {
    // Reads the field once, so the null check and the call use the same reference even if the
    // field changes between them.
    JsonLogger logger = JsonParser.logger;
    if (logger != null) {
      logger.log(tag + ": " + message);
    }
  }

  /**
   * Registered for each metric type, it writes the value as a bare JSON number through
   * JsonPrimitive, not as an object of its fields.
   */
  private static class NumberTypeAdapter implements JsonSerializer<Number> {
    public JsonElement serialize(Number src, Type type, JsonSerializationContext jsonSerializationContext) {
      return serializeNumber(src, type, jsonSerializationContext);
    }

    public JsonElement serializeNumber(Number src, Type type, JsonSerializationContext jsonSerializationContext) {
      return new JsonPrimitive(src);
    }
  }

  public static <T> T fromJson(String jsonString, Class<T> classOfT) {
    try {
      log("object", classOfT);
      // Any exception, malformed JSON included, is logged with the whole input and mapped to null,
      // so callers must check for null.
      return gson.fromJson(jsonString, classOfT);
    } catch (Exception e) {
      logError(TAG, "parse: " + jsonString + " fail", e);
      return null;
    }
  }

  public static String toJson(Object data, Type type) {
    try {
      log("toJson", type);
      return gson.toJson(data, type);
    } catch (Throwable e) {
      logError(TAG, "Throwable", e);
      return "{}";
    }
  }

  public static <T> T fromJsonFile(String path, Type type) {
    FileReader reader = null;
    try {
      log("jsonFile", type);
      // A missing or unreadable file throws here, and the outer catch turns that into null.
      reader = new FileReader(path);
      T ret = gson.fromJson(reader, type);
      // a failed close is retried once before it is logged
      try {
        reader.close();
      } catch (Exception closeError) {
        try {
          reader.close();
        } catch (Exception retryError) {
          logException(TAG, closeError);
        }
      }

      return ret;
    } catch (Exception e) {
      logError(TAG, "error", e);
      return null;
    } finally {
      // Also reached when parsing throws before the explicit close. The reader is null here only
      // if opening the file failed.
      closeQuietly(reader);
    }
  }

  static void logError(String tag, String msg, Throwable tr) {
    LogUtils.error(tag, msg, tr);
  }

  static void logException(String tag, Throwable tr) {
    LogUtils.error(tag, "", tr);
  }

  public static void closeQuietly(Closeable reader) {
    BaseAdItem.closeQuietly(reader);
  }
}
