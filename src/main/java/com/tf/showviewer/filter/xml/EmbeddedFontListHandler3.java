package com.tf.showviewer.filter.xml;

/**
 * Handles embeddedFontLst with the inherited behavior, ignoring its text.
 */
class EmbeddedFontListHandler3 extends ElementHandler {

	EmbeddedFontListHandler3(PresentationHandler2 context){
        super(context, new String[]{"embeddedFontLst"});
    }
}
