/*
 * Builds ShowAutoShape objects and the DocumentModel text behind them. createDefaultSlide asks the
 * slide for a drawing and gives it disabled line and fill plus an enabled shadow. createShape
 * resolves a placeholder type, then createShapeWithText builds the anchor and shape model and
 * attaches a placeholder TextContainer. The placeholder text is chosen by the shape's fill mode,
 * not by the placeholder type. applyDefaultFormats copies formats from the parent shape or
 * switches fill and line off, depending on the fill mode.
 */
package com.tf.showviewer.util;

import com.tf.drawing.FillStyle;
import com.tf.drawing.LineStyle;
import com.tf.drawing.ShadowStyle;
import com.tf.drawing.Shape2;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.drawingmodel.ChildAnchor;
import com.tf.showviewer.doc.drawingmodel.ShapeModel;
import com.tf.showviewer.doc.drawingmodel.ShowAutoShape;
import com.tf.showviewer.doc.drawingmodel.TextContainer;
import com.tf.showviewer.filter.util.DocumentFilter;
import javax.swing.text.BadLocationException;
import com.tf.showviewer.text.DocumentModel;

public class DrawingModelFactory implements DocumentFilter {

	/**
	 * Creates the slide shape with default line, fill and shadow formats.
	 */
	public static final ShowAutoShape createDefaultSlide(ShowModel slide) {
		// The result of createDrawing is cast to ShowAutoShape, so this throws ClassCastException
		// if the slide returns any other shape class.
		final ShowAutoShape slideModel = (ShowAutoShape) slide.createDrawing(
				202, true, true);

		final LineStyle outLine = new LineStyle();
		final FillStyle fillModel = new FillStyle();
		final ShadowStyle shadowModel = new ShadowStyle();

		outLine.setSpecified(true);
		fillModel.setSpecified(true);
		shadowModel.setSpecified(true);

		shadowModel.setShadowType(0);
		shadowModel.setShadowOffset(2);
		shadowModel.setEnabled(true);

		outLine.setEnabled(false);
		fillModel.setEnabled(false);

		slideModel.setShadowStyle(shadowModel);
		slideModel.setFillStyle(fillModel);
		slideModel.setLineStyle(outLine);

		// The shape model comes from the slide and is built only after all three styles are
		// attached to the shape.
		slideModel.setShapeModel(slide.createShapeModel(slideModel));

		return slideModel;
	}

	public static ShowAutoShape createDrawingModel(int shapeType) {
		final ShowAutoShape model = new ShowAutoShape();
		model.setShapeType(shapeType);
		return model;
	}

	/**
	 * Creates an auto shape whose placeholder type is resolved from the
	 * first two arguments.
	 */
	public static ShowAutoShape createShape(int childSlide, int fillMode,
			int anchorId) {
		// The same childSlide and fillMode values also become the first two anchor arguments in
		// createShapeWithText.
		final int placeholderType = DrawingModelUtil.resolveKind(childSlide,
				fillMode);
		return createShapeWithText(childSlide, fillMode, anchorId,
				placeholderType);
	}

	/**
	 * Creates an auto shape with the given anchor and a placeholder text.
	 */
	public static ShowAutoShape createShapeWithText(int childSlide,
			int fillMode, int anchorId, int placeholderType) {
		final ChildAnchor anchor = new ChildAnchor(childSlide, fillMode,
				anchorId);

		final ShowAutoShape model = new ShowAutoShape();
		final ShapeModel shapeModel = new ShapeModel(anchor);
		model.setShapeModel(shapeModel);

		// The shape model is attached before this call. createPlaceholder reads the fill mode back
		// from this shape to choose the text, while placeholderType only sets the document's
		// placeholder type.
		final TextContainer placeholder = createPlaceholder(model,
				placeholderType);
		model.setTextContainer(placeholder);

		return model;
	}

	public static DocumentModel createTextModel(int placeholderType) {
		final DocumentModel model = new DocumentModel();
		model.setPlaceholderType(placeholderType);
		return model;
	}

	public static TextContainer createPlaceholder(Shape2 model, int kind) {
		final DocumentModel docModel = createPlaceholderText(
				DrawingModelUtil.getModelFillMode(model), kind);
		// The document keeps a back-reference to its owning shape before being wrapped in the
		// container.
		docModel.setShape(model);
		return new TextContainer(docModel);
	}

	protected static DocumentModel createPlaceholderText(int fillMode, int kind) {
		final DocumentModel docModel = createTextModel(kind);

		// The fill mode, not the kind, selects the text. Fill mode 3 inserts the master-title
		// string at offset 0, and fill mode 5 finds no key and leaves the document empty.
		String text = resolvePlaceholderText(fillMode);
		if (text != null) {
			try {
				docModel.insertString(0, text, null);
			} catch (BadLocationException e) {
				ShowLog.warn(e);
			}
		}

		return docModel;
	}

	protected static String resolvePlaceholderText(int prompt) {
		String ret = null;
		final String key = getPlaceholderKey(prompt);
		if (key != null) {
			// The key is looked up in ShowStrings, so the text shown depends on that resource
			// table.
			ret = ShowStrings.getString(key);
		}

		return ret;
	}

	/**
	 * Returns the key string corresponding to kind.
	 */
	protected static String getPlaceholderKey(int kind) {
		String ret = null;
		// Only 3 and 4 have keys; every other value yields null and therefore no placeholder text.
		switch (kind) {
		case 3:
			ret = "IDS_TEMPLATE_CLICKTOEDITMASTERTITLE";
			break;
		case 4:
			ret = "IDS_TEMPLATE_CLICKTOEDITMASTERSUBTITLE";
			break;
		default:
			break;
		}
		return ret;
	}

	protected static void applyDefaultFormats(Shape2 model) {
		FillStyle fm = null;
		LineStyle lm = null;
		ShadowStyle sm = null;
		// Modes 3 and 4 take copies of the parent shape's three styles. Modes 21 and 22 get fresh
		// fill and line styles that are disabled, with the shadow left alone. Every other mode
		// changes nothing.
		switch (DrawingModelUtil.getModelFillMode(model)) {
		case 3:
		case 4:
			final Shape2 master = ShapeUtil.getParentShape(model);
			// With no parent shape, all three styles stay null and the model is left untouched.
			if (master != null) {
				fm = (FillStyle) master.getFillStyle().copyStyle();
				lm = (LineStyle) master.getLineStyle().copyStyle();
				sm = (ShadowStyle) master.getShadowStyle().copyStyle();
			}
			break;
		case 21:
		case 22:
			fm = new FillStyle();
			lm = new LineStyle();
			fm.setEnabled(false);
			lm.setEnabled(false);
			break;
		}
		// A style that reports itself as default is not applied, so the model keeps whatever style
		// it already had.
		if (fm != null && !fm.isDefault()) {
			model.setFillStyle(fm);
		}
		if (lm != null && !lm.isDefault()) {
			model.setLineStyle(lm);
		}
		if (sm != null && !sm.isDefault()) {
			model.setShadowStyle(sm);
		}
	}
}
