package alarmtask;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import m.AppExecutor;

public final class SqliteAssetLoader {
    public AssetEntry[] entries;
    public final byte[] digest;
    public final Executor executor;
    public final LoaderCallback callback;
    public byte[] buffer;
    public boolean loaded = false;
    public final String assetName;
    public final File file;

    public SqliteAssetLoader(AssetManager mgr, AppExecutor executors, LoaderCallback callback, String assetName, File file) {
        this.executor = executors;
        this.callback = callback;
        this.assetName = assetName;
        this.file = file;
        int sdkInt = Build.VERSION.SDK_INT;
        byte[] versionDigest = null;
        // The digest depends on the SDK level: 24-25, 26, 27, 28-30 and 31-34 each share one; any
        // other level leaves it null.
        if (sdkInt <= 34) {
            switch (sdkInt) {
                case 24:
                case 25:
                    versionDigest = DigestConstants.FOR_API_24;
                    break;
                case 26:
                    versionDigest = DigestConstants.FOR_API_26;
                    break;
                case 27:
                    versionDigest = DigestConstants.FOR_API_27;
                    break;
                case 28:
                case 29:
                case 30:
                    versionDigest = DigestConstants.FOR_API_28;
                    break;
                case 31:
                case 32:
                case 33:
                case 34:
                    versionDigest = DigestConstants.FOR_API_31;
                    break;
                default:
                    break;
            }
        }
        this.digest = versionDigest;
    }

    public final FileInputStream openAssetStream(AssetManager manager, String assetName) throws IOException {
        FileInputStream fileInputStream;
        try {
            // Compressed assets cannot be opened as file descriptors, and that case is reported to
            // the callback. Every FileNotFoundException yields null, so callers must handle null;
            // other IOExceptions propagate.
            fileInputStream = manager.openFd(assetName).createInputStream();
        } catch (FileNotFoundException exception) {
            String str = exception.getMessage();
            if (str != null) {
                if (str.contains("compressed")) {
                    callback.onAssetCompressed();
                }
            }
            fileInputStream = null;
        }
        return fileInputStream;
    }

    public final void enqueue(int id, Serializable serializable) {
        // Runs on the executor as type 0, which passes id and value to callback.onResult.
        AlarmNotificationTask alarmNotificationTask = new AlarmNotificationTask(this, id, serializable, 0);
        this.executor.execute(alarmNotificationTask);
    }
}
