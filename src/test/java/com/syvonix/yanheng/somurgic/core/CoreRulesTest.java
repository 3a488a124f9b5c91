package com.syvonix.yanheng.somurgic.core;

import android.os.Looper;

import com.syvonix.yanheng.somurgic.AppTestBase;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.encrypt.DesUtil;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shared rules that jobs rest on: decrypting what the server encrypts (orders, coupons) and the
 * repeated-tap window.
 */
public class CoreRulesTest extends AppTestBase {

    @Test
    public void desDecryptsWhatTheJavaServerEncrypts() throws Exception {
        String json = "[{\"productName\":\"基因检测券\",\"use_flag\":0}]";
        // Made with javax.crypto "DES/ECB/PKCS5Padding", DESKeySpec of the key's UTF-8 bytes, java.util.Base64.
        String fromServer = "H8T/gnFe3FjMIjIg4uChBlC14tetM3vSEYwvBB49P14v3sT3pWXyDMLzGr0X9OJgftOVByK4dM8=";
        assertEquals(json, DesUtil.decrypt(fromServer, "COUPON_DES_KEY_PLACEHOLDER"));
        assertEquals(fromServer, DesUtil.encrypt(json, "COUPON_DES_KEY_PLACEHOLDER"));
        assertEquals("订单", DesUtil.decrypt(DesUtil.encrypt("订单", "DES_KEY_PLACEHOLDER"), "DES_KEY_PLACEHOLDER"));
    }

    @Test
    public void aSecondTapInsideTheWindowIsDropped() {
        // Well past any tap an earlier test made (the window is kept across tests in one run).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertTrue(FastClickUtils.isNotFastClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FastClickUtils.MIN_CLICK_DELAY_TIME - 1));
        assertFalse(FastClickUtils.isNotFastClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(FastClickUtils.isNotFastClick());
    }
}
