// Stand-in for Firebase Analytics' FirebaseAnalytics (it needs Play services): getAppInstanceId
// answers this install's instance id, a random id made once and kept in the app's files.
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import java.util.UUID;

public class FirebaseAnalytics {
    private final Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics(context);
    }

    public Task<String> getAppInstanceId() {
        SharedPreferences store = context.getSharedPreferences("firebase_analytics", Context.MODE_PRIVATE);
        String id = store.getString("app_instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString("app_instance_id", id).apply();
        }
        return Task.forResult(id);
    }
}
