/*
 * Shows the winners of one stored giveaway and can export the list as a JPEG. onCreate reads the
 * GiveawayRecord from the intent extra, queries its PostWithWinners on the io scheduler and
 * delivers them to a HistoryDetailObserver on the main thread. The screenshot button asks
 * StoragePermission for access; once granted, through its callback or through
 * onRequestPermissionsResult, onGranted renders the recycler to a bitmap, writes it to a file,
 * makes it visible to the gallery and opens a chooser to view it. On Android 11 and later the file
 * goes to the cache directory and is copied into MediaStore; earlier versions write it straight
 * into public Pictures.
 */
package com.priverex.giveaway.ui.main.history;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.GiveawayHistoryDetailCallback;

import com.priverex.giveaway.R;
import com.priverex.giveaway.db.GiveawayRecord;
import com.priverex.giveaway.db.GiveawayRepository;

import dialogs.BackPressDialogListener;

import com.priverex.giveaway.db.PostWithWinners;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import observers.HistoryDetailObserver;

import androidx.core.app.ActivityCompat;

import app.main.AppUtils;
import app.main.DialogUtils;
import app.main.FirebaseManager;
import app.main.StoragePermission;

public class GiveawayHistoryDetailActivity extends AppCompatActivity
        implements StoragePermission.PermissionCallback, GiveawayHistoryDetailCallback {

  public static final int RESULT_NONE = 0;

  @BindView(R.id.giveaway_history_detail_rcy)
  public RecyclerView rcyDetail;

  @BindView(R.id.result_giveaway_signature)
  public View viewSignature;

  @BindView(R.id.activity_giveaway_history_detail_signature)
  public ImageView imgSignature;

  @BindView(R.id.giveaway_history_detail_txt_title)
  public TextView txtTitle;

  @OnClick
  public void onClickBack() {
    super.onBackPressed();
  }

  @OnClick
  public void onTakeScreenShotClicked() {
    // This activity is passed both as the context and as the PermissionCallback whose methods
    // below handle the outcome.
    StoragePermission.requestStoragePermission(this, this);
  }

  /**
   * HH is a 24-hour clock, so each minute of a day gets its own name. The format is used only on
   * the main thread.
   */
  public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd-HH:mm", Locale.getDefault());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_giveaway_history_detail);
    ButterKnife.bind(this);

    // A missing extra yields null; then no query runs and the list stays empty.
    GiveawayRecord model = (GiveawayRecord) getIntent().getSerializableExtra("KEY_POST_HISTORY_MODEL");
    if (AppUtils.hasResource(this, R.drawable.ic_gradient_bg)) {
      imgSignature.setBackgroundResource(R.drawable.ic_gradient_bg);
    }

    if (null != model) {
      GiveawayRepository database = new GiveawayRepository(getApplication());
      long id = model.postId;
      // Query the record on the background scheduler and deliver the result on the main thread.
      Single<List<PostWithWinners>> source = database.dao.getWinnersByPostId(id);
      Scheduler scheduler = Schedulers.io();
      Scheduler mainThread = AndroidSchedulers.mainThread();
      HistoryDetailObserver observer = new HistoryDetailObserver(this);
      source.subscribeOn(scheduler).observeOn(mainThread).subscribe(observer);
    }
  }

  @Override
  public void onGranted() {
    // Scrolling to the top and then posting the capture defers it until after the pending layout
    // pass, so the first rows are in place when drawn.
    rcyDetail.scrollToPosition(0);
    rcyDetail.post(new Runnable() {
      @Override
      public void run() {
        // Any failure from capture through sharing is caught and printed, so the screen stays as
        // it was.
        try {
          rcyDetail.setDrawingCacheEnabled(true);
          Bitmap bitmap = captureRecyclerView();
          rcyDetail.setDrawingCacheEnabled(false);
          File imageFile = createImageFile(GiveawayHistoryDetailActivity.this);
          FileOutputStream outputStream = new FileOutputStream(imageFile);
          // 100 is the highest JPEG quality, the least lossy setting.
          int quality = 100;
          bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
          outputStream.flush();
          outputStream.close();
          // From Android 11 (R) the file sits in app cache and is copied into MediaStore; before
          // that it is already in public Pictures and the scan broadcast makes the gallery index
          // it.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            saveImageToGallery(GiveawayHistoryDetailActivity.this, imageFile);
          } else {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(imageFile));
            sendBroadcast(intent);
          }

          shareImage(GiveawayHistoryDetailActivity.this, imageFile);
        } catch (Throwable ex) {
          ex.printStackTrace();
        }
      }
    });
  }

  public static void shareImage(GiveawayHistoryDetailActivity activity, File imageFile) {
    Intent shareIntent = new Intent();
    shareIntent.setAction(Intent.ACTION_VIEW);
    // The authority is the package name plus ".provider"; FileProvider throws unless a provider
    // with that authority is declared and its paths cover the file's location, cache or Pictures.
    Uri imageUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", imageFile);
    shareIntent.setDataAndType(imageUri, "image/*");
    // Without this grant the chosen viewer could not read the content URI.
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    activity.startActivity(Intent.createChooser(shareIntent, ""));
    if (activity.rcyDetail.getAdapter() != null) activity.rcyDetail.getAdapter().notifyDataSetChanged();
  }

  public static void saveImageToGallery(GiveawayHistoryDetailActivity activity, File imageFile) {
    String imageName = imageFile.getName();
    ContentValues values = new ContentValues();
    values.put(Images.Media.RELATIVE_PATH, "Pictures/Rafi");
    values.put(Images.Media.TITLE, imageName);
    values.put(Images.Media.DISPLAY_NAME, imageName);
    values.put(Images.Media.MIME_TYPE, "image/jpeg");
    // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, hence the division by 1000 on only
    // one of them.
    values.put(Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
    values.put(Images.Media.DATE_TAKEN, System.currentTimeMillis());
    // IS_PENDING 1 hides the new entry from other apps until the copy finishes and the flag is set
    // back to 0 below.
    values.put(Images.Media.IS_PENDING, 1);

    // VOLUME_EXTERNAL_PRIMARY and IS_PENDING need API 29; onGranted calls this only on API 30 and
    // later.
    Uri collection = Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
    Uri fileUri = activity.getContentResolver().insert(collection, values);

    try {
      ParcelFileDescriptor file = activity.getContentResolver().openFileDescriptor(fileUri, "w");
      FileOutputStream outputStream = new FileOutputStream(file.getFileDescriptor());
      FileInputStream inputStream = new FileInputStream(imageFile);
      // Copies in 8 KB chunks until read returns -1 at end of file.
      byte[] buffer = new byte[8192];
      int len;
      while ((len = inputStream.read(buffer)) > 0) {
        outputStream.write(buffer, 0, len);
      }

      outputStream.close();
      inputStream.close();
      file.close();

      values.clear();
      values.put(Images.Media.IS_PENDING, 0);
      values.put(Images.Media.IS_PENDING, 0);
      // Clearing values first means only IS_PENDING is written, which publishes the image.
      activity.getContentResolver().update(fileUri, values, null, null);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public static File createImageFile(GiveawayHistoryDetailActivity activity) throws IOException {
    File imageFile;

    // createTempFile appends a random number to the formatted time, so captures in the same minute
    // get distinct cache files; the older path is built from the formatted time plus .jpg alone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      File root = activity.getCacheDir();
      imageFile = File.createTempFile(activity.dateFormat.format(new Date()), ".jpg", root);
    } else {
      File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Rafi/");
      if (!mediaStorageDir.exists()) mediaStorageDir.mkdir();
      imageFile = new File(
              Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Rafi/" + activity.dateFormat.format(new Date()) + ".jpg");
    }

    return imageFile;
  }

  @Override
  public void showRationale() {
    // Both storage permissions are requested under code 1001, the code onRequestPermissionsResult
    // checks for.
    ActivityCompat.requestPermissions(this,
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
            1001);
  }

  @Override
  public void onFirstLaunch() {
    ActivityCompat.requestPermissions(this,
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
            1001);
  }

  @Override
  public void onDenied() {
    DialogUtils.showPermissionDialog(this, new BackPressDialogListener(this, 1), null);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode == 1001) {
      // Results are paired by index; onGranted runs only when WRITE_EXTERNAL_STORAGE is among them
      // and granted, so granting READ alone does nothing.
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
  public void onResume() {
    super.onResume();
    FirebaseManager.instance.logScreenView(this, "HistoryDetailPage");
  }

  public Bitmap captureRecyclerView() {
    // The width is fixed to the current one and the height left UNSPECIFIED, so the measured
    // height is not capped by the parent.
    rcyDetail.measure(
            View.MeasureSpec.makeMeasureSpec(rcyDetail.getWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

    Bitmap bitmap = Bitmap.createBitmap(rcyDetail.getWidth(), rcyDetail.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);

    // White fill first, since an ARGB_8888 bitmap starts transparent and JPEG has no alpha.
    canvas.drawColor(Color.WHITE);
    rcyDetail.draw(canvas);
    return bitmap;
  }
}
