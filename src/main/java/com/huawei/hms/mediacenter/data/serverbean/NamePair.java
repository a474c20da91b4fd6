package com.huawei.hms.mediacenter.data.serverbean;

/**
 * Server name pair (album, artist and quality pairs of SongInfo/AudioBookInfo). Only the type is
 * used in the tree; its contents are not read.
 */
public class NamePair {
}
