package com.normevan.phone;

import callbacks.VoiceCallback;

import tasks.TokenUpload;

import storage.TokenPrefs;

import android.os.BaseBundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.twilio.voice.U_2;
import com.twilio.voice.Voice;

import async.Coroutines;
import async.CoroutineDispatchers;

import androidx.collection.ArrayMap;

import java.util.concurrent.atomic.AtomicInteger;

import com.google.firebase.messaging.RemoteMessage;

public final class CarrierPushService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Builds and caches the message's string payload, skipping keys reserved by Firebase.
        if (message.data == null) {
            ArrayMap data = new ArrayMap(0);
            BaseBundle extras = message.bundle;
            for (String key : extras.keySet()) {
                Object entry = extras.get(key);
                // Non-string extras are dropped; only string values reach the payload.
                if (entry instanceof String) {
                    String value = (String) entry;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        data.put(key, value);
                    }
                }
            }
            // Caching the map means a later call with the same message skips rebuilding it.
            message.data = data;
        }
        ArrayMap data = message.data;
        VoiceCallback callback = new VoiceCallback(2, this);
        AtomicInteger voiceState = Voice.a;
        // Holding the Voice class lock keeps concurrent deliveries from entering Voice.d at the
        // same time.
        synchronized (Voice.class) {
            Voice.d(this, data, callback);
        }
    }

    @Override
    public void onNewToken(String newToken) {
        var tokenPrefs = new TokenPrefs(this, 0);
        var token = tokenPrefs.preferences.getString("token", null);

        // With no stored token there is no upload, and the new token is dropped.
        if (token==null) return;
        // The upload runs on the io dispatcher, off the thread that delivered the token.
        var scope = Coroutines.scope(U_2.I(Coroutines.context(), CoroutineDispatchers.io));
        Coroutines.launch(scope, null, null, new TokenUpload(this, tokenPrefs, newToken, null), 3);
    }
}
