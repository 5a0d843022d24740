package com.tf.showviewer.doc;

/**
 * A title master: a master sheet that follows the slide master and gives the layout of title
 * slides.
 */
public class ShowPageModel extends ShapeSlot {

    /**
     * create uninitialized instance.
     */
    public ShowPageModel() {
        super();
    }

    /**
     * @param container the presentation
     * @param viewValue the id of the master this one follows
     */
    public ShowPageModel(Presentation container, int viewValue) {
        // Both arguments go straight to ShapeSlot; this class keeps no state of its own.
        super(container, viewValue);
    }
}
