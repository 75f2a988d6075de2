/*
 * Wraps a call-message listener so that each sent, received or failed message is first recorded as
 * an event and then forwarded. Each callback fills an x_2 record with the product name, call SID,
 * content type and voice event SID. It passes the record to J_2.d along with b, using INFO
 * severity or ERROR severity. The delegate call is then posted through handler c when a listener
 * was given.
 */
package com.twilio.voice;

import android.os.Handler;

public class CallMessageListenerProxy implements Call.CallMessageListener {
    public final Handler c = U_2.x();
    public final E_2 b;
    /**
     * This may be null; events are still recorded, but no callback is posted.
     */
    public final Call.CallMessageListener a;

    public CallMessageListenerProxy(E_2 callInfo, Call.CallMessageListener listener) {
        this.b = callInfo;
        this.a = listener;
    }

    @Override
    public void onMessageSent(String callSid, String voiceEventSid) {
        x_2 event = new x_2();
        event.a = Constants.getClientSdkProductName();
        event.d = callSid;
        event.b = "application/json";
        event.P = Constants.CallMessageEventType.SENT;
        event.Q = voiceEventSid;
        J_2.d(event.a(), Constants.SeverityLevel.INFO, "call-message", "user-defined-message", b);

        if(a != null) {
            c.post(new l_2(this, callSid, voiceEventSid, 1));
        }
    }

    @Override
    public void onMessageReceived(String callSid, CallMessage callMessage) {
        x_2 event = new x_2();
        event.a = Constants.getClientSdkProductName();
        event.d = callSid;
        event.b = "application/json";
        event.P = Constants.CallMessageEventType.RECEIVED;
        event.Q = callMessage.getVoiceEventSID();
        J_2.d(event.a(), Constants.SeverityLevel.INFO, "call-message", "user-defined-message", b);

        if(a != null) {
            c.post(new l_2(this, callSid, callMessage, 2));
        }
    }

    @Override
    public void onMessageFailure(String callSid, String voiceEventSid, VoiceException error) {
        x_2 event = new x_2();
        event.a = Constants.getClientSdkProductName();
        event.d = callSid;
        event.b = "application/json";
        // No event type P is set on failure, unlike sent and received; the error code and message
        // are recorded instead.
        event.Q = voiceEventSid;
        event.l = (long) error.getErrorCode();
        event.m = error.getLocalizedMessage();
        J_2.d(event.a(), Constants.SeverityLevel.ERROR, "call-message", "error", b);

        if(a != null) {
            c.post(new h_2(this, callSid, voiceEventSid, error));
        }
    }
}
