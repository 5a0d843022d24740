package com.tf.showviewer.filter.xml;

/**
 * CT_NotesMasterHandler
 */
class NotesMasterHandler extends ElementHandler {
    /**
     * Registers for the notesMaster element and adds no start or end behaviour of its own.
     */
    NotesMasterHandler(PresentationHandler2 ctx) {
        super(ctx, new String[]{"notesMaster"});
    }
}
