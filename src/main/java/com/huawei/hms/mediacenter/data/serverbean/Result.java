package com.huawei.hms.mediacenter.data.serverbean;

/**
 * Result part of QueryResourceDetilsResp. Only the type is used in the tree; its contents are not
 * read.
 */
public class Result {
}
