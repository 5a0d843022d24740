package com.tf.showviewer.filter.xml;

/**
 * Matches the non-visual property elements of every shape kind.
 */
class NonVisualPropsHandler extends ElementHandler {
    
    NonVisualPropsHandler(PresentationHandler2 owner) {
        super(owner, new String[] { "nvCxnSpPr", "nvGraphicFramePr", "nvGrpSpPr", "nvPicPr", "nvSpPr" });
    }
}
