// Stand-in for the Voice SDK's listener for call pushes.
package com.twilio.voice;

public interface MessageListener {
    void onCallInvite(String callSid, String from);

    void onCancelledCallInvite(String callSid);
}
