/*
 * Adds no start or end behaviour; it only gives ElementHandler the name "embeddedFontLst".
 */
package com.tf.showviewer.filter.xml;

class EmbeddedFontAction extends ElementHandler {

	EmbeddedFontAction(PresentationHandler2 context){
        super(context, new String[]{"embeddedFontLst"});
    }
}
