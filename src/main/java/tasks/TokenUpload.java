/*
 * A coroutine body in Kotlin's Function2 form that registers the new push token with the Voice
 * SDK, under the access token stored in TokenPrefs.
 */
package tasks;

import android.content.Context;

import com.twilio.voice.Voice;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import storage.TokenPrefs;

public final class TokenUpload implements Function2<Object, Continuation<? super Unit>, Object> {
    private final TokenPrefs tokenPrefs;
    private final String newToken;

    public TokenUpload(Context context, TokenPrefs tokenPrefs, String newToken, Continuation<?> completion) {
        this.tokenPrefs = tokenPrefs;
        this.newToken = newToken;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // getString gives null when no access token was stored, and that null is passed on to
        // register.
        Voice.register(tokenPrefs.preferences.getString("token", null), newToken);
        // Returning Unit rather than a suspension marker tells the coroutine machinery the body
        // completed at once.
        return Unit.INSTANCE;
    }
}
