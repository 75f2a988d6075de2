// Stand-in for the Voice SDK's coroutine helper.
package com.twilio.voice;

import kotlin.coroutines.CoroutineContext;

public final class U_2 {
    public static CoroutineContext I(CoroutineContext context, CoroutineContext element) {
        return context.plus(element);
    }
}
