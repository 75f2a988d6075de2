/*
 * Opens the "token" preferences file in the caller's mode; TokenUpload reads the access token from
 * it.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class TokenPrefs {
    public final SharedPreferences preferences;

    public TokenPrefs(Context context, int mode) {
        preferences = context.getSharedPreferences("token", mode);
    }
}
