/*
 * Hands out one lazily built Gson configured with a factory that supplies a custom String adapter.
 * The factory answers only for String and returns null for every other type, so Gson falls back to
 * its built-in adapters. The String adapter turns a JSON null into an empty string on read and
 * writes a null string as JSON null.
 */
package app.ad.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson 全局单例管理类
 * 功能：提供统一的 Gson 实例，预注册 NullString 适配器
 */
public class GsonHolder {
    public static Gson gson;
    public static GsonHolder instance;

    public static GsonHolder getInstance() {
        // Every call takes the class lock, even after the instance exists.
        synchronized (GsonHolder.class) {
            if (instance == null) {
                instance = new GsonHolder();
            }
        }
        return instance;
    }

    /**
     * 获取 Gson 单例实例
     * @return 配置好的 Gson 实例，自动处理 null 字符串转换问题
     */
    public Gson getGson() {
        // The Gson is kept in a static field, so all holders share the first one built.
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new NullStringAdapterFactory<>())
                    .create();
        }
        return gson;
    }

    /**
     * JSON 处理 Factory，用于处理 null 字符串的转换
     */
    public class NullStringAdapterFactory<T> implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new NullStringAdapter();
        }
    }

    /**
     * JSON 字符串转换器，读取时把 null 转为空字符串
     */
    public class NullStringAdapter extends TypeAdapter<String> {

        @Override
        public String read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                // nextNull consumes the null token before returning; otherwise the reader would
                // still sit on the null when the next value is read.
                return "";
            }
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }
}
