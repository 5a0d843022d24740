/*
 * Creates slides and masters inside a Presentation and copies one slide's content into another.
 * createSlideAt picks a master from an existing slide, switching between notes and non-notes
 * masters, then createSlide runs initSlide. initSlide and copyMasterProperties fill in
 * header/footer flags, settings and a cloned color scheme. copyMasterProperties also duplicates
 * the source's root shape and shapes, while initSlide attaches a new group shape as root. In all
 * three builders, ShowDebug.USE_XSHOW decides whether slide transition and timing data or the
 * compatibility StyleRecord is carried over.
 */
package com.tf.showviewer.util;

import com.tf.drawing.DrawingColor;
import com.tf.drawing.FillStyle;
import com.tf.drawing.GroupShape;
import com.tf.drawing.IShapeList;
import com.tf.drawing.Shape2;
import com.tf.showviewer.ShowDebug;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.DocumentType;
import com.tf.showviewer.doc.ShowPageModel;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShapeOrder;
import com.tf.showviewer.doc.ShapeSlot;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.HeaderFooterFlags;
import com.tf.showviewer.doc.SlideTimingHolder;
import com.tf.showviewer.doc.SlideTransitionHolder;
import com.tf.showviewer.doc.drawingmodel.LayoutPreset;
import com.tf.showviewer.filter.binary.record.ColorSchemeRecord;
import com.tf.showviewer.filter.binary.record.StyleRecord;

public abstract class SlideUtils {

	/**
	 * Utility classes should not have a public or default constructor.
	 */
	private SlideUtils() {
		// Do nothing
	}

	public static ShowModel createSlideAt(Presentation doc,
			int slideNumber, ShapeOrder type) {
		// slideNumber 3 reads the slide at index 2, while 0 or a negative number reads index 0. A
		// missing slide falls back to the main master.
		int index = 0;
		if (slideNumber > 0) {
			index = slideNumber - 1;
		}

		ShowModel baseSlide = doc.getSlide(index);
		ShapeSlot master;
		if (baseSlide != null) {
			master = doc.getMasterOf(baseSlide);
		} else {
			master = doc.getMainMaster();
		}

		// master must be non-null here, otherwise isNotes throws NullPointerException. For notes,
		// a non-notes master is swapped for its own master; otherwise a notes master is swapped
		// for the master the document assigns to it. Either swap is skipped when the lookup
		// returns null.
		if (type.equals(DocumentType.NOTES)) {
			// ChangeMode : Notes page on
			if (!master.isNotes()) {
				ShapeSlot modelMaster = master.getMaster();
				if (modelMaster != null) {
					master = modelMaster;
				}
			}
		} else {
			// ChangeMode : Notes page off
			if (master.isNotes()) {
				ShapeSlot modelMaster = doc.getMasterOf((ShowModel) master);
				if (modelMaster != null) {
					master = modelMaster;
				}
			}

		}

		ShowModel slide = SlideUtils.createSlide(doc, master, type);

		return slide;
	}

	public static ShowModel createSlide(Presentation document,
			ShapeSlot master, ShapeOrder type) {
		ShowModel slide = new ShowModel();
		initSlide(slide, document, master, type);
		return slide;
	}

	public static ShapeSlot cloneMaster(Presentation document, ShapeSlot master) {
		// A master that is a slide is cloned as a MASTER_SHEET, and anything else, including null,
		// as MASTER.
		ShapeOrder type = getDefaultType(master);
		ShapeSlot ret = createMaster(document, master, type);
		return ret;
	}

	public static ShapeSlot createMaster(Presentation document,
			ShapeSlot master, ShapeOrder type) {
		ShapeSlot newMaster = null;

		// Only the MASTER_SHEET branch copies shapes and properties from the source. Other types
		// get an empty ShapeSlot initialized the same way as a new slide.
		if (type.equals(DocumentType.MASTER_SHEET)) {
			// Create MasterSheet
			newMaster = new ShowPageModel();
			copyMasterProperties(newMaster, master);
		} else {
			newMaster = new ShapeSlot();
			initSlide(newMaster, document, master, type);
		}

		return newMaster;
	}

