/*
 * Robolectric tests that drive CarrierPushService through its Firebase callbacks and check the
 * effects: active notifications, the filtered payload left on the RemoteMessage, and the Voice
 * stub's registrations map. push builds the extras that a call or cancel message carries.
 */
package com.normevan.phone;

import static org.junit.Assert.*;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.twilio.voice.Voice;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarrierPushServiceTest {
    /**
     * JUnit builds a new test instance per method, so each test gets a fresh service and manager.
     */
    private final CarrierPushService service = Robolectric.setupService(CarrierPushService.class);
    private final NotificationManager manager = service.getSystemService(NotificationManager.class);

    private void push(String type, String callSid) {
        var extras = new Bundle();
        extras.putString("twi_message_type", type);
        extras.putString("twi_call_sid", callSid);
        // The title is derived from the SID, so CA2 gives AnnCA2 and the assertions can tell which
        // call's notification remained.
        extras.putString("twi_from", "Ann" + callSid);
        service.onMessageReceived(new RemoteMessage(extras));
    }

    @Test
    public void cancelTakesDownOnlyItsCall() {
        push("twilio.voice.call", "CA1");
        push("twilio.voice.call", "CA2");
        // Cancelling CA1 must leave CA2 up, which holds only if notifications are keyed per call
        // SID.
        push("twilio.voice.cancel", "CA1");
        var active = manager.getActiveNotifications();
        assertEquals(1, active.length);
        assertEquals("CA2", active[0].getTag());
        assertEquals("AnnCA2", active[0].getNotification().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void payloadDropsReservedKeysAndNonStrings() {
        var extras = new Bundle();
        extras.putString("twi_message_type", "twilio.voice.call");
        // The SID goes in as an int, so it should be dropped as a non-string, leaving no SID and
        // so no notification.
        extras.putInt("twi_call_sid", 1);
        extras.putString("google.message_id", "m");
        extras.putString("from", "f");
        var message = new RemoteMessage(extras);
        service.onMessageReceived(message);
        // google.message_id and from are expected to be stripped as reserved keys.
        assertEquals(Map.of("twi_message_type", "twilio.voice.call"), message.data);
        assertEquals(0, manager.getActiveNotifications().length);
    }

    @Test
    public void newTokenRegistersUnderStoredToken() throws Exception {
        // commit writes synchronously, so the access token is stored before onNewToken reads it.
        service.getSharedPreferences("token", 0).edit().putString("token", "access").commit();
        service.onNewToken("push");
        // Polls at most 100 times at 50 ms, about five seconds, for the registration to appear.
        for (int i = 0; i < 100 && Voice.registrations.isEmpty(); i++) Thread.sleep(50);
        assertEquals(Map.of("access", "push"), Voice.registrations);
    }
}
