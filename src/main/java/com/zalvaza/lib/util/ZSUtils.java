/*
 * Static helpers for device ids, a per-install uuid, MD5 hex and dp/pixel conversion. The id
 * getters swallow every exception and answer "" instead, so callers never see a failure.
 */
package com.zalvaza.lib.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zalvaza.sdk.storage.SpStorage;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Device identifiers and small conversions. oaid is filled by the OAID service's answer.
 */
public class ZSUtils {
    public static String oaid;

    /**
     * The IMEI, or "" where the device or the permissions do not give it.
     */
    public static String getIMEI(Context context) {
        try {
            // A missing permission or a null service throws here, and the catch below turns either
            // case into "".
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The Wi-Fi MAC address, or "" where it cannot be read.
     */
    public static String getMac(Context context) {
        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = manager.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A random uuid, made on the first call and kept for later ones.
     */
    public static String generateUuid(Context context) {
        // The uuid is kept under client_uuid in SpStorage, so later calls read back the same one;
        // an empty value counts as none yet, and a new one is made and stored.
        SpStorage storage = SpStorage.getInstance(context);
        String uuid = (String) storage.get("client_uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            storage.put("client_uuid", uuid);
        }
        return uuid;
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns Java's negative bytes positive: byte -1 becomes 255 and
                // prints ff, and 10 prints 0a. Every byte is therefore exactly two digits, and the
                // result is 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the build display string; context is not read.
     */
    public static String getRomVersion(Context context) {
        return Build.DISPLAY;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5, plus 0.5
        // gives 28.0, so the result is 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2dp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
