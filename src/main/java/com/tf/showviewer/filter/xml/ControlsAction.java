/*
 * Adds no start or end behaviour of its own; it only gives ElementHandler the name "cSld".
 */
package com.tf.showviewer.filter.xml;

class ControlsAction
	extends ElementHandler {
    
    ControlsAction(PresentationHandler2 context) {
	super(context, new String[] {"cSld"});
    }

}
