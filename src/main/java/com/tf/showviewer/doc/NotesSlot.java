/*
 * A ShapeSlot that answers as notes instead of a slide and resolves every text style through the
 * master the presentation gives for it.
 */
package com.tf.showviewer.doc;

import com.tf.showviewer.text.DocumentModel;

public class NotesSlot extends ShapeSlot {
    
    public NotesSlot() {
        super();
    }
    
    public NotesSlot(Presentation container, int viewValue) {
        super(container, viewValue);
        initialize(viewValue);
    }
    
    @Override
    public boolean isNotes() {
        return true;
    }
    
    @Override
    public boolean isSlide() {
        return false;
    }
    
    @Override
    public DocumentModel findTextStyle(int textType) {
        // Any styles stored here with putTextStyle are never consulted.
        return getPresentation().getMasterOf((ShowModel)this).findTextStyle(textType);
    }
}
