/*
 * Computes MD5 digests and returns them as 32-character lowercase hex, and getMd5Value hashes a
 * string's UTF-8 bytes so the same text gives the same result on every device.
 */
package com.syvonix.yanheng.somurgic.wxapi.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，结果为 32 位小写十六进制（密码与支付签名用）
 */
public final class MD5 {

    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0 to 255, so byte -1 prints "ff"
                // and not a sign-extended value.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Returns null if the runtime has no MD5 provider, and getMd5Value passes that null
            // on.
            return null;
        }
    }

    public static String getMd5Value(String text) {
        return getMessageDigest(text.getBytes(StandardCharsets.UTF_8));
    }
}
