/*
 * Turns a placeholder element's type, size and index attributes into a ChildAnchor on the current
 * shape. When the shape has no text body yet, it also opens one, with a text type derived from the
 * type and size indexes. The type index depends on the current list state's parse mode, so the
 * same type attribute can map differently on masters, layouts and slides.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import com.tf.drawing.Shape2;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.drawingmodel.ChildAnchor;
import com.tf.showviewer.doc.drawingmodel.ShapeModel;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.util.DrawingModelUtil;

class PhAction extends ElementHandler {

	/**
	 * Constructor.
	 * 
	 * @param handler - associate to main handler.
	 */
	PhAction(PresentationHandler2 handler) {
		super(handler, new String[] {
			XmlNameConstants.NV_PR
		});
	}

	@Override
	public void start(String uri, Attributes attributes) throws SAXException {

		String type = attributes.getValue(XmlNameConstants.TYPE);
		String size = attributes.getValue(XmlNameConstants.SZ);
		String idx = attributes.getValue(XmlNameConstants.IDX);

		// Placeholder type index for the current parse mode.
		int typeIndex = TextPropertyApplier.getPlaceholderTypeIndex(getContext().getCurrentListState()
				.getMode(), type);

		int sizeIndex = TextPropertyApplier.toSizeIndex(size);
		// Zero is used when "idx" is absent or fails to parse.
		int phIndex = 0;
		if (idx != null) {
			try {
				phIndex = Integer.valueOf(idx).intValue();
			} catch (Throwable e) {
				ShowLog.warn("Failed to parse phIndex");
				ShowLog.warn(e);
			}
		}

		Shape2 shape = getContext().getCurrentHolder();
		ChildAnchor anchor = new ChildAnchor(typeIndex, sizeIndex, phIndex);
		// This replaces any shape model the holder already had with one built from this anchor.
		shape.setShapeModel(new ShapeModel(anchor));

		// No text body is opened for shape type 75, the type PicAction gives its shapes.
		int shapeType = shape.getShapeType();

		// Create a text body if the shape has none yet.
		if (!getContext().hasTextBody() && shapeType != 75) {

			DocumentModel docModel = getContext().beginTextBody(-1);
			int dmType = DrawingModelUtil.resolveKind(typeIndex, sizeIndex);

			// Special cases chosen by placeholder index.
			if (typeIndex == 14 && sizeIndex == 2) {
				// With type index 14 and size index 2, the index overrides the resolved kind:
				// idx="3" gives text type 1, idx="4" gives 7, and any other idx keeps
				// resolveKind's result.
				if (phIndex == 3) {
					dmType = 1;
				} else if (phIndex == 4) {
					dmType = 7;
				}
			}
			docModel.setTextType(dmType);
		}
	}
}
