package com.huawei.hms.common.components.security;

import com.huawei.hms.common.system.COMException;

import java.io.File;
import java.io.IOException;

/**
 * Reads an AES/OFB file as written by EncodeProcessor: 2048-byte blocks, each encrypted on its
 * own with the same key and IV (the last one may be shorter), so each is decrypted alone.
 * Mode "buffer" reads a file that a download is still writing and waits on the DownloadPosition;
 * "buffered" (a complete cache file) and "download" (a downloaded song) read the file as it is.
 */
public class FileMediaDataSource extends CommonMediaDataSource {
    public static final String MODE_BUFFER = "buffer";

    private static final int BLOCK_SIZE = 2048;

    private final byte[] mIv;

    private final String mKey;

    private final DownloadPosition mDownloadPosition;

    private final String mMode;

    private StreamSecurity.StreamEncrypter mEncrypter;

    private long mCachedBlockStart = -1;

    private byte[] mCachedBlock;

    public FileMediaDataSource(File file, byte[] iv, String key, DownloadPosition downloadPosition, String mode)
            throws IOException {
        super(file);
        mIv = iv == null ? null : iv.clone();
        mKey = key;
        mDownloadPosition = downloadPosition;
        mMode = mode;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        if (size <= 0) {
            return 0;
        }
        long end = readableEnd(position);
        if (position < 0 || position >= end) {
            return -1;
        }
        int toRead = (int) Math.min(size, end - position);
        synchronized (mLock) {
            int done = 0;
            while (done < toRead && !mClosed.get()) {
                long pos = position + done;
                long blockStart = pos - pos % BLOCK_SIZE;
                byte[] plain = decryptBlock(blockStart, (int) Math.min(BLOCK_SIZE, end - blockStart));
                int count = Math.min(toRead - done, plain.length - (int) (pos - blockStart));
                if (count <= 0) {
                    break;
                }
                System.arraycopy(plain, (int) (pos - blockStart), buffer, offset + done, count);
                done += count;
            }
            return done > 0 ? done : -1;
        }
    }

    @Override
    protected long readableEnd(long position) throws IOException {
        if (MODE_BUFFER.equals(mMode)) {
            return waitForDownload(mDownloadPosition, position);
        }
        return fileLength();
    }

    @Override
    protected boolean isComplete() {
        return !MODE_BUFFER.equals(mMode) || mDownloadPosition == null || !mDownloadPosition.isDownloading();
    }

    /**
     * Decrypts up to length bytes of the block at blockStart. The last block is kept, as long as
     * it is not shorter than asked, since players read small pieces in a row.
     */
    private byte[] decryptBlock(long blockStart, int length) throws IOException {
        if (mCachedBlock != null && mCachedBlockStart == blockStart && mCachedBlock.length >= length) {
            return mCachedBlock;
        }
        byte[] block = new byte[length];
        mRandomAccessFile.seek(blockStart);
        int read = 0;
        while (read < length) {
            int count = mRandomAccessFile.read(block, read, length - read);
            if (count < 0) {
                break;
            }
            read += count;
        }
        if (read < length) {
            byte[] shorter = new byte[read];
            System.arraycopy(block, 0, shorter, 0, read);
            block = shorter;
        }
        try {
            if (mEncrypter == null) {
                mEncrypter = StreamSecurity.buildEncrypt(mKey);
            }
            byte[] plain = mEncrypter.decrypt(block, mIv);
            mCachedBlockStart = blockStart;
            mCachedBlock = plain;
            return plain;
        } catch (COMException | RuntimeException e) {
            throw new IOException("decrypt failed", e);
        }
    }
}
