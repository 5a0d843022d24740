package com.tf.showviewer.text.outlinetext;

import com.tf.showviewer.text.TextEditorKit;
import com.tf.showviewer.text.LineContext;
import com.tf.showviewer.text.view.ViewFactory;
import com.tf.showviewer.text.DocumentModel;

/**
 * Editor kit that creates outline documents and their views.
 * 
 */
public class OutlineEditorKit extends TextEditorKit {

	/**
	 * One factory instance is shared by every kit and document.
	 */
	private static final ViewFactory viewFactory;

	/**
	 * Creates the view factory for the outline editor kit.
	 */
	static {
		viewFactory = new OutlineViewFactory();
	}

	/**
	 * This method creates an outline document.
	 * 
	 * @return an outline document
	 */
	@Override
	public DocumentModel createDocument() {
		// Each call returns a new, empty outline document.
		return new DocumentModel();
	}

    /** {@inheritDoc} */
	@Override
	public void install(LineContext context) {
	}

    /** {@inheritDoc} */
	@Override
	public void deinstall(LineContext context) {
	}

	/**
	 * This method returns the view factory for outline documents.
	 */
	@Override
	public ViewFactory getViewFactory() {
		// The same shared factory is returned on every call.
		return viewFactory;
	}

}
