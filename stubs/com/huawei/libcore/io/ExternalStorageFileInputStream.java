package com.huawei.libcore.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Stand-in for the device framework's external-storage FileInputStream. Off that OS it is a plain
 * java.io.FileInputStream.
 */
public class ExternalStorageFileInputStream extends FileInputStream {
    public ExternalStorageFileInputStream(String pathname) throws FileNotFoundException {
        super(pathname);
    }

    public ExternalStorageFileInputStream(File file) throws FileNotFoundException {
        super(file);
    }
}
