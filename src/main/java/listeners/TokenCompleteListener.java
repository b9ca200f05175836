/*
 * In every mode, a successful task's token goes to Adjust with the stored context. A failed task
 * is ignored, with no retry.
 */
package listeners;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of FirebaseMessaging.getToken(), picked by mode. Mode 0 (MyFirebaseMessagingService.onCreate):
 * hands the token to Adjust, as onNewToken does.
 */
public final class TokenCompleteListener implements OnCompleteListener<String> {
    public final Context context;
    public final int mode;

    public TokenCompleteListener(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public final void onComplete(Task<String> task) {
        // getResult() throws on a failed task, so the token is read only after success is
        // confirmed.
        if (task.isSuccessful()) {
            Adjust.setPushToken(task.getResult(), this.context);
        }
    }
}
