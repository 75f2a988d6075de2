/*
 * Hands incoming push payloads to the Voice SDK and uploads refreshed push tokens in the
 * background. For a message, the string payload is built once from the message bundle and cached
 * on the message. It is then passed to Voice.handleMessage together with a VoiceCallback bound to
 * this service. A new token is uploaded only when a token is already stored in TokenPrefs under
 * "token".
 */
package com.normevan.phone;

import callbacks.VoiceCallback;

import tasks.TokenUpload;

import storage.TokenPrefs;

import android.os.BaseBundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.twilio.voice.U_2;
import com.twilio.voice.Voice;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import androidx.collection.ArrayMap;

import com.google.firebase.messaging.RemoteMessage;

public final class CarrierPushService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Builds and caches the message's string payload, skipping keys reserved by Firebase.
        if (message.data == null) {
            // The map is built only while message.data is unset; any later delivery of the same
            // message reuses the cached map.
            ArrayMap data = new ArrayMap(0);
            BaseBundle extras = message.bundle;
            for (String key : extras.keySet()) {
                Object entry = extras.get(key);
                // Only String values are kept, so entries of any other type are dropped from the
                // payload.
                if (entry instanceof String) {
                    String value = (String) entry;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        data.put(key, value);
                    }
                }
            }
            message.data = data;
        }
        ArrayMap data = message.data;
        VoiceCallback callback = new VoiceCallback(2, this);
        // Holding the Voice class lock keeps concurrent deliveries from entering handleMessage at the
        // same time.
        synchronized (Voice.class) {
            Voice.handleMessage(this, data, callback);
        }
    }

    @Override
    public void onNewToken(String newToken) {
        var tokenPrefs = new TokenPrefs(this, MODE_PRIVATE);
        var token = tokenPrefs.preferences.getString("token", null);

        // With no stored token the new token is discarded and nothing is uploaded.
        if (token==null) return;
        var scope = CoroutineScopeKt.CoroutineScope(U_2.I(SupervisorKt.SupervisorJob(null), Dispatchers.getIO()));
        // The upload runs as a coroutine on the IO dispatcher, so onNewToken returns without
        // waiting for it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TokenUpload(this, tokenPrefs, newToken, null));
    }
}
