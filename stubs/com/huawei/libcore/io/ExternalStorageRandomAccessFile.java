package com.huawei.libcore.io;

import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

/**
 * Stand-in for the device framework's external-storage RandomAccessFile. Off that OS it is a plain
 * java.io.RandomAccessFile.
 */
public class ExternalStorageRandomAccessFile extends RandomAccessFile {
    public ExternalStorageRandomAccessFile(String pathname, String mode) throws FileNotFoundException {
        super(pathname, mode);
    }
}
