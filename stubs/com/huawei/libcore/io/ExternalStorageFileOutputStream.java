package com.huawei.libcore.io;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Stand-in for the device framework's external-storage FileOutputStream. Off that OS it is a plain
 * java.io.FileOutputStream.
 */
public class ExternalStorageFileOutputStream extends FileOutputStream {
    public ExternalStorageFileOutputStream(String pathname) throws FileNotFoundException {
        super(pathname);
    }
}
