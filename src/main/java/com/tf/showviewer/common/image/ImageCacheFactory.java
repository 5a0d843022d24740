/*
 * Holds process-wide static flags that choose between disk-backed and in-memory caches. Callers
 * set the blip flag from a file length or stream size, and the slide flag from an image count.
 * createCache and createImageCache then read those flags through isCacheEnabled, so the updates
 * must come before the factory calls to take effect. alwaysCache overrides every store type, and
 * resetCacheFlags puts both flags back to defaultCache.
 */
package com.tf.showviewer.common.image;

import com.tf.io.XFile;
import com.tf.ole.compound.IStream;
import com.tf.showviewer.ui.ShowViewContext;

/**
 * A creator class which creates and returns the instance of 
 * ImageCache and ThumbnailCache depending on the size of the source.
 *
 */
public class ImageCacheFactory {

    public static final int BLIP_STORE = 201;

    public static final int SLIDE_STORE = 202;
    
    /**
     * 30 * 1024 * 1024 = 31,457,280 bytes; only a file strictly longer than this turns blip
     * caching on.
     */
    private static final long MAX_FILE_LENGTH = 30 * 1024 * 1024;
    
    private static final long MAX_STREAM_SIZE = 20 * 1024 * 1024;
    
    /**
     * The comparison is >=, so a count of exactly 100 images already turns slide caching on.
     */
    private static final long MIN_IMAGE_COUNT = 100;

    public static boolean alwaysCache = false;

    public static boolean defaultCache = false;

    /**
     * Copied from defaultCache once, at class initialisation; a later change to defaultCache
     * reaches this flag only through resetCacheFlags or a null stream.
     */
    public static boolean blipCache = defaultCache;

    public static boolean slideCache = defaultCache;

    public static void resetCacheFlags() {
        ImageCacheFactory.blipCache = defaultCache;
        ImageCacheFactory.slideCache = defaultCache;
    }

    /**
     * With alwaysCache set, this returns true for any store type; unknown store types fall back to
     * defaultCache.
     */
    public static boolean isCacheEnabled(int storeType) {
        if (alwaysCache) {
            return true;
        }
        switch (storeType) {
        case BLIP_STORE:
            return blipCache;
        case SLIDE_STORE:
            return slideCache;

        default:
            return defaultCache;
        }
    }

    public static void updateBlipCacheByFileSize(XFile file) {
        if (file.length() > MAX_FILE_LENGTH) {
            blipCache = true;
        } else {
            blipCache = false;
        }
    }

    public static void updateSlideCache(int imageCount) {
        if (imageCount >= MIN_IMAGE_COUNT) {
            slideCache = true;
        } else {
            slideCache = false;
        }
    }

    public static void updateBlipCacheByStream(IStream blipStore) {
        // A null stream restores the default instead of forcing caching off.
        if (blipStore == null) {
            blipCache = defaultCache;
            return;
        }

        long streamSize = blipStore.getSize();
        if (streamSize > MAX_STREAM_SIZE) {
            blipCache = true;
        } else {
            blipCache = false;
        }
    }

    public static ImageCache createCache() {
        // Blip caching on selects TempImageCache, backed by a store in the system temp directory;
        // off selects HashImageCache.
        if (ImageCacheFactory.isCacheEnabled(ImageCacheFactory.BLIP_STORE)) {
            return new TempImageCache();
        } else {
            return new HashImageCache();
        }
    }

    public static ThumbnailCache createImageCache(ShowViewContext viewContext) {
        if (ImageCacheFactory.isCacheEnabled(ImageCacheFactory.SLIDE_STORE)) {
            return new PersistentSlideImageCache(viewContext);
        } else {
            return new SlideImageCache2(viewContext);
        }
    }
}
