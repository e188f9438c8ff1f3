package de.cyvevia.framework.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHelper {

    private static final String TAG = FileHelper.class.getSimpleName();
    private static final int BYTE_BUFFER = 1024;

    private FileHelper() {
    }

    /**
     * Reads a stream and converts it to a string
     *
     * @param inputStream the stream to read, closed afterwards
     * @return the content read so far as string
     */
    public static String readToString(final InputStream inputStream) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final byte[] buffer = new byte[BYTE_BUFFER];
        int bytesRead;
        try {
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            byteArrayOutputStream.close();
        } catch (IOException e) {
            Log.d(TAG, "Cant Convert Json to String", e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                Log.d(TAG, "Cant close stream", e);
            }
        }
        return byteArrayOutputStream.toString();
    }
}
