package com.tf.showviewer.common.image;

import com.tf.common.manager.SystemEnv;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.ShowModel;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
   Stores slide images in a temporary store and keeps decoded images in memory.
     
 */

public class SlideImageCache  { 
	
    /**
     * This value is not read in this class.
     */
    private final int maxSize = 10;
    private TempImageStore store;
    private Hashtable imageCache;
    private boolean cacheEnabled = false;

    public SlideImageCache() {
        // The store is opened in the temp directory under "SlideImage.st".
        this("SlideImage.st");
    }
    
    public SlideImageCache(String storeName) {
        store = new TempImageStore(SystemEnv.getCurrent().getTempDirectory(), storeName);
        imageCache = new Hashtable();
    }
    
    /**
     * Stores the given image under the index of the slide.
     * @param slide
     * @param image
     */
    public void saveImage(ShowModel slide, Image image) {
        if (this.imageCache.containsKey(slide)) {
            
            ((Image) this.imageCache.get(slide)).flush();
            
            this.imageCache.remove(slide);
        }
        
        Image img = null;
        // The store is keyed by getIndex, while the in-memory map is keyed by the slide object.
        int imageIndex = slide.getIndex();
        Integer intKey = new Integer(imageIndex);
        
        try {
            byte[] bytes = ImageUtil.encodeJpeg(image);
            
            store.putImage(intKey.intValue(), bytes, 1);
            img = null;
            
        } catch (IOException ex) {
            ShowLog.warn(ex);
            
        } finally {
            // The caller's image is always flushed, even when encoding fails.
            image.flush();
            img = null;
        }
        
        if (this.cacheEnabled && img != null) {
            // With caching enabled, only a non-null image is put here.
            this.imageCache.put(slide, img);
        }
    }
    
    public void removeImages(List slides) {
        for (int i = 0; i < slides.size(); i++) {
            removeImage((ShowModel)slides.get(i));
        }
    }
    /**
     * Removes an image.
     * 
     * @param slide
     */
    public void removeImage(ShowModel slide) {
        if (this.imageCache.containsKey(slide)) {
            ((Image) this.imageCache.get(slide)).flush();
            this.imageCache.remove(slide);
        }
        store.removeImage(slide.getIndex());
    }

    public boolean hasImage(ShowModel slide) {
        return this.store.containsImage(slide.getIndex());
    }
    
    /**
     * Returns the image of the given slide, or null if none is stored.
     * @param slide
     * @return
     */
    public Image getImage(ShowModel slide) {
        
        // If given slide is null, return null.
        if (slide == null) {
            return null;
        }
        
        // Find image of given slide from this cache.
        if (this.imageCache.containsKey(slide)) {
            return (Image)this.imageCache.get(slide);
        }
        
        // If doesn't exist return null.
        byte[] bytes = store.getImage(slide.getIndex());
        if (bytes == null) { 
            return null;
        }
        
        // If exist return it.
        BufferedImage image = null;
        try {
            image = ImageUtil.decodeImage(bytes);
            bytes = null;   
        
        } catch (IOException ex) {
            ShowLog.warn(ex);
        }
        
        // If decoding failed, image is null and is not cached.
        if (image == null) {
            return null;
        }
        if (cacheEnabled) {
            putCache(slide, image);
            
        } else {
            this.imageCache.put(slide, image);
        }
        
        return image;
    }

    /**
     * Frees only decoded images; stored bytes are kept and can be decoded again.
     */
    public void releaseImages(ArrayList slides) {
        for (int i = 0; i < slides.size(); i++) {
            ShowModel slide = (ShowModel)slides.get(i);
            if(this.imageCache.containsKey(slide)) {
                Image image = (Image) imageCache.get(slide);
                image.flush();
                this.imageCache.remove(slide);
            }
        }
    }
    
    /**
     * Returns the cached slide with the lowest page index.
     * @return
     */
    private ShowModel getOldestKey() {
        Object[] keys = imageCache.keySet().toArray();
        int oldest = 0;
        for (int i = 1; i < keys.length; i++) {
            if (((ShowModel)keys[oldest]).getPageIndex() > ((ShowModel)keys[i]).getPageIndex()) {
                oldest = i;
            }
        }
        return (ShowModel)keys[oldest];
    }
    
    public void clear() {
        if (store != null) {
            store.clear();
        }
        if (imageCache != null) {
            imageCache.clear();
        }
    }
    
    public void enableCache() {
        this.cacheEnabled = true;
    }
    
    public void disableCache() {
        this.cacheEnabled = false;
    }
    
    public void clearCache() {
        this.imageCache.clear();
    }
    
    private void putCache(ShowModel slide, Image image) {
        this.imageCache.put(slide, image);
    }
}