	/*
	 * Document\Slideの本体を格納するObjectをnewし、SlideShowの各パラメータを設定する。
	 */
	private static void initSlide(ShowModel slide, Presentation document,
			ShapeSlot master, ShapeOrder type) {
		// The document is set before anything else, and the root shape gets its owner before it is
		// attached. refreshShapes runs last, once every part of the slide is in place.
		slide.setDocument(document);
		slide.setViewSettings(makeSlideInfo(master));
		slide.setSettings(type);
		slide.setColorScheme(copyRecord(master));
		Shape2 rootShape = createDefaultShape();
		rootShape.setOwner(slide);
		slide.setRootShape(rootShape);

		// Exactly one of the slide transition or the compatibility record is set, chosen by the
		// same flag used when copying.
		if (ShowDebug.USE_XSHOW) {
			slide.setSlideTransition(copySlideTransition(master));
		} else {
			slide.setCompatibilityInfo(createEmptyRecord());
		}
		ShapeUtil.refreshShapes(slide);
	}

	private static void copyMasterProperties(ShapeSlot cloneMaster,
			ShapeSlot master) {
		// The master properties object is set as returned, with no clone call, while the color
		// scheme below is cloned.
		cloneMaster.setMasterProperties(master.getMasterProperties());
		// Master sheets get all three header/footer booleans false, while slides built through
		// makeSlideInfo get them true.
		cloneMaster.setViewSettings(makeSlideInfoWithFlags(master, false));
		cloneMaster.setSettings(DocumentType.MASTER_SHEET);
		cloneMaster.setColorScheme(copyRecord(master));

		if (ShowDebug.USE_XSHOW) {
			cloneMaster.setSlideTransition(copySlideTransition(master));
		} else {
			// The source master must already have compatibility info, or the clone call throws
			// NullPointerException.
			cloneMaster.setCompatibilityInfo((StyleRecord) master
					.getCompatibilityInfo().clone());
		}

		// Takes a copy of the source master's drawing info so the clone does not share it with
		// the source.
		cloneMaster.setDrawingInfo(master.getDrawingInfo().createCopy());

		Shape2 rootShape = master.getRootShape().duplicate();
		rootShape.setOwner(cloneMaster);
		cloneMaster.setRootShape(rootShape);

		IShapeList drawings = master.getShapes();
		for (int i = 0; i < drawings.size(); i++) {
			Shape2 model = drawings.get(i).duplicate();
			model.setOwner(cloneMaster);

			cloneMaster.addShape(model);

			// Fill mode 1 becomes 3, with CENTER_INSET geometry and placeholder type 6, and fill
			// mode 2 becomes 4, with CENTER_SMALL geometry and type 5. The mode is changed before
			// createPlaceholder because that call reads the new mode to choose the master title or
			// subtitle text.
			if (DrawingModelUtil.isFillOrSolid(model)) {
				switch (DrawingModelUtil.getModelFillMode(model)) {
				case 1:
					DrawingModelUtil.setModelFillMode(model, 3);
					model.setGeometry(LayoutPreset.CENTER_INSET
							.createGeometry(cloneMaster));
					model.setTextContainer(DrawingModelFactory.createPlaceholder(
							model, 6));
					break;
				case 2:
					DrawingModelUtil.setModelFillMode(model, 4);
					model.setGeometry(LayoutPreset.CENTER_SMALL
							.createGeometry(cloneMaster));
					model.setTextContainer(DrawingModelFactory.createPlaceholder(
							model, 5));
					break;
				}
			}
		}

		// The layout is updated once, after every duplicated shape has been added.
		cloneMaster.updateLayout();
	}

