/*
 * Plays a saved video when the snackbar's open action is tapped. The path in the StringHolder
 * becomes a content URI from the app's FileProvider, and the URI goes to any activity that views
 * video, with read access granted for it.
 */
package tasks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.priverex.giveaway.ui.giveaway.result.ResultGiveawayFragment;

import java.io.File;

import app.main.StringHolder;

/**
 * The "open" action of the recording-saved snackbar: plays the saved video.
 */
public final class SnackbarActionTask implements View.OnClickListener {
    public final ResultGiveawayFragment fragment;
    public final StringHolder event;

    public SnackbarActionTask(ResultGiveawayFragment fragment, StringHolder event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public void onClick(View view) {
        // event.value is read at click time, so the path held when the snackbar is tapped is the
        // one played. The authority is the package name plus ".provider", so it must match the
        // app's declared provider, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(fragment.activity, fragment.activity.getPackageName() + ".provider", new File(event.value));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivity(intent);
    }
}
