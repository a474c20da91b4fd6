package com.huawei.libcore.io;

import java.io.File;

/**
 * Stand-in for the device framework's external-storage File. Off that OS it is a plain java.io.File.
 */
public class ExternalStorageFile extends File {
    public ExternalStorageFile(String pathname) {
        super(pathname);
    }
}
