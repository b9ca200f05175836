/*
 * Runs a foreground service that mirrors the screen into a MediaRecorder writing one mp4.
 * onStartCommand puts the service in the foreground, then starts recording at most once; the
 * projection, virtual display and recorder live in fields that releaseRecording tears down.
 * Stopping always ends in onDestroy, whether from stopSelf after a failure, the system ending the
 * capture or the caller stopping the service, and onDestroy always posts the outcome on EventBus.
 */
package com.priverex.giveaway.service;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationCompat;

import com.priverex.giveaway.R;

import app.main.StringHolder;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Records the screen into an mp4 file while it runs. "INTENT_DATA" is the result Intent of the
 * screen-capture permission. When it is stopped, the video is saved and its path is posted as a
 * StringHolder; a recording that could not start or be saved posts an empty StringHolder.
 */
public class ScreenRecordService extends Service {
    public static final String INTENT_DATA = "INTENT_DATA";
    public static final String CHANNEL_ID = "screen_record";
    public static final int NOTIFICATION_ID = 1001;

    /**
     * These four fields are null while nothing is recording; releaseRecording puts them back to
     * null, and videoPath is cleared whenever no usable file exists.
     */
    public MediaRecorder mediaRecorder;
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    public String videoPath;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called before the projection is requested, since screen capture needs the service
        // already in the foreground with the media projection type.
        startInForeground();
        // A repeated start command, or one without the permission result, only refreshes the
        // foreground notification and never starts a second recorder.
        if (mediaRecorder == null && intent != null && intent.getParcelableExtra(INTENT_DATA) != null) {
            startRecording(intent.getParcelableExtra(INTENT_DATA));
        }
        // Not restarted after being killed, since a restart would have no permission result to
        // record with.
        return START_NOT_STICKY;
    }

    public final void startInForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.screen_recording_channel), NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.screen_recording_notification))
                .setOngoing(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, builder.build());
        }
    }

    public final void startRecording(Intent data) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The encoder wants even sizes.
        int width = metrics.widthPixels / 2 * 2;
        // Same rounding as the width: 1081 / 2 * 2 in integer math gives 1080, and an even 2340
        // stays 2340.
        int height = metrics.heightPixels / 2 * 2;
        // Falls back to internal storage when external app storage is unavailable; mkdirs does
        // nothing if the folder already exists.
        File folder = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (folder == null) {
            folder = getFilesDir();
        }
        folder.mkdirs();
        videoPath = new File(folder, "giveaway_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        try {
            mediaRecorder = new MediaRecorder();
            // The setters must run in this order: source, then format, then encoder and its
            // settings, then the file, then prepare; prepare must come before getSurface below.
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setVideoSize(width, height);
            mediaRecorder.setVideoFrameRate(30);
            mediaRecorder.setVideoEncodingBitRate(6000000);
            mediaRecorder.setOutputFile(videoPath);
            mediaRecorder.prepare();

            MediaProjectionManager projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            mediaProjection = projectionManager.getMediaProjection(Activity.RESULT_OK, data);
            if (mediaProjection == null) {
                // Throwing sends a refused permission through the same cleanup as any setup
                // failure.
                throw new IllegalStateException("screen capture was not granted");
            }
            // The user can end the capture from the system; the service then stops and saves.
            mediaProjection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    stopSelf();
                }
            }, new Handler(Looper.getMainLooper()));
            // The virtual display draws the mirrored screen straight into the recorder's input
            // surface, so recording starts only after both exist.
            virtualDisplay = mediaProjection.createVirtualDisplay("ScreenRecordService", width, height, metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);
            mediaRecorder.start();
        } catch (Exception e) {
            releaseRecording();
            new File(videoPath).delete();
            videoPath = null;
            stopSelf();
        }
    }

    /**
     * Ends the capture and closes the file. Returns false when the recording had no usable video.
     */
    public final boolean stopRecording() {
        boolean saved = false;
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
                saved = true;
            } catch (RuntimeException e) {
                // stop() throws when no frame was recorded; the file is then unusable.
            }
        }
        releaseRecording();
        return saved;
    }

    public final void releaseRecording() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (mediaProjection != null) {
            // The field is cleared before stop(), so a call that comes back in while the
            // projection is stopping finds nothing left to stop.
            MediaProjection projection = mediaProjection;
            mediaProjection = null;
            projection.stop();
        }
    }

    @Override
    public void onDestroy() {
        // A null videoPath means setup already failed and cleaned up; otherwise a recording that
        // did not save has its file deleted so no broken mp4 is left.
        if (videoPath != null && !stopRecording()) {
            new File(videoPath).delete();
            videoPath = null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        } else {
            stopForeground(true);
        }
        // Posted on every destroy, so a listener gets one answer per service run: the file path,
        // or an empty string.
        EventBus.getDefault().post(new StringHolder(videoPath != null ? videoPath : ""));
        super.onDestroy();
    }
}
