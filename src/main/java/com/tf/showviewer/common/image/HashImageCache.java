/*
 * Keeps decoded pictures in memory, keyed by the picture id as a String, with a separate table of
 * use counts keyed by Integer id. putImage and addImage store a picture, or only raise its count
 * when it is already present. releaseImage lowers the count and drops the picture once none of the
 * given slides still shows it. With cacheDisabled set, lookups go to RESERVED_ID, putImage accepts
 * only that id and addImage stores nothing.
 */
package com.tf.showviewer.common.image;

import com.tf.common.imageutil.ImageData;
import com.tf.common.util.TextUtils;
import com.tf.drawing.IShapeList;
import com.tf.drawing.Shape2;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.ShowModel;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

public class HashImageCache implements ImageCache {
    
    boolean cacheDisabled = false;
    public static int RESERVED_ID = 2;

    private Hashtable images = null;
    private Hashtable useCounts = null;

    public HashImageCache() {
        super();
        images = new Hashtable();
        useCounts = new Hashtable();
    }

    /**
     * Get the size of image store;
     */
    public int size() {
        return images.size();
    }

    /**
     * Example: if either of two slides in shapes still lists pictureId, the image stays and false
     * is returned. Otherwise the image is removed, or false is returned if it was not cached. The
     * use count is lowered in every case.
     */
    public boolean releaseImage(int pictureId, ArrayList shapes) {

        boolean success = true;
        boolean imageExists = false;
        for (int i = 0; i < shapes.size(); i++) {
            ShowModel currentShape = (ShowModel)(shapes.get(i));
            LinkedList picturesOnSlide = getImageIds(currentShape);
            imageExists = picturesOnSlide.contains(new Integer(pictureId));
            if (imageExists) {
                success = false;
                break;
            }
        }
        if (!imageExists) { // not found on slide..
            if (images.keySet().contains(String.valueOf(pictureId))) {
                images.remove(String.valueOf(pictureId));
            } else {
                success = false;
            }
        }

        decrementUseCount(new Integer(pictureId));

        return success;
    }

    public void clear() {
        this.images.clear();
        this.useCounts.clear();
    }

    public void putImage(int aPictureId, int aPictureType, byte[] aData) {

        if (cacheDisabled) {
            // With the cache disabled only the reserved picture is kept, since getImage answers
            // every id with it.
            if (aPictureId != RESERVED_ID) {
                return;
            }
        }
        String key = String.valueOf(aPictureId);

        ImageData newImage = null;
        // A duplicate id keeps the stored data and only adds to its count. A failure while
        // decoding is logged and neither table changes.
        if (!images.keySet().contains(key)) {
            try {

                // decompress
                if ((aPictureType == 10 || aPictureType == 2) && aData[0] == 'x') {
                    aData = TextUtils.decompress(aData);
                }

                newImage = new ImageData(aData, aPictureType);
                images.put(key, newImage);
                incrementUseCount(new Integer(aPictureId));
            } catch (Throwable e) {
                ShowLog.warn(e);
            }
        } else {
            incrementUseCount(new Integer(aPictureId));
        }
    }
    
    /**
     * Returns the id the next new image gets: size + 1, skipping ids already taken.
     */
    public int nextIndex() {
        int key = size() + 1;
        while (getImage(key) != null) {
            key++;
        }
        return key;
    }

    public int addImage(ImageData newImage) {
        if(cacheDisabled) 
            return 0;

        if (newImage == null)
            return -1;

        boolean isExist = false;
        int key = -1;
        String tempKey = null;
        Object tempImage = null;
        // Linear scan using isSameImage, one comparison per cached entry; values that are not
        // ImageData are skipped.
        for (Enumeration en = images.keys(); en.hasMoreElements();) {
            tempKey = (String)en.nextElement();
            tempImage = images.get(tempKey);
            if (tempImage == null || !(tempImage instanceof ImageData)) {
                continue;
            }
            isExist = ((ImageData)tempImage).isSameImage(newImage);
            if(isExist){
                key = (new Integer(tempKey)).intValue();
                break;
            }
        }

        if (isExist) {
            incrementUseCount(new Integer(key));
        } else {
            // Same probe as nextIndex: with ids 1, 2 and 4 cached, size 3 gives a first try of 4,
            // which is taken, so the new id is 5.
            key = size() + 1;
            while (getImage(key) != null) {
                key++;
            }
            images.put(String.valueOf(key), newImage);
            incrementUseCount(new Integer(key));
        }
        
        return key;
    }
    
    public ImageData getImage(int pictureId) {

        if (cacheDisabled) {
            pictureId = RESERVED_ID;
        }

        return (ImageData)images.get(String.valueOf(pictureId));
    }

    public void flushImage(int pictureId) {
        ImageData image = getImage(pictureId);

        if (image != null) {
            image.flush();
        }
    }

    /**
     * Collects the ids of the cached pictures used by the shapes of the given slide.
     */
    public LinkedList getImageIds(ShowModel shape) {

        LinkedList ids = new LinkedList();

        IShapeList subShapes = shape.getShapeList();

        for (int checkCount = 0; checkCount < subShapes.getShapeCount(); checkCount++) {
            Shape2 subShape = subShapes.getShape(checkCount);
            int pictureId = -1;

            // A picture id is read for shapes of type 75 or with an image index set. Ids not in
            // the cache are left out, and each id appears once, in first-seen order.
            if (subShape.getShapeType() == 75) {
                pictureId = subShape.getPictureData().getPictureId();
            } else if (subShape.getProperties().getImageIndex() != -1) {
                pictureId = subShape.getPictureData().getPictureId();
            }

            if (pictureId != -1 && getImage(pictureId) != null) {
                Integer key = new Integer(pictureId);
                if (!ids.contains(key)) {
                    ids.add(key);
                }
            }
        }

        return ids;
    }

    public Iterator imageKeys() {
        return images.keySet().iterator();
    }

    public int getUseCount(int key) { // key는 picture ID
        int useCount = 0;
        // Negative ids count as 0 uses.
        if (key >= 0) {
            useCount = ((Integer)useCounts.get(key)).intValue();
        }
        return useCount;
    }
    
    private void incrementUseCount(Integer key) {
        Integer useCount = 0;
        // An id with no entry starts from 0, so its first use stores 1.
        if (useCounts.containsKey(key)) {
            useCount = ((Integer)useCounts.get(key)).intValue();
        }
        useCounts.remove(key);
        useCount = useCount + 1;
        
        useCounts.put(key, useCount);
    }

    private void decrementUseCount(Integer key) {
        if (useCounts.containsKey(key)) {
            Integer useCount = ((Integer)useCounts.get(key)).intValue();
            useCounts.remove(key);
            // A count of 1 removes the entry instead of storing 0.
            if (useCount > 1) {
                useCount = useCount - 1;
                useCounts.put(key, useCount);
            }
        }
    }

}
