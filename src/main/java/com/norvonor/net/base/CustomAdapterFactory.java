/*
 * Gson factory that supplies a lenient Boolean reader: JSON booleans pass through, null becomes
 * false, the number 1 becomes true, and a string is true when its lowercase form is in trueValues.
 */
package com.norvonor.net.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Custom TypeAdapterFactory, automatically map "true" "1" "yes" to {@code Boolean.TRUE}.
 */
public class CustomAdapterFactory implements TypeAdapterFactory {

    /**
     * Strings are compared after lowercasing, so "YES" and "True" match, but " yes" with a space
     * does not.
     */
    public static final HashSet<String> trueValues = new HashSet<>(Arrays.asList("true", "1", "yes"));

    public static final BooleanAdapter booleanAdapter = new BooleanAdapter();

    @Override
    @SuppressWarnings("unchecked")
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // The raw type must be exactly Boolean.class, so primitive boolean.class fields are not
        // matched; the null return leaves them to another adapter.
        if (type.getRawType() == Boolean.class) return (TypeAdapter<T>) booleanAdapter;
        return null;
    }

    private static final class BooleanAdapter extends TypeAdapter<Boolean> {
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            // Writes nothing.
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            // Numbers go through nextInt, so 1 is true, 0 and 2 are false, and a fraction such as
            // 1.5 makes nextInt throw.
            if (in.peek() == JsonToken.BOOLEAN) return in.nextBoolean();
            else if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                // Returns false rather than null, so a JSON null never leaves a Boolean field
                // null.
                return Boolean.FALSE;
            } else if (in.peek() == JsonToken.NUMBER) return in.nextInt() == 1;
            else if (in.peek() == JsonToken.STRING)
                return trueValues.contains(in.nextString().toLowerCase());
            else return Boolean.FALSE;
        }
    }
}
