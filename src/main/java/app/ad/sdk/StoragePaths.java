/*
 * The static initializer reads the public pictures directory and the DCIM camera and album paths
 * on external storage when the class is first initialized, holding them only in local variables.
 */
package app.ad.sdk;

import android.os.Environment;

import java.io.File;

/**
 * 存储路径类：类加载时计算图片、相机和相册目录路径
 */
public class StoragePaths {
    /**
     * DEFAULT_MODE is a compile-time constant, so it is inlined where it is used, and reading it
     * does not run the static initializer.
     */
    public static final int DEFAULT_MODE = 0;

    static {
        String storagePath = "" + Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);

        String SYSTEM_STORE_CAMERA = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + "DCIM" + File.separator + "Camera";
        String SYSTEM_STORE_ALBUM = Environment.getExternalStorageDirectory() + File.separator + "DCIM";
        String SYSTEM_STORE_ALBUM2 = Environment.getExternalStorageDirectory() + File.separator + "相机";
    }
}
