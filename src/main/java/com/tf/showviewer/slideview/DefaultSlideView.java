/*
 * Slide view that wires a layout shape's text model to a new render root view, so the shape's text
 * view can draw and route drag selection through the document view.
 */
package com.tf.showviewer.slideview;

import com.tf.drawing.PageLayout;
import com.tf.drawing.ShapeTextView;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.drawingmodel.TextContainer;
import com.tf.showviewer.documentview.DocumentView;
import com.tf.showviewer.documentview.DocumentViewModel;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.TabExpander;
import com.tf.showviewer.text.view.RenderRootView;

public class DefaultSlideView extends SlideViewBase {

	public DefaultSlideView(ShowModel document, DocumentView documentView) {
		// A null view model makes SlideViewBase.setViewModel substitute a new DefaultDocumentView.
		this(document, documentView, null);
	}
	
	public DefaultSlideView(ShowModel document, DocumentView documentView, DocumentViewModel viewModel) {
		super(document, documentView, viewModel);
	}
	
	@Override
	public void attachTextView(PageLayout shape, ShapeTextView shapeText) {
		// Returns without a root view when the shape has no text container or the container holds
		// no text model.
		TextContainer textContainer = (TextContainer)shape.getTextSource();
		if (textContainer == null)
			return;
			
		DocumentModel textModel = textContainer.getText();
		if (textModel == null)
			return;

		textModel.attachShape(shape);
		RenderRootView rootview = new RenderRootView(shapeText, textModel);
		// set selection handler for drag event 
		rootview.setSelection((TabExpander)getDocumentView());
		shapeText.setRootView(rootview);	
	}
	
}
