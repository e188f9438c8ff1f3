package de.cyvevia.framework.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * String conversions used when requests are signed.
 */
public final class Converters {

    private static final String RANDOM_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    private static final SecureRandom sRandom = new SecureRandom();

    private Converters() {
    }

    /**
     * @param length number of characters
     * @return random letters and digits
     */
    public static String randomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM_CHARACTERS.charAt(sRandom.nextInt(RANDOM_CHARACTERS.length())));
        }
        return builder.toString();
    }

    /**
     * @param text text, read as UTF-8
     * @return the SHA-1 hash of the text as 40 lower-case hex digits
     * @throws NoSuchAlgorithmException if the platform has no SHA-1
     */
    public static String SHA1(String text) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
        char[] hex = new char[hash.length * 2];
        for (int i = 0; i < hash.length; i++) {
            hex[i * 2] = HEX_DIGITS[(hash[i] >> 4) & 0x0f];
            hex[i * 2 + 1] = HEX_DIGITS[hash[i] & 0x0f];
        }
        return new String(hex);
    }
}
