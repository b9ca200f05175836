package com.priverex.giveaway.ui.giveaway.result;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.priverex.giveaway.R;
import com.priverex.giveaway.db.GiveawayRecord;
import com.priverex.giveaway.db.GiveawayRepository;
import com.priverex.giveaway.db.Winner;
import com.priverex.giveaway.model.GiveawayFinishEventModel;
import com.priverex.giveaway.model.ResultGiveawayModel;
import com.priverex.giveaway.model.response.NodeModel;
import com.priverex.giveaway.model.response.PostResponseModel;
import com.priverex.giveaway.service.ScreenRecordService;
import com.priverex.giveaway.ui.giveaway.during.GiveawayWinnerAdapter;

import app.main.AppPrefs;
import app.main.AppUtils;
import app.main.DialogUtils;
import app.main.FirebaseManager;
import app.main.StoragePermission;
import app.main.StringHolder;

import giveaway.during.callbacks.WindowInsetsListener;

import dialogs.DialogListener;
import tasks.DialogActionTask;
import tasks.ScreenRecordTask;
import tasks.SnackbarActionTask;

import base.BaseFragment2;
import androidx.collection.LruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for the result screen which shows the finished giveaway result and lists the winners and reserve winners in a recycler view.
 */
public class ResultGiveawayFragment extends BaseFragment2 implements StoragePermission.PermissionCallback {


    @BindView(R.id.result_giveaway_rcy)
    public RecyclerView rcyResult;
    @BindView(R.id.result_giveaway_btn)
    public Button btnResult;
    @BindView(R.id.result_giveaway_rl)
    public View viewTop;
    @BindView(R.id.result_giveaway_signature)
    public View viewSignature;

