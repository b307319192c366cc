package com.android.http;

import android.util.Log;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class Json4Buy5Object implements Serializable{
	private static String TAG = Json4Buy5Object.class.getName();

	/**
	 * 解析json成对象
	 * @param json
	 * @param cls
	 * @return
	 */
	public static <T> T fromJson(String json, Class<T> cls){
		// Returns null for null or empty input, and for any parse error. Callers must null-check
		// before using the result.
		T object = null;

		if (json == null || 0 == json.length()) return object;

		try {
			object = new Gson().fromJson(json, cls);
		} catch(Exception ex){
			Log.i(TAG, "Json4Buy5Object parse data error");
			ex.printStackTrace();
		}

		return object;
	}

	/**
	 * Builds a ParameterizedType by hand, for example type(List.class, Foo.class) describes
	 * List<Foo>. The owner type is always null.
	 */
	public static ParameterizedType type(final Class<?> raw, final Type... args) {
		return new ParameterizedType() {
			public Type getRawType() {
				return raw;
			}

			public Type[] getActualTypeArguments() {
				return args;
			}

			public Type getOwnerType() {
				return null;
			}
		};
	}
}
