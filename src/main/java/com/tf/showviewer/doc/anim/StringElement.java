/*
 * Element whose getText2 and setText2 forward to the inherited text accessors.
 */
package com.tf.showviewer.doc.anim;

public class StringElement extends DocElement {
	public StringElement(String newElemName) {
		super(newElemName);
	}

	public String getText2() {
		return getText();
	}
	
	public void setText2(String pString) {
		setText(pString);
	}

}
