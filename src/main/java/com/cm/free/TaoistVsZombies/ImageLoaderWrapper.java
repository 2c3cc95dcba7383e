package com.cm.free.TaoistVsZombies;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class ImageLoaderWrapper {
    private static ImageLoaderWrapper instance;
    private static ImageLoaderEngine engine;

    private ImageLoaderWrapper(Context context) {
        ImageLoaderConfiguration.ImageLoaderConfigurationBuilder builder = new ImageLoaderConfiguration.ImageLoaderConfigurationBuilder(context);
        if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
            ImageLog.warn(ImageLoaderConfiguration.ImageLoaderConfigurationBuilder.WARNING_OVERLAP_EXECUTOR);
        }
        builder.threadPoolSize = 4;
        if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
            ImageLog.warn(ImageLoaderConfiguration.ImageLoaderConfigurationBuilder.WARNING_OVERLAP_EXECUTOR);
        }
        builder.threadPriority = 3;
        builder.denyCacheImageMultipleSizesInMemory = true;
        HashCodeNameGenerator memoryCache = new HashCodeNameGenerator();
        if (builder.memoryCacheSize != 0) {
            ImageLog.warn(ImageLoaderConfiguration.ImageLoaderConfigurationBuilder.WARNING_OVERLAP_MEMORY_CACHE);
        }
        builder.memoryCache = memoryCache;
        if (builder.diskCache != null) {
            ImageLog.warn(ImageLoaderConfiguration.ImageLoaderConfigurationBuilder.WARNING_OVERLAP_DISK_CACHE_PARAMS);
        }
        builder.diskCacheSize = 52428800L;
        Md5NameGenerator nameGenerator = new Md5NameGenerator();
        if (builder.diskCache != null) {
            ImageLog.warn(ImageLoaderConfiguration.ImageLoaderConfigurationBuilder.WARNING_OVERLAP_DISK_CACHE_NAME_GENERATOR);
        }
        builder.diskCacheFileNameGenerator = nameGenerator;
        QueueProcessingType type = QueueProcessingType.ؠ;
        if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
            ImageLog.warn(ImageLoaderConfiguration.ImageLoaderConfigurationBuilder.WARNING_OVERLAP_EXECUTOR);
        }
        builder.tasksProcessingType = type;
        ImageDisplayOptions.ImageDisplayOptionsBuilder optionsBuilder = new ImageDisplayOptions.ImageDisplayOptionsBuilder();
        optionsBuilder.cacheInMemory = true;
        optionsBuilder.cacheOnDisk = true;
        Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        if (bitmapConfig == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        optionsBuilder.decodingOptions = new BitmapFactory.Options();
        optionsBuilder.decodingOptions.inPreferredConfig = bitmapConfig;
        builder.defaultDisplayImageOptions = optionsBuilder.build();
        builder.downloader = new DiskCacheImpl(context, 30000);
        builder.writeLogs = true;
        if (builder.taskExecutor == null) {
            builder.taskExecutor = ImageLoaderDefaults.createExecutor(builder.threadPoolSize, builder.threadPriority, builder.tasksProcessingType);
        } else {
            builder.customExecutor = true;
        }
        if (builder.taskExecutorForCachedImages == null) {
            builder.taskExecutorForCachedImages = ImageLoaderDefaults.createExecutor(builder.threadPoolSize, builder.threadPriority, builder.tasksProcessingType);
        } else {
            builder.customExecutorForCachedImages = true;
        }
        if (builder.diskCache == null) {
            if (builder.diskCacheFileNameGenerator == null) {
                builder.diskCacheFileNameGenerator = new DefaultFileNameGenerator();
            }
            builder.diskCache = ImageLoaderDefaults.createDiskCache(builder.context, builder.diskCacheFileNameGenerator, builder.diskCacheSize, builder.diskCacheFileCount);
        }
        if (builder.memoryCache == null) {
            Context appContext = builder.context;
            int cacheSize = builder.memoryCacheSize;
            if (cacheSize == 0) {
                ActivityManager activityManager = (ActivityManager) appContext.getSystemService(StringDecoder.decode("",
                        ""));
                int memoryClass = activityManager.getMemoryClass();
                // an app that requests a large heap sizes the cache from the large memory class
                boolean largeHeap = Build.VERSION.SDK_INT >= 11
                        && (appContext.getApplicationInfo().flags & 0x100000) != 0;
                cacheSize = (largeHeap ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            }
            builder.memoryCache = new SizedMemoryCache(cacheSize);
        }
        if (builder.denyCacheImageMultipleSizesInMemory) {
            builder.memoryCache = new KeyMatchingMemoryCache(builder.memoryCache, MemoryCacheKeys.createKeyComparator());
        }
        if (builder.downloader == null) {
            builder.downloader = new DiskCacheImpl(builder.context);
        }
        if (builder.decoder == null) {
            builder.decoder = new BitmapDecoder(builder.writeLogs);
        }
        if (builder.defaultDisplayImageOptions == null) {
            builder.defaultDisplayImageOptions = new ImageDisplayOptions.ImageDisplayOptionsBuilder().build();
        }
        ImageLoaderConfiguration config = new ImageLoaderConfiguration(builder, (byte) 0);
        engine = ImageLoaderEngine.getInstance();
        engine.init(config);
    }

    public static ImageLoaderWrapper getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoaderWrapper.class) {
                if (instance == null) {
                    instance = new ImageLoaderWrapper(context);
                }
            }
        }
        return instance;
    }

    public static void displayImage(ImageView myImageView, String url) {
        ImageLoaderEngine loader = engine;
        if (loader != null) {
            ImageTarget target = new ImageViewTarget(myImageView);
            if (loader.configuration == null) {
                throw new IllegalStateException(ImageLoaderEngine.ERROR_NOT_INIT);
            }
            LoadingListener listener = loader.defaultListener;
            ImageDisplayOptions options = loader.configuration.defaultDisplayImageOptions;
            if (TextUtils.isEmpty(url)) {
                loader.dispatcher.cancelDisplayTask(target);
                target.getWrappedView();
                if (options.imageForEmptyUri != null || options.imageResForEmptyUri != 0) {
                    Resources resources = loader.configuration.resources;
                    target.setImageDrawable(options.imageResForEmptyUri != 0 ? resources.getDrawable(options.imageResForEmptyUri) : options.imageForEmptyUri);
                } else {
                    target.setImageDrawable((Drawable) null);
                }
                target.getWrappedView();
                return;
            }
            ImageLoaderConfiguration configuration = loader.configuration;
            DisplayMetrics displayMetrics = configuration.resources.getDisplayMetrics();
            int maxWidth = configuration.maxImageWidthForMemoryCache;
            int width = maxWidth <= 0 ? displayMetrics.widthPixels : maxWidth;
            int maxHeight = configuration.maxImageHeightForMemoryCache;
            int height = maxHeight <= 0 ? displayMetrics.heightPixels : maxHeight;
            TargetSize targetSize = SizeUtils.defineTargetSize(target, new TargetSize(width, height));
            String memoryCacheKey = MemoryCacheKeys.generateKey(url, targetSize);
            loader.dispatcher.cacheKeys.put(target.getId(), memoryCacheKey);
            target.getWrappedView();
            Bitmap bitmap = loader.configuration.memoryCache.get(memoryCacheKey);
            if (bitmap != null && !bitmap.isRecycled()) {
                ImageLog.debug(ImageLoaderEngine.LOG_LOAD_FROM_MEMORY_CACHE, memoryCacheKey);
                if (options.shouldPostProcess()) {
                    ImageLoadTaskInfo info = new ImageLoadTaskInfo(url, target, targetSize, memoryCacheKey, options, listener, loader.dispatcher.getLock(url));
                    ProcessAndDisplayTask processTask = new ProcessAndDisplayTask(loader.dispatcher, bitmap, info, ImageLoaderEngine.getHandler(options));
                    if (options.syncLoading) {
                        processTask.run();
                        return;
                    }
                    ImageTaskDispatcher dispatcher = loader.dispatcher;
                    dispatcher.ensureExecutors();
                    dispatcher.cachedImageExecutor.execute(processTask);
                    return;
                }
                ImageDisplayer displayer = options.displayer;
                LoadedFrom from = LoadedFrom.ހ;
                displayer.display(bitmap, target);
                target.getWrappedView();
                return;
            }
            if (options.imageOnLoading != null || options.imageResOnLoading != 0) {
                Resources resources = loader.configuration.resources;
                target.setImageDrawable(options.imageResOnLoading != 0 ? resources.getDrawable(options.imageResOnLoading) : options.imageOnLoading);
            } else if (options.resetViewBeforeLoading) {
                target.setImageDrawable((Drawable) null);
            }
            ImageLoadTaskInfo info = new ImageLoadTaskInfo(url, target, targetSize, memoryCacheKey, options, listener, loader.dispatcher.getLock(url));
            LoadAndDisplayImageTask task = new LoadAndDisplayImageTask(loader.dispatcher, info, ImageLoaderEngine.getHandler(options));
            if (options.syncLoading) {
                task.run();
                return;
            }
            ImageTaskDispatcher dispatcher = loader.dispatcher;
            dispatcher.distributorExecutor.execute(new ImageTaskDispatcher.DistributeTask(dispatcher, task));
        }
    }
}
