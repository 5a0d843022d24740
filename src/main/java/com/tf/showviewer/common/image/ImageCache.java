/*
 * Contract of the picture cache: on top of ImageStore it adds release checked against slides,
 * clearing, flushing, per-slide id lookup and key iteration.
 */
package com.tf.showviewer.common.image;

import com.tf.drawing.ImageStore;
import com.tf.showviewer.doc.ShowModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public interface ImageCache  extends ImageStore {
    
    public boolean releaseImage(int pictureId, ArrayList shapes);
    
    public void clear();
    
    public void flushImage(int pictureId);

    public LinkedList getImageIds(ShowModel ShowModel);
        
    public Iterator imageKeys() ;

}
