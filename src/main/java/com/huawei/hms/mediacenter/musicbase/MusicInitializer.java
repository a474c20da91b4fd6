/*
 * Sets up the music base layer through a single MusicInitializer instance: an inited flag, service
 * registration, Glide component registration and starting the kernel service. The kernel service
 * is held in a nested holder singleton. It is built from a MusicKernelService.Builder wired to a
 * MusicServiceCenter and a SystemServiceImpl, so it is created through getKernelService, which
 * both start and getServiceCenter call. init relies on Environment's application context, which
 * the sound-effect service and Glide both use.
 */
package com.huawei.hms.mediacenter.musicbase;

import android.app.Application;

import app.logging.LogManager;

import com.bumptech.glide.Glide;

import com.huawei.hms.common.components.singleton.Singleton;
import com.huawei.hms.common.system.Environment;
import com.huawei.hms.mediacenter.ServiceRegister;
import com.huawei.hms.mediacenter.musicbase.playback.MediaControllerAdapter;
import com.huawei.hms.mediacenter.musicbase.service.KernelService;
import com.huawei.hms.mediacenter.musicbase.service.ServiceCenter;
import com.huawei.hms.mediacenter.musicbase.service.impl.MusicKernelService;
import com.huawei.hms.mediacenter.musicbase.service.impl.MusicServiceCenter;
import com.huawei.hms.mediacenter.musicbase.system.SystemServiceImpl;
import com.huawei.hms.mediacenter.playback.controller.kernel.KernelMediaController;
import com.huawei.hms.mediacenter.utils.glide.MusicBaseGlideModule;
import com.huawei.hms.soundeffect.manager.SoundEffectServiceImpl;
import com.huawei.hms.soundeffectapi.soundeffect.SoundEffectService;

public class MusicInitializer
{
    public static final String TAG = "MusicInitializer";

    /**
     * Every getInstance call goes through this Singleton, whose create method supplies the
     * instance.
     */
    public static final Singleton<MusicInitializer> INSTANCE = new Singleton<MusicInitializer>()
    {
        @Override
        public MusicInitializer create()
        {
            return new MusicInitializer();
        }
    };

    /**
     * Only onCreate sets it, and only onCreate reads it.
     */
    public volatile boolean inited;

    public static MusicInitializer getInstance()
    {
        return INSTANCE.get();
    }

    private static class KernelServiceHolder
    {
        public static final Singleton<KernelServiceHolder> INSTANCE = new Singleton<KernelServiceHolder>()
        {
            @Override
            public KernelServiceHolder create()
            {
                return new KernelServiceHolder();
            }
        };

        public KernelService kernelService;

        public KernelServiceHolder()
        {
            // Passing null makes initKernelService use a fresh default builder.
            this.kernelService = initKernelService(null);
        }

        public static ServiceCenter createServiceCenter()
        {
            return new MusicServiceCenter();
        }

        /**
         * A caller-given builder is filled with the service center and system service before
         * build, so any such values it already held are replaced.
         */
        public static KernelService initKernelService(MusicKernelService.Builder builderInput)
        {
            MusicKernelService.Builder builder = builderInput;
            if (builder == null)
            {
                builder = new MusicKernelService.Builder();
            }
            return builder.setServiceCenter(createServiceCenter()).setSystemService(new SystemServiceImpl()).build();
        }
    }

    public KernelService getKernelService()
    {
        // The kernel service is built in the holder's constructor when the holder Singleton
        // creates its instance.
        return KernelServiceHolder.INSTANCE.get().kernelService;
    }

    @Deprecated
    public ServiceCenter getServiceCenter()
    {
        return getKernelService().getServiceCenter();
    }

    public MusicInitializer()
    {
    }

    public void onCreate(Application application)
    {
        LogManager.info(TAG, "onCreate: ");
        // A repeated call returns early. Apart from the flag, this method does nothing, and the
        // application argument is not read.
        if (inited)
        {
            return;
        }
        inited = true;
    }

    public void init()
    {
        LogManager.info(TAG, "init: ");
        // KernelMediaController is registered as the MediaControllerAdapter implementation.
        ServiceRegister.registerService(MediaControllerAdapter.class, new KernelMediaController());
        SoundEffectService soundEffectService = new SoundEffectServiceImpl();
        // The sound-effect service is registered before its init call.
        ServiceRegister.registerService(SoundEffectService.class, soundEffectService);
        soundEffectService.init(Environment.getApplicationContext());
        Glide glide = Glide.get(Environment.getApplicationContext());
        // The project's Glide module components are added to the app-wide Glide instance and its
        // registry.
        new MusicBaseGlideModule().registerComponents(Environment.getApplicationContext(), glide, glide.getRegistry());
    }

    public void init(MusicKernelService.Builder builder)
    {
        LogManager.info(TAG, "init: ");
    }

    public void start()
    {
        LogManager.info(TAG, "start: ");
        // The first call here builds the kernel service if getKernelService has not yet been
        // called.
        getKernelService().start();
    }

}
