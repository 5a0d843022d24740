/*
 * Adds no start or end behaviour; it only gives ElementHandler the name "txStyles".
 */
package com.tf.showviewer.filter.xml;

class OtherStyleAction
	extends ElementHandler {

    OtherStyleAction(PresentationHandler2 context) {
	super(context, new String[] {"txStyles"});
    }

}
