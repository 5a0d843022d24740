package com.tf.showviewer.filter.xml;

import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.NotesModel;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.drawingmodel.TextContainer;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.TextUtils;
import com.tf.showviewer.util.DrawingModelUtil;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Root of a slide's notes part, read while the slide is the current list: its shapes go to a list
 * state of their own, and the text of its body placeholder (or of a plain text box) becomes the
 * slide's notes.
 */
class NotesAction extends ElementHandler {

	/** The slide the notes part belongs to. */
	private ShowModel slide;

	/**
	 * Empty name list; start and end below carry all the work.
	 */
	NotesAction(PresentationHandler2 container) {
		super(container, new String[0]);
	}

	@Override
	public void start(String localName, Attributes attributes) throws SAXException {
		// Captured before beginSlideList changes the current list, so end can still reach the
		// slide.
		slide = getHandler().getCurrentDocList();
		// Read with the master codes, so the notes take no slide layout and count as no slide.
		getHandler().beginSlideList(ParseState.MODE_MASTER);
	}

	@Override
	public void end(String localName) throws SAXException {
		ArrayList infos = getHandler().getCurrentListState().getShapeInfos();
		// Each matching shape replaces notes set by an earlier one, so the last match wins.
		for (int i = 0; i < infos.size(); i++) {
			Shape2 shape = ((ShapeInfo) infos.get(i)).getShape();
			// 2: a body placeholder under the master codes; a text shape that is no placeholder
			// (LibreOffice writes a notes page's own text frame so) holds notes as well
			if ((DrawingModelUtil.getModelFillMode(shape) == 2 || !DrawingModelUtil.isPlaceholder(shape))
					&& shape.getTextContainer() != null) {
				DocumentModel body = ((TextContainer) shape.getTextContainer()).getText();
				NotesModel notes = new NotesModel();
				// The whole text from offset 0 to its length, for example 0 to 42 for 42
				// characters.
				notes.setText(TextUtils.getText(body, 0, body.getLength()));
				slide.setNotes(notes);
			}
		}
		// Closes the list opened at start; the two calls must stay paired.
		getHandler().endSlideList();
	}
}