    /**
     * Receives the outcome of loadImage: onBitmapReady with the loaded bitmap when it succeeds,
     * onBitmapFailed when the load fails.
     */
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);

        void onBitmapFailed();
    }

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd-HH:mm", Locale.getDefault());
    /**
     * Sum of every row height plus the signature height from the latest capture. It is reset at
     * the start of each capture and becomes the screenshot height.
     */
    public int totalHeight = 0;
    @BindView(R.id.result_giveaway_parent)
    public View viewParent;
    public ReviewManager reviewManager;
    /**
     * Set by shareFile. Once non-null, both screenshot buttons reuse this file instead of
     * capturing the list again.
     */
    public File screenshotFile;
    /**
     * Selects ACTION_SEND (true) or ACTION_VIEW (false) in shareFile. It is read only later, when
     * onGranted reaches shareFile, so it must be set before the permission request.
     */
    public boolean shareRequested;
    //current status of the screen record service.
    public boolean isScreenRecording = false;

    /**
     * Position of the first list item. The signature is stored and drawn right after this item.
     */
    public static final int FIRST_ITEM_INDEX = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result_giveaway, container, false);

        ButterKnife.bind(this, view);
        view.setOnApplyWindowInsetsListener(new WindowInsetsListener(this, 1));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Initializing google review manager for ratings.
        reviewManager = ReviewManagerFactory.create(activity);
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new GiveawayFinishEventModel());
        //marks that a giveaway has been made.
        AppPrefs.markGiveawayMade(activity);
        //data transferred from previous fragment as a serializable object.
        if (getArguments() != null && getArguments().getSerializable("KEY_RESULT") != null) {
            ResultGiveawayModel model = (ResultGiveawayModel) getArguments().getSerializable("KEY_RESULT");
            PostResponseModel postResponseModel = (PostResponseModel) getArguments().getSerializable("KEY_POST_MODEL");
            if (model != null) {
                model.setPostResponseModel(postResponseModel);

                hideLoading();

                //getting the repository
                GiveawayRepository giveawayRepository = new GiveawayRepository(activity.getApplication());


                //gets the current date
                Date todayDate = Calendar.getInstance().getTime();
                String todayDateString = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(todayDate);

                //Creating a GiveawayRecord object with all the required fields to create a giveaway.
                GiveawayRecord giveawayRecord = new GiveawayRecord();
                //day this object is created effectively
                giveawayRecord.postDate = todayDate.getTime();
                //Formatted date
                giveawayRecord.formattedDate = todayDateString;
                //name of the original post
                giveawayRecord.postDescription = postResponseModel.getTitle();
                //lock status of the giveaway, all giveaways are locked by default
                giveawayRecord.isUnlocked = false;
                //url of the instagram post
                giveawayRecord.postUrl = postResponseModel.getPostUrl();
                //name of the giveaway
                giveawayRecord.postGiveawayTitle = model.getGiveawayRuleModel().getGiveawayName();
                //short code of instagram post
                giveawayRecord.postShortCode = postResponseModel.getShortCode();
                //owner of the post
                giveawayRecord.postUsername = postResponseModel.getAuthorName();

                //thumbnail url for original post
                String imageUrl = postResponseModel.getThumbnailUrl();

                //calling the GiveawayScreenshotCallback that will save the giveaway to the database after
                //loading the image.
                loadImage(new GiveawayScreenshotCallback(this, giveawayRecord, giveawayRepository, model), imageUrl);

                //creating a object list that will contain winners and reserve winners. This will be used in the recycler.
                List<Object> objectList = new ArrayList<>();
                //adding name of the list if winners exist.
                if (model.getWinnerList() != null && model.getWinnerList().size() > 0) {
                    // Rows are laid out as title, winners, title, reserves. For example, 2 winners
                    // and 1 reserve give 5 rows; a list that is null or empty adds neither its
                    // title nor its rows.
                    objectList.add(activity.getString(R.string.during_giveaway_winners_title));
                    objectList.addAll(model.getWinnerList());
                }
                //adding name of the list if reserve winners exist.
                if (model.getReserveWinnerList() != null && model.getReserveWinnerList().size() > 0) {
                    objectList.add(activity.getString(R.string.during_giveaway_reserve_winners_title));
                    objectList.addAll(model.getReserveWinnerList());
                }

                int winnerCount = model.getWinnerList() != null ? model.getWinnerList().size() : 0;
                int reserveWinnerCount = model.getReserveWinnerList() != null ? model.getReserveWinnerList().size() : 0;

                //creating the adapter for the winner list.
                GiveawayWinnerAdapter adapter = new GiveawayWinnerAdapter(activity, objectList,
                        postResponseModel, winnerCount, reserveWinnerCount, true);
                //setting fixed size to true since the layout size does not change.
                rcyResult.setHasFixedSize(true);
                rcyResult.setLayoutManager(new LinearLayoutManager(activity));
                //adding the adapter to the recycler after this point, items will be added to the list.
                rcyResult.setAdapter(adapter);


                FirebaseManager firebaseManager = FirebaseManager.instance;
                //logs the event when unwanted word rules are used.
                if (model.getGiveawayRuleModel() != null) {
                    if (model.getGiveawayRuleModel().getBlockedTextList() != null
                            && model.getGiveawayRuleModel().getBlockedTextList().size() > 0) {
                        firebaseManager.logEvent(activity, "unwanted_word_used", null, null);
                    }
                    //logs the event when keyword rules are used.
                    if (model.getGiveawayRuleModel().getKeywordList() != null
                            && model.getGiveawayRuleModel().getKeywordList().size() > 0) {
                        firebaseManager.logEvent(activity, "filter_keyword_used", null, null);
                    }
                    //logs the event when minimum hashtag rules are used.
                    if (model.getGiveawayRuleModel().getMinimumHashtagCount() > 0) {
                        firebaseManager.logEvent(activity, "minimum_hashtag_used", null, null);
                    }
                    //logs the event when minimum mention rules are used.
                    if (model.getGiveawayRuleModel().getMinimumMentionCount() > 0) {
                        firebaseManager.logEvent(activity, "minimum_mention_used", null, null);
                    }
                }

            }

        }

        // On newer Android versions getRunningServices reports only this app's own services. That
        // is enough here, since only ScreenRecordService is looked for.
        final ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        boolean serviceRunning = false;
        for (ActivityManager.RunningServiceInfo serviceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (ScreenRecordService.class.getName().equals(serviceInfo.service.getClassName())) {
                serviceRunning = true;
                break;
            }
        }
        // Both branches wait 1000 ms before running ScreenRecordTask. Only the mode argument
        // differs: 0 when the service is found, 1 when it is not.
        if (serviceRunning) {
            isScreenRecording = true;
            AppUtils.runDelayed(1000L, new ScreenRecordTask(this, 0));
        } else {
            AppUtils.runDelayed(1000L, new ScreenRecordTask(this, 1));
        }
    }

    @OnClick(R.id.result_giveaway_btn)
    public void onFinishGiveawayClicked() {
        final String title = activity.getString(R.string.result_finish_giveaway);
        final String cancel = activity.getString(R.string.cancel);
        final String message = activity.getString(R.string.message_finish_giveaway);
        final String topTitle = activity.getString(R.string.info);
        //shows a dialog to warn users about leaving the result page
        DialogUtils.showAlert(activity, topTitle, message, title, cancel, new DialogActionTask(this, 1), DialogListener.INSTANCE);

    }

    /**
     * Using Event Bus to get the latest status of screen recording. If the video was successfully saved,
     * a snack bar is shown that says screen recording has finished and allows the user to open the video
     * in an user specified video app.
     * IF screen recording have failed or cancelled or anything else, this will have an empty message and thus
     * skipped by the if filter.
     *
     * @param event StringHolder with the message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringHolder event) {
        if (!TextUtils.isEmpty(event.value)) {
            Snackbar snackbar = Snackbar.make(viewParent, getString(R.string.screen_recording_completed), Snackbar.LENGTH_LONG);
            snackbar.setAction(getString(R.string.screen_recording_open), new SnackbarActionTask(this, event));
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.white));

            View snackbarView = snackbar.getView();

            int navBarHeight = AppUtils.getNavigationBarHeight(activity);

            // When a navigation bar is present, the snackbar moves to the top and is pushed down
            // by the bar's height. With a height of 0 it keeps its default position.
            if (navBarHeight > 0) {
                // This cast needs the snackbar view to carry FrameLayout.LayoutParams, which
                // depends on the parent Snackbar.make attached it to.
                FrameLayout.LayoutParams params =
                        (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                params.gravity = Gravity.TOP;
                params.topMargin = navBarHeight;
                snackbarView.setLayoutParams(params);
            }

            snackbar.show();
        }
    }

    @OnClick(R.id.result_giveaway_imb_screenshot)
    public void onTakeScreenShotClicked() {
        // Cleared before the permission request because onGranted ends in shareFile, which reads
        // this flag.
        shareRequested = false;

        FirebaseManager.instance.logEvent(activity, "ScreenshotByPressingButton", null, null);
        // After the first successful capture the saved file is reused and the list is not captured
        // again.
        if (screenshotFile != null) {
            shareFile(screenshotFile);
        } else {
            // The capture itself runs from onGranted, once storage access is confirmed.
            StoragePermission.requestStoragePermission(activity, this);
        }
    }

    @OnClick(R.id.result_giveaway_imb_share)
    public void onShareScreenShotClicked() {
        shareRequested = true;

        FirebaseManager.instance.logEvent(activity, "SharePressed", null, null);
        if (screenshotFile != null) {
            shareFile(screenshotFile);
        } else {
            StoragePermission.requestStoragePermission(activity, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseManager.instance.logScreenView(activity, "ResultPage");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Renders every adapter item, not only the visible rows, into one tall bitmap. The order is
     * item 0, then the signature, then items 1 to n-1, over a stretched gradient. Returns null
     * when the list has no adapter.
     */
    public final Bitmap captureRecyclerView(@NonNull RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            int size = adapter.getItemCount();
            // Reset the height that will hold all items
            totalHeight = 0;
            Paint paint = new Paint();

            // Use an eighth of the available memory (in kilobytes) for the cache
            final int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
            // With a 256 MB heap, maxKb is 262144 and cacheSize is 32768.
            final int cacheSize = maxKb / 8;
            LruCache<String, Bitmap> lruCache = new LruCache<>(cacheSize);

            //capturing the bitmaps inside the recycler into an lru cache
            for (int i = 0; i < size; i++) {
                // Each position gets a fresh holder bound off-screen, so rows scrolled out of view
                // are captured too.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                // The width is fixed to the list width and the height is left unspecified, so each
                // row takes its full natural height instead of being clipped.
                holder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());

                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();

                totalHeight += holder.itemView.getMeasuredHeight();

                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    // the signature takes key 1, so every item after the first is stored one key up
                    lruCache.put(String.valueOf(i == FIRST_ITEM_INDEX ? i : i + 1), drawingCache);
                }

                if (i == FIRST_ITEM_INDEX) {
                    // the signature is drawn right below the first item
                    viewSignature.setDrawingCacheEnabled(true);
                    viewSignature.buildDrawingCache();

                    // viewSignature is not measured here; its current on-screen measurement is
                    // used. It must already be laid out, or its height and drawing cache come out
                    // empty.
                    totalHeight += viewSignature.getMeasuredHeight();

                    drawingCache = viewSignature.getDrawingCache();
                    if (drawingCache != null) {
                        lruCache.put(String.valueOf(i + 1), drawingCache);
                    }
                }
            }

            // ARGB_8888 uses 4 bytes per pixel. A 1080 px wide list that is 5000 px tall needs
            // about 21.6 MB.
            Bitmap bigBitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);

            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_gradient_bg);
            // The gradient is stretched to the exact canvas size so it covers the whole image
            // behind the rows.
            bitmap = Bitmap.createScaledBitmap(bitmap, recyclerView.getMeasuredWidth(), totalHeight, false);
            bigCanvas.drawBitmap(bitmap, 0f, 0f, paint);

            // Running top offset. Each bitmap is drawn directly under the previous one, so the
            // final value equals totalHeight.
            int iHeight = 0;

            // Draw each list item. Note that i goes up to size+1 because of the signature
            // stored after the first item.
            for (int i = 0; i < size + 1; i++) {
                // Keys are read back in order from 0 to size. With 3 items, key 0 is item 0, key 1
                // is the signature, and keys 2 and 3 are items 1 and 2.
                Bitmap drawingCache = lruCache.get(String.valueOf(i));
                bigCanvas.drawBitmap(drawingCache, 0f, iHeight, paint);
                iHeight += drawingCache.getHeight();
                // Each bitmap is recycled right after drawing, the signature's drawing cache
                // included. None of them may be used after this method returns.
                drawingCache.recycle();
            }
            return bigBitmap;
        }
        return null;
    }

    /**
     * From Android 11 the file goes to the app cache dir and is published through MediaStore in
     * onGranted. Before that it is written straight into the shared Pictures/Rafi folder.
     */
    public final File createScreenshotFile() throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // use cache dir
            File savedir = activity.getCacheDir();
            // createTempFile adds a random part to the name, so two captures in the same minute
            // get different files.
            return File.createTempFile(dateFormat.format(new Date()), ".jpg", savedir);
        } else {
            // use public/shared storage

            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Rafi/");
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdir();
            }

            return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Rafi/" + dateFormat.format(new Date()) + ".jpg");
        }
    }

    @Override
    public void onGranted() {
        try {
            // The drawing cache is enabled only for the capture and switched off again right after
            // it.
            rcyResult.setDrawingCacheEnabled(true);
            Bitmap screenshot = captureRecyclerView(rcyResult);
            rcyResult.setDrawingCacheEnabled(false);

            rcyResult.getAdapter().notifyDataSetChanged();

            final File imageFile = createScreenshotFile();
            FileOutputStream fos = new FileOutputStream(imageFile);
            // The JPEG is saved at quality 100. The stream is flushed and closed before the file
            // is copied, scanned or shared, so those steps see the complete image.
            screenshot.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // Android 11 and up copies the cache file into MediaStore. Older versions ask the
            // media scanner to index the file already in Pictures/Rafi.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                copyToMediaStore(imageFile);
            } else {
                Intent media = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                media.setData(Uri.fromFile(imageFile));
                activity.sendBroadcast(media);
            }

            // The URI handed out always points to imageFile itself, not to the MediaStore copy.
            shareFile(imageFile);
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    /**
     * Publishes a copy under Pictures/Rafi in shared storage. IS_PENDING stays 1 while the bytes
     * are written, so other apps never see a half-written image, and is set to 0 at the end.
     */
    public final void copyToMediaStore(File imageFile) {
        String name = imageFile.getName();

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Rafi");
        values.put(MediaStore.Images.Media.TITLE, name);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds. For example, a time of
        // 1,000,000 ms gives 1000 for DATE_ADDED.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);

        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);

        //here writing the file.
        try {
            ParcelFileDescriptor pfd = activity.getContentResolver().openFileDescriptor(uri, "w");
            FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
            FileInputStream fis = new FileInputStream(imageFile);
            int bytesRead;
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            while ((bytesRead = fis.read(buf)) > 0) {
                fos.write(buf, 0, bytesRead);
            }
            fos.close();
            fis.close();
            pfd.close();

            // Only IS_PENDING is sent in the update, so the other columns keep the values set at
            // insert.
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            activity.getContentResolver().update(uri, values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Remembers the file for later button taps, then opens it in a viewer or a share sheet
     * depending on shareRequested.
     */
    public final void shareFile(File file) {
        screenshotFile = file;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The authority must match the FileProvider declared for this app. Its paths must cover
        // both the cache dir and Pictures/Rafi, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
        intent.setDataAndType(uri, "image/*");
        // The read grant lets the chosen viewer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (shareRequested) {
            final Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(share, "Share File"));
        } else {
            startActivity(Intent.createChooser(intent, ""));
        }
    }

    /**
     * The loaded image reaches the callback through ResultImageTarget.
     */
    public final void loadImage(@NonNull BitmapCallback callback, @NonNull String url) {
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .override(500, 500)
                .into(new ResultImageTarget(callback));
    }


    @Override
    public void showRationale() {
        // The request code 1001 must stay in step with the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
    }

    @Override
    public void onFirstLaunch() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
    }

    @Override
    public void onDenied() {
        DialogUtils.showPermissionDialog(activity, new DialogActionTask(this, 0), null);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a granted WRITE_EXTERNAL_STORAGE triggers onGranted. A denial here does nothing.
        if (requestCode == 1001) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int result = grantResults[i];
                if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && result == PackageManager.PERMISSION_GRANTED) {
                    onGranted();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to pictures/filename under the app files dir. It
     * returns the directory path, not the file path, so the caller joins it with filename. A
     * failed write is only logged, and the same path is still returned.
     */
    public static String saveBitmapToFile(ResultGiveawayFragment resultGiveawayFragment, Bitmap bitmap, String filename) {
        File directory = new File(resultGiveawayFragment.activity.getFilesDir() + File.separator + "pictures" + File.separator);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // An existing file with this name is overwritten.
        File newFile = new File(directory, filename);

        FileOutputStream fos = null;
        try {
            try {
                fos = new FileOutputStream(newFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return directory.getAbsolutePath();
    }

    /**
     * The list of winners is converted into multiple winner objects, and each one is saved after
     * its profile picture has been loaded.
     * @param resultGiveawayFragment fragment used to load the profile pictures
     * @param giveawayRepository repository the winners are saved to
     * @param model result holding the winners and reserve winners
     * @param roomId id of the saved giveaway the winners belong to
     */
    public static void onGiveawaySaved(ResultGiveawayFragment resultGiveawayFragment, GiveawayRepository giveawayRepository, ResultGiveawayModel model, long roomId) {
        {
            // Winners and reserves are stored the same way. isAlternateWinner tells them apart,
            // and postId links each row to the saved giveaway roomId.
            for (NodeModel nodeModel : model.getWinnerList()) {
                Winner winner = new Winner();
                winner.winnerRank = nodeModel.getRank();
                winner.isAlternateWinner = false;
                winner.winnerComment = nodeModel.getText();
                winner.winnerUsername = nodeModel.getOwner().getUsername();
                winner.postId = roomId;
                String imageUrl = nodeModel.getOwner().getProfilePicUrl();
                resultGiveawayFragment.loadImage(new GiveawayModelScreenshotCallback(resultGiveawayFragment, winner, giveawayRepository), imageUrl);
            }

            for (NodeModel nodeModel : model.getReserveWinnerList()) {
                Winner winner = new Winner();
                winner.winnerRank = nodeModel.getRank();
                winner.isAlternateWinner = true;
                winner.winnerComment = nodeModel.getText();
                winner.winnerUsername = nodeModel.getOwner().getUsername();
                winner.postId = roomId;
                String imageUrl = nodeModel.getOwner().getProfilePicUrl();
                resultGiveawayFragment.loadImage(new GiveawayModelScreenshotCallback(resultGiveawayFragment, winner, giveawayRepository), imageUrl);
            }
        }
    }

}
