package com.tf.showviewer.common.image;

import com.tf.showviewer.doc.ShowModel;

public class ImageEvent {
   private ShowModel slide; 
   
   public ImageEvent(ShowModel slide) {
        this.slide = slide;
   }

    /**
     * @return the slide
     */
    public ShowModel getSlide() {
        return slide;
    }

    /**
     * @return the page index of the slide
     */
    public int getIndex() {
        // Returns the page index, not getIndex, and throws if the slide is null.
        return slide.getPageIndex();
    }
}
