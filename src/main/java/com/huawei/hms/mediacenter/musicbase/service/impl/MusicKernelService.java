/*
 * A KernelService that holds a ServiceCenter and a SystemService, both supplied through its
 * Builder. The constructor is private, so Builder.build is the only way to create one. Because the
 * fields are final, each instance keeps the references it was built with.
 */
package com.huawei.hms.mediacenter.musicbase.service.impl;

import com.huawei.hms.mediacenter.musicbase.service.KernelService;
import com.huawei.hms.mediacenter.musicbase.service.ServiceCenter;
import com.huawei.hms.mediacenter.musicbase.system.SystemService;

public class MusicKernelService implements KernelService {
    public static final String TAG = "MusicKernelService";
    public final ServiceCenter serviceCenter;
    public final SystemService systemService;

    /**
     * Copies the builder's current values. Later setter calls on the same builder do not change an
     * instance that was already built.
     */
    private MusicKernelService(Builder builder) {
        this.systemService = builder.mSystemService;
        this.serviceCenter = builder.mServiceCenter;
    }

    /**
     * Does nothing here, so calling start has no effect on this implementation.
     */
    @Override // com.huawei.hms.mediacenter.musicbase.service.KernelService
    public void start() {
    }

    @Override // com.huawei.hms.mediacenter.musicbase.service.KernelService
    public ServiceCenter getServiceCenter() {
        return this.serviceCenter;
    }

    @Override // com.huawei.hms.mediacenter.musicbase.service.KernelService
    public SystemService getSystemService() {
        return this.systemService;
    }

    /**
     * Any setter that is not called leaves its field null, and the matching getter on the built
     * service then returns null.
     */
    public static class Builder {
        public ServiceCenter mServiceCenter;
        public SystemService mSystemService;

        public Builder setSystemService(SystemService systemService) {
            this.mSystemService = systemService;
            return this;
        }

        public Builder setServiceCenter(ServiceCenter serviceCenter) {
            this.mServiceCenter = serviceCenter;
            return this;
        }

        /**
         * Each call creates a new instance from whatever the builder holds at that moment.
         */
        public KernelService build() {
            return new MusicKernelService(this);
        }
    }
}