	public static void copySlide(ShowModel src, ShowModel dest) {
		dest.setSettings((ShapeOrder) src.getSettings()
				.clone());
		dest.setViewSettings((HeaderFooterFlags) src
				.getViewSettings().clone());

		// When the source reports the first view option, dest keeps its own color scheme.
		if (!src.isFirstViewOption()) {
			dest.setColorScheme((ColorSchemeRecord) src
					.getColorScheme().clone());
		}
		dest.setDrawingInfo(src.getDrawingInfo().createCopy());
		dest.setVisible(src.isVisible());
		if (src.getDocumentInfo() != null) {
			dest.setDocumentInfo(src.getDocumentInfo().copy());
		}

		// Copies slide timing and effective master under one flag, the compatibility record
		// under the other, matching initSlide.
		if (ShowDebug.USE_XSHOW) {
			SlideTimingHolder timing = src.getSlideTiming();
			if (timing != null) {
				try {
					// Timing is cloned into the print settings slot. A clone failure is logged,
					// and dest is left without copied timing.
					dest.setPrintSettings((SlideTimingHolder) timing
							.clone());
				} catch (CloneNotSupportedException e) {
					ShowLog.warn(e);
				}
			}

			// The effective transition is copied only if the source has a transition of its own.
			if (src.getSlideTransition() != null) {
				SlideTransitionHolder effTransition = src.getEffectiveSlideTransition();
				if (effTransition != null) {
					dest.setSlideTransition((SlideTransitionHolder) effTransition
							.clone());
				}
			}
		} else {
			dest.setCompatibilityInfo((StyleRecord) src
					.getCompatibilityInfo().clone());
		}

		Shape2 rootShape = src.getRootShapeTree().duplicate();
		// The duplicated tree takes dest's id counter before being owned by and attached to dest.
		rootShape.setIdCounter(dest.getIdCounter());
		rootShape.setOwner(dest);
		dest.setRootShape(rootShape);

		IShapeList drawings = src.getShapes();
		for (int i = 0; i < drawings.size(); i++) {
			// Duplicates are appended in source order to whatever shapes dest already holds,
			// because nothing is cleared first.
			Shape2 model = drawings.get(i).duplicate();
			model.setOwner(dest);
			dest.addShape(model);
		}
	}

	private static HeaderFooterFlags makeSlideInfo(ShapeSlot master) {
		return makeSlideInfoWithFlags(master, true);
	}

	private static HeaderFooterFlags makeSlideInfoWithFlags(
			ShapeSlot master, boolean f) {
		// A null master gives -1 for both ids, and a master without document info gives -1 for the
		// client id. The flag f fills all three boolean positions.
		int idSlide = -1;
		int idClientData = -1;
		if (master != null) {
			idSlide = master.getIndex();
			if (master.getDocumentInfo() != null) {
				idClientData = master.getDocumentInfo().getId();
			}
		}
		return new HeaderFooterFlags(idSlide, idClientData,
				f, f, f);
	}

	private static ShapeOrder getDefaultType(ShapeSlot master) {
		ShapeOrder type = DocumentType.MASTER;
		if (master != null && master.isSlide()) {
			type = DocumentType.MASTER_SHEET;
		}
		return type;
	}

	private static StyleRecord createEmptyRecord() {
		return new StyleRecord();
	}

	private static ColorSchemeRecord copyRecord(ShapeSlot master) {

		ColorSchemeRecord record = null;
		// This returns null when the master or its color scheme is missing, so the slide then gets
		// no scheme.
		if (master != null) {
			ColorSchemeRecord color = master.getColorScheme();
			if (color != null) {
				record = (ColorSchemeRecord) color.clone();
			}
		}
		return record;
	}

	private static SlideTransitionHolder copySlideTransition(ShapeSlot master) {

		SlideTransitionHolder result = null;
		if (master != null) {
			SlideTransitionHolder transition = master.getEffectiveSlideTransition();
			if (transition != null) {
				result = (SlideTransitionHolder) transition.clone();
			}
		}

		return result;
	}

	/**
	 * The DrawingColor built here becomes the fill's color. The group has fill enabled and no line
	 * style is set on it.
	 */
	private static Shape2 createDefaultShape() {
		final GroupShape drawingGroup = new GroupShape();
		final DrawingColor lineStyle = new DrawingColor(0);
		lineStyle.setColorType(8);
		lineStyle.setColorValue(0);
		final FillStyle fillStyle = new FillStyle();
		fillStyle.setEnabled(true);
		fillStyle.setColor(lineStyle);
		drawingGroup.setFillStyle(fillStyle);
		return drawingGroup;
	}
}
