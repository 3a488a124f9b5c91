/*
 * Decrypts Base64 DES text sent by the server. Each call builds a fresh Cipher from the key string
 * and runs it once over the decoded bytes.
 */
package com.syvonix.yanheng.somurgic.utils.encrypt;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加解密，用于服务器下发的加密字段（订单列表、优惠券列表）。
 * 算法 "DES/ECB/PKCS5Padding"；密钥是 key 的 UTF-8 字节的前 8 个（DESKeySpec）；
 * 明文按 UTF-8 编码；密文用 Base64 传输。服务器用 javax.crypto 以同样参数即可生成同样的密文。
 */
public class DesUtil {

    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * The text is Base64-decoded first and then decrypted. A wrong key usually shows up as a
     * padding exception rather than garbled text.
     */
    public static String decrypt(String data, String key) throws Exception {
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(decrypted, UTF_8);
    }

    /**
     * A new Cipher is built per call because a Cipher keeps state between init and doFinal.
     */
    private static Cipher cipher(int mode, String key) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // DESKeySpec reads the first 8 bytes of the key; a key shorter than 8 bytes throws
        // InvalidKeyException.
        cipher.init(mode, factory.generateSecret(new DESKeySpec(key.getBytes(UTF_8))));
        return cipher;
    }
}
