/*
 * Shows each call push as a high-importance notification titled with the caller, and removes it on
 * cancel; both callbacks address it by call SID as tag plus the fixed id.
 */
package callbacks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.twilio.voice.MessageListener;

public final class VoiceCallback implements MessageListener {
    /**
     * Every notification from this listener shares this id, so the call SID tag is what keeps
     * calls apart.
     */
    private final int id;
    private final Context context;

    public VoiceCallback(int id, Context context) {
        this.id = id;
        this.context = context;
    }

    @Override
    public void onCallInvite(String callSid, String from) {
        var manager = context.getSystemService(NotificationManager.class);
        // Runs on every invite; re-creating an existing channel with the same ID does not
        // duplicate it.
        manager.createNotificationChannel(new NotificationChannel("calls", "Calls", NotificationManager.IMPORTANCE_HIGH));
        manager.notify(callSid, id, new Notification.Builder(context, "calls")
                .setSmallIcon(android.R.drawable.sym_call_incoming)
                .setContentTitle(from)
                .build());
    }

    @Override
    public void onCancelledCallInvite(String callSid) {
        // Matches the tag and id used in onCallInvite, so other calls' notifications stay up.
        context.getSystemService(NotificationManager.class).cancel(callSid, id);
    }
}
