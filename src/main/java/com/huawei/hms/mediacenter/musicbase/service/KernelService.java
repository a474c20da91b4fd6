/*
 * Gives access to the service center and the system service, and declares a start hook for
 * implementations.
 */
package com.huawei.hms.mediacenter.musicbase.service;

import com.huawei.hms.mediacenter.musicbase.system.SystemService;

public interface KernelService {
    ServiceCenter getServiceCenter();

    SystemService getSystemService();

    void start();
}
