// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// names a URL's cache file by the MD5 of the URL, keeping the URL's file extension.
package com.kwai.network.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DefaultNameGenerator implements NameGenerator {
    @Override
    public String generate(String url) {
        String name = md5(url);
        int dot = url.lastIndexOf('.');
        int slash = url.lastIndexOf('/');
        String extension = dot != -1 && dot > slash && dot + 2 + 4 > url.length() ? url.substring(dot + 1) : "";
        return extension.isEmpty() ? name : name + "." + extension;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
