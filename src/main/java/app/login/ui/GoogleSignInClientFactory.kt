/*
 * Builds a GoogleSignInClient bound to the login activity that requests the user's email, an ID
 * token and a server auth code, with the last two keyed by the same string resource.
 */
package app.login.ui

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.torletor.login.LoginActivity

/**
 * 负责创建 GoogleSignInClient。
 */
internal class GoogleSignInClientFactory(
    private val activity: LoginActivity
) : () -> GoogleSignInClient {

    override fun invoke(): GoogleSignInClient {
        val activity = activity
        // The resource is looked up by name at runtime; if google_server_id is absent,
        // getIdentifier returns 0 and the getString calls below throw Resources.NotFoundException.
        val googleServerId = activity.resources.getIdentifier(
            "google_server_id",
            "string",
            activity.packageName
        )
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(activity.getString(googleServerId))
            .requestIdToken(activity.getString(googleServerId))
            .requestEmail()
            .build()
        return GoogleSignIn.getClient(activity, gso)
    }
}
