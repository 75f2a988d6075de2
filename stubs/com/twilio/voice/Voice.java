// Stand-in for the Voice SDK: reads call pushes; a map stands for its registration server.
package com.twilio.voice;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Voice {
    public static final Map<String, String> registrations = new ConcurrentHashMap<>();

    /**
     * The SDK's handleMessage returns a boolean telling whether the message was handled; this stub
     * returns nothing.
     */
    public static void handleMessage(Context context, Map<String, String> data, MessageListener listener) {
        var callSid = data.get("twi_call_sid");
        var type = data.get("twi_message_type");
        if (callSid == null || type == null) return;
        if (type.equals("twilio.voice.call")) listener.onCallInvite(callSid, data.get("twi_from"));
        if (type.equals("twilio.voice.cancel")) listener.onCancelledCallInvite(callSid);
    }

    public static void register(String accessToken, String fcmToken) {
        registrations.put(accessToken, fcmToken);
    }
}
