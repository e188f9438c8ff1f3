/*
 * Opens a raw resource as UTF-8 text and parses it with Gson into the requested class. A missing
 * resource, malformed JSON and empty content all reach the caller as an IOException.
 */
package de.cyvevia.framework.util;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads JSON objects from raw resources.
 */
public class RawResourceReader {

    private RawResourceReader() {
        // prevent instantiation
    }

    public static <T> T readObject(final Context context, final int rawResId, final Class<T> clazz) throws IOException {
        // try-with-resources closes the reader and the stream even when parsing throws.
        try (InputStream inputStream = context.getResources().openRawResource(rawResId);
             Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
            final T result = new Gson().fromJson(reader, clazz);
            // Gson returns null when the resource holds no JSON value, for example an empty file.
            if (result == null) {
                throw new IOException("Raw resource " + rawResId + " is empty");
            }
            return result;
        } catch (Resources.NotFoundException | JsonParseException e) {
            throw new IOException("Could not read raw resource " + rawResId, e);
        }
    }
}
