/*
 * Adds no start or end behaviour; it only gives ElementHandler the name "notesMaster".
 */
package com.tf.showviewer.filter.xml;

/**
 * CT_NotesMasterHandler
 */
class NotesStyleAction extends ElementHandler {
    NotesStyleAction(PresentationHandler2 ctx) {
        super(ctx, new String[]{"notesMaster"});
    }
}
