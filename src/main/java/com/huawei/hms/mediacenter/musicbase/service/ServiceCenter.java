/*
 * Declares no methods. MusicServiceCenter implements it, and KernelService.getServiceCenter
 * returns it.
 */
package com.huawei.hms.mediacenter.musicbase.service;

public interface ServiceCenter {
}
