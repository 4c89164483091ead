/*
 * Lazily creates one shared VideoCache, backed by a FileStore in the video cache directory. The
 * FileStore gets a StorageSize of 1024*1024*200 bytes, a name generator, default headers, and a
 * metadata cache chosen by play type.
 */
package com.kwai.network.core;

import android.content.Context;

import java.io.File;

public class VideoCacheManager {

    /**
     * 单例，通过双重检查锁创建
     */
    public static volatile VideoCache instance;
    /**
     * Double-checked locking on the volatile field. Only the first call's requestMethod and
     * playType take effect; later calls get that instance whatever they pass.
     */
    public static VideoCache getInstance(Context context,int requestMethod,int playType) {
        if (instance == null) {
            synchronized (VideoCacheManager.class) {
                if (instance == null) {
                    instance = createInstance(context,requestMethod,playType);
                }
            }
        }
        return instance;
    }

    public static VideoCache createInstance(Context context,int requestMethod,int playType) {
        File diskCache = SdkUtils.getVideoCacheDir(context);
        new StorageSize(1024L * 1024 * 512);// 512m，创建后未使用
        NameGenerator nameGenerator = new NameGenerator();
        DefaultHeaderInjector headerInjector = new DefaultHeaderInjector();


        StorageSize cacheSize2 = new StorageSize(1024 * 1024 * 200); // 200m

        // playType 为 1 时使用内存中的 metadata 缓存，否则使用磁盘
        AdFactory sourceInfoCache = (playType == 1) ? new MemoryMetadataCache() : new DiskMetadataCache(context);
        FileStore cacheEngine = new FileStore(diskCache, nameGenerator, cacheSize2, sourceInfoCache, headerInjector, requestMethod, playType);

        return new VideoCache(cacheEngine);
    }

    public static VideoCache getDefault(Context context) {
        // Uses requestMethod 1 when OkHttp is available and 0 otherwise, with playType 0, so the
        // disk metadata cache is chosen if this call creates the instance.
        int requestMethod = SdkUtils.isOkHttpAvailable() ? 1 : 0;
        return getInstance(context, requestMethod, 0);

    }

}
