// Stand-in for Firebase's push message: its extras, and the payload the service builds from them.
package messaging;

import android.os.Bundle;

import collection.KeyValueMap;

public final class PushMessage {
    public final Bundle bundle;
    public KeyValueMap data;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
