package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.miitmdid.interfaces.IIdentifierListener;

import java.util.UUID;

/**
 * Stand-in for the MSA OAID service (stubs/, not its maker's code): the device's OAID is a random
 * id made once and kept in the app's preferences, answered at once.
 */
public class MdidSdkHelper {

    /**
     * logOn is ignored here, unlike MSA, where it switches on the SDK's logging.
     */
    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        SharedPreferences preferences = context.getSharedPreferences("miitmdid", Context.MODE_PRIVATE);
        String oaid = preferences.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            preferences.edit().putString("oaid", oaid).apply();
        }
        final String id = oaid;
        listener.OnSupport(true, () -> id);
        return 0;
    }
}
