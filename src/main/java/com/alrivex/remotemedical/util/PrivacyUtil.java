package com.alrivex.remotemedical.util;

/**
 * Masks private text such as a phone number for display.
 */
public class PrivacyUtil {

    /**
     * Keeps the first front and the last end characters and stars the rest:
     * ("13812345678", 3, 4) gives "138****5678". Text too short to hide anything comes back as is.
     */
    public static String privacyHandle(String text, int front, int end) {
        if (text == null || text.length() <= front + end) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.substring(0, front));
        for (int i = front; i < text.length() - end; i++) {
            sb.append('*');
        }
        return sb.append(text.substring(text.length() - end)).toString();
    }
}
