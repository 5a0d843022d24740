/*
 * Stores image bytes by integer id in a TempImageStore named BlipStore.st in the system temp
 * directory. When caching is enabled it also keeps decoded ImageData in a Hashtable. putImage and
 * addImage store data and raise a per-id reference count. addImage first reuses an existing id
 * when an identical image is already stored. releaseImage deletes the bytes only when no given
 * slide still uses the id, and it lowers the count either way.
 */
package com.tf.showviewer.common.image;

import com.tf.common.imageutil.ImageData;
import com.tf.common.manager.SystemEnv;
import com.tf.drawing.IShapeList;
import com.tf.drawing.Shape2;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.ShowModel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Image cache backed by a temporary store, keeping a reference count per image id.
 */

public class TempImageCache implements ImageCache {
    private TempImageStore store;
    private Hashtable imageCache;
    /**
     * Maps Integer id to Integer count; an id is removed entirely once its count would drop to
     * zero.
     */
    private Hashtable refCounts = null;
    private boolean cacheEnabled = false;

    public TempImageCache() {
        store = new TempImageStore(SystemEnv.getCurrent().getTempDirectory(),
                "BlipStore.st");
        imageCache = new Hashtable();
        refCounts = new Hashtable();
    }

    public void putImage(int imageId, int imageType, byte[] bytes) {
        store.putImage(imageId, bytes, imageType);
        Integer intKey = new Integer(imageId);
        incrementRef(intKey);
    }

    public int addImage(ImageData image) {
        if (image == null) {
            return -1;
        }
        int key = -1;
        boolean res = false;
        // Scans ids 0 through store.size() inclusive and decodes each stored image to compare it,
        // so the cost grows with the image count; the first match wins.
        for (int i = 0; i <= store.size(); i++) {
            ImageData img = getImage(i);
            if (img != null && (img instanceof ImageData)) {
                res = img.isSameImage(image);
                if (res) {
                    key = i;
                    break;
                }
            }
        }

        if (res) {
            Integer intKey = new Integer(key);
            incrementRef(intKey);
        } else {
            // Picks the first free id above the count: with ids 1, 2 and 3 stored, size is 3 and
            // it tries 4; if 4 were taken it would try 5.
            int size = getCount() + 1;
            while (getImage(size) != null)
                size++;
            key = size;

            byte[] bytes = image.getData();
            store.putImage(key, bytes, image.getType());
            Integer intKey = new Integer(key);
            incrementRef(intKey);
        }

        return key;
    }

    public ImageData getImage(int imageId) {
        Integer intKey = new Integer(imageId);
        if (this.imageCache.containsKey(intKey)) {
            return (ImageData) this.imageCache.get(intKey);
        } else {
            byte[] bytes = store.getImage(imageId);
            if (bytes != null) {
                try {
                    ImageData image = new ImageData(bytes,
                            store.getImageType(imageId));
                    // The image is flushed right after construction, yet it is still returned and,
                    // when caching is enabled, kept.
                    image.flush();
                    // Decoded images are kept only while caching is enabled; otherwise every call
                    // decodes again from the store.
                    if (this.cacheEnabled) {
                        if (!imageCache.containsKey(intKey)) {
                            this.imageCache.put(intKey, image);
                        }

                    }
                    return image;
                } catch (Throwable ex) {
                    ShowLog.warn(ex);
                }
            }
        }
        return null;
    }

    public int getCount() {
        return store.size();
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

    /**
     * Store, decoded images and reference counts are cleared together so ids and counts stay
     * consistent.
     */
    public void clear() {
        store.clear();
        this.clearCache();
        this.refCounts.clear();
    }

    public void flushImage(int imageId) {
        Integer intKey = new Integer(imageId);
        if (imageCache.containsKey(intKey)) {
            ((ImageData) imageCache.get(intKey)).flush();
        }
    }

    public LinkedList getImageIds(ShowModel slide) {
        LinkedList ids = new LinkedList();

        // Only ids already present in the decoded-image table are collected, since findImage reads
        // imageCache and not the store. The list is therefore empty when nothing has been cached,
        // and it holds each id at most once.
        IShapeList shapes = slide.getShapeList();
        for (int i = 0; i < shapes.getShapeCount(); i++) {
            Shape2 shape = shapes.getShape(i);
            int imageId = -1;

            // A shape of type 75 takes its blip index from its image format; any other shape uses
            // its fill format's blip index when that is not -1.
            if (shape.getShapeType() == 75) {
                imageId = shape.getImageFormat().getBlipIndex();
            } else if (shape.getFillFormat().getBlipIndex() != -1) {
                imageId = shape.getFillFormat().getBlipIndex();
            }
            if (imageId != -1) {
                ImageData toFind = findImage(imageId);
                if (toFind != null) {
                    Integer key = new Integer(imageId);
                    if (!ids.contains(key)) {
                        ids.add(key);
                    }
                }
            }
        }
        return ids;
    }

    private ImageData findImage(int imageId) {
        return (ImageData) this.imageCache.get(new Integer(imageId));
    }

    /**
     * Returns true only when no slide in the list references the id and the store held it, in
     * which case the bytes are removed. The reference count is decremented in every case, even
     * when a slide still uses the image.
     */
    public boolean releaseImage(int imageId, ArrayList slides) {
        boolean isFound = true;
        boolean isFinish = true;
        for (int i = 0; i < slides.size(); i++) {
             ShowModel slide = (ShowModel)slides.get(i);
             LinkedList imageIds = getImageIds(slide);
             if (imageIds.contains(new Integer(imageId))) {
                 isFinish = false;
                 isFound = false;
                 break;
             }
        }
        
        if (isFinish) {
            if (store.containsImage(imageId)) {
                store.removeImage(imageId);
            } else {
                isFound = false;
            }
        }
        Integer key = new Integer(imageId);
        decrementRef(key);

        return isFound;
    }

    public Iterator imageKeys() {
        return store.imageKeys();
    }

    public int getRefCount(int imageId){
        int count = 0;
        if (imageId >= 0) {
            // The int argument autoboxes to an Integer, matching the keys; negative ids and
            // unknown ids report 0.
            Integer value = (Integer) refCounts.get(imageId);
            if (value != null)
                count = value.intValue();
        }
        return count;
    }

    /**
     * An absent key starts from 0, so the first call stores 1, and a stored 2 becomes 3.
     */
    private void incrementRef(Integer key) {
        Integer oldCount;
        if (refCounts.containsKey(key)) {
            oldCount = ((Integer)refCounts.get(key)).intValue();
        } else {
            oldCount = 0;
        }
        refCounts.remove(key);
        oldCount++;
        refCounts.put(key, oldCount);
    }

    /**
     * A count of 1 removes the key, so getRefCount then reports 0; a key that is absent is left
     * untouched.
     */
    private void decrementRef(Integer key) {
        if(refCounts.containsKey(key)) {
            Integer oldCount = ((Integer)refCounts.get(key)).intValue();
            refCounts.remove(key);
            if (oldCount > 1) {
                oldCount--;
                refCounts.put(key, oldCount);
            }
        }
    }
}
