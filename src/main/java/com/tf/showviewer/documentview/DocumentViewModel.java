package com.tf.showviewer.documentview;

/**
 * The position of a document view's contents: where the slide origin lies in the view.
 * A slide view takes its offsets from here.
 */
public interface DocumentViewModel {

	/**
	 * Returns the horizontal offset of the slide origin in the view.
	 */
	public int getOffsetX();

	/**
	 * Returns the vertical offset of the slide origin in the view.
	 */
	public int getOffsetY();

}
