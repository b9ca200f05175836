package listener;

/**
 * Marks the fragment that ScreenRecordDialog hands the storage permission request to.
 */
public interface StoragePermissionListener {
}
