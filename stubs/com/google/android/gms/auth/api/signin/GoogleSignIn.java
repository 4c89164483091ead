// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth), which is
// not on the class path. There is no Google account on this host: getLastSignedInAccount answers
// null and a sign-in result carries no account (status 12501, cancelled), unless a caller has
// given one with setLastSignedInAccount or put it in the result intent with resultIntent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private static GoogleSignInAccount lastAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    /** Signs [account] in (null signs out), as a finished account picker would. */
    public static void setLastSignedInAccount(GoogleSignInAccount account) {
        lastAccount = account;
    }

    /** The result intent an account picker returns for [account]. */
    public static Intent resultIntent(GoogleSignInAccount account) {
        return new Intent().putExtra("id_token", account.getIdToken()).putExtra("email", account.getEmail());
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !data.hasExtra("id_token")) {
            return Task.forException(new ApiException(12501, "Sign in cancelled"));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra("id_token"), data.getStringExtra("email"));
        lastAccount = account;
        return Task.forResult(account);
    }
}
