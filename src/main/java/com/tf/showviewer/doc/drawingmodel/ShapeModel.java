/*
 * Holds one shape's common properties: anchor, options, client data, geometry data, shape info,
 * rotation, z-order and hyperlink indexes. They are either set through setters or read from a
 * container record, whose children are picked out by record type, with the anchor record turned
 * into a ChildAnchor. Anchor accessors tolerate a missing anchor: getters fall back to defaults
 * and setters first create a default one. The anchor's left value doubles as the shape kind used
 * by the placeholder tests. A modified flag is raised by setRotation, setZOrder, and by reading a
 * geometry container.
 */
package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.ShapeData;
import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.FilterRecord;
import com.tf.showviewer.ShowDebug;
import com.tf.showviewer.filter.binary.record.DocumentVersionContainer;
import com.tf.showviewer.filter.binary.record.GeometryRecord;
import com.tf.showviewer.filter.binary.record.IndexRecord;
import com.tf.showviewer.filter.binary.record.OneIntRecord;
import com.tf.showviewer.filter.binary.record.AnimationRecord;
import com.tf.showviewer.filter.binary.record.SlideShowSettings;
import com.tf.showviewer.filter.binary.record.TypedRecord;

/**
 * This class holds the common properties for a shape.
 */
public class ShapeModel implements DrawingShape, ShapeData, ShowConstants {

    /** The shape options. */
    private SlideShowSettings shapeOptions;

    /** The location information of the shape. */
    private ChildAnchor anchor;

    /** Extended information for the shape. */
    private OneIntRecord clientData;

    /** Extended information for the shape. */
    private GeometryRecord extraData;

    /** Shape information. */
    private TypedRecord shapeInfo;

    /**
     * The rotation of the shape.
     */
    private Integer rotation;

    /**
     * The z-order of the shape.
     */
    private Integer zOrder;

    /**
     * Set by setRotation, setZOrder and by readFromFilter when a geometry container is found; the
     * other setters leave it unchanged.
     */
    private boolean modified;


    public ShapeModel() {
    	shapeOptions = null;
    	anchor = null;
    	clientData = null;
    	extraData = null;
    	shapeInfo = null;
    	modified = false;
    }

    
    /**
     * The record is cast to ContainerRecord, so a record of another type throws
     * ClassCastException; null passes the cast and readFromFilter returns without reading
     * anything.
     */
    public ShapeModel(FilterRecord record) {
        shapeOptions = null;
        anchor = null;
        clientData = null;
        extraData = null;
        shapeInfo = null;

        modified = false;
        readFromFilter((ContainerRecord) record);
    }


    /**
     * Builds an anchor with left = index, top 0 and index = anchorIndex at level 0; e.g. (2, 5)
     * gives getAnchorLeft() 2 and getAnchorIndex() 5.
     */
    public ShapeModel(int index, int anchorIndex) {
        this.shapeOptions = null;
        this.anchor = null;
        this.clientData = null;
        this.extraData = null;
        this.shapeInfo = null;

        this.modified = false;
        this.setAnchor(new ChildAnchor(index, 0, anchorIndex));
    }


    /**
     * The anchor is kept by reference, so setAnchorLeft and the other anchor setters also change
     * the caller's ChildAnchor.
     */
    public ShapeModel(ChildAnchor anchor_) {
        this.shapeOptions = null;
        this.anchor = null;
        this.clientData = null;
        this.extraData = null;
        this.shapeInfo = null;

        this.modified = false;
        this.setAnchor(anchor_);
    }


    public SlideShowSettings getShapeOptions() {
        return shapeOptions;
    }


    public void setShapeOptions(SlideShowSettings shapeOptions_) {
        this.shapeOptions = shapeOptions_;
    }


    public boolean hasShapeOptions() {
        // True only when options exist and report looping; options that are present but not
        // looping give false.
        return (shapeOptions != null && shapeOptions.isLooping());
    }


    public ChildAnchor getAnchor() {
        return anchor;
    }


    public int getAnchorLeft() {
        // 0 without an anchor, which getShapeKind reads as a non-placeholder.
        int left = 0;
        if (anchor != null) {
            left = anchor.getLeft();
        }
        return left;
    }


    public void setAnchorLeft(int left) {
        // A missing anchor is first created with left 0, top 0 and index -1, then the value is
        // written into it.
        if (anchor == null) {
            anchor = createDefaultAnchor();
        }
        anchor.setLeft(left);
    }


    public int getAnchorTop() {
        int top = 0;
        if (anchor != null) {
            top = anchor.getTop();
        }
        return top;
    }


    public void setAnchorTop(int top) {
        if (anchor == null) {
            anchor = createDefaultAnchor();
        }
        anchor.setTop(top);
    }


    public int getAnchorIndex() {
        // -1 without an anchor, matching the index a default anchor starts with.
        int index = -1;
        if (anchor != null) {
            index = anchor.getIndex();
        }
        return index;
    }


    public void setAnchorIndex(int index) {
        if (anchor == null) {
            anchor = createDefaultAnchor();
        }
        anchor.setIndex(index);

    }


    public void setAnchor(ChildAnchor anchor_) {
        this.anchor = anchor_;
    }


    private static ChildAnchor createDefaultAnchor() {
        return new ChildAnchor(0, 0, -1);
    }


    private void readShapeInfo(ContainerRecord filter) {

        // Nothing is read unless a child of type 5000 exists; shapeInfo then keeps its current
        // value.
        ContainerRecord container = (ContainerRecord) filter.findChild(5000);
        if (container == null) return;

        FilterRecord[] children = container.getChildren();

        // Finds the shape info record among the container's children.
        for (int index = 0; index < container.getChildCount(); index++) {
            FilterRecord iChildFilter = children[index];

            // Only type-5002 children with version kind 9 and a non-null version atom count; the
            // first such one ends the scan, and shapeInfo becomes its type-4012 child, which may
            // be null.
            if (iChildFilter.getRecordType() == 5002) {

                DocumentVersionContainer dvc = (DocumentVersionContainer) iChildFilter;
                if (dvc.getVersionKind() == 9) {
                    AnimationRecord ps = dvc.getVersionAtom();
                    if (ps != null) {
                        shapeInfo = (TypedRecord) ps.findChild(4012);
                        break;
                    }
                }
            }
        }
    }


    public TypedRecord getShapeInfo() {
        return shapeInfo;
    }


    public OneIntRecord getClientData() {
        return clientData;
    }


    public void setClientData(OneIntRecord clientData_) {
        clientData = clientData_;
    }


    public boolean hasClientData() {

        if (clientData != null) { return true; }

        return false;
    }


    public GeometryRecord getExtraData() {
        return extraData;
    }


    public void setExtraData(GeometryRecord extraData_) {
        this.extraData = extraData_;
    }


	public Object clone() {
        // Options, anchor, client data and extra data are cloned when present; the modified flag,
        // rotation and z-order are copied as values.
        ShapeModel other = new ShapeModel();

        if (shapeOptions != null) {
            other.shapeOptions = (SlideShowSettings) shapeOptions.clone();
        }
        if (anchor != null) {
            other.setAnchor((ChildAnchor) anchor.clone());
        }
        if (clientData != null) {
            other.clientData = (OneIntRecord) clientData.clone();
        }
        if (extraData != null) {
            other.extraData = (GeometryRecord) extraData.clone();
        }

        other.modified = Boolean.valueOf(modified);

        if (rotation != null) {
        	other.rotation = Integer.valueOf(rotation.intValue());
        }

        if (zOrder != null) {
        	other.zOrder = Integer.valueOf(zOrder.intValue());
        }

        return other;
    }

    

    public boolean getModified() {
        return modified;
    }


	/**
	 * @return the rotation
	 */
	public Integer getRotation() {
		return rotation;
	}


	/**
	 * @param rotation the rotation to set
	 */
	public void setRotation(Integer rotation) {
		this.rotation = rotation;
		// Marks the shape modified even when the value is null or unchanged.
		modified = true;
	}


	public Integer getZOrder() {
		return this.zOrder;
	}


	/**
	 * @param zOrder the z-order to set
	 */
	public void setZOrder(Integer zOrder) {
		this.zOrder = zOrder;
		this.modified = true;
	}


	private void readFromFilter(ContainerRecord filter) {
		if (filter == null) {
			return;
		}

		// Each part is looked up by record type among the container's children; parts not found
		// stay null, and the anchor is replaced, with null when there is no anchor record.
		ContainerRecord opt =
                (ContainerRecord) filter.findChild(4116);

		if (opt != null) {
			shapeOptions = (SlideShowSettings) opt.findChild(4081);
		}

		setAnchor(anchorFromRecord((IndexRecord) filter
                .findChild(3011)));

		readShapeInfo(filter);

		clientData = (OneIntRecord) filter.findChild(3009);

		ContainerRecord geomRecord = (ContainerRecord) filter
                .findChild(4082);

		// Finding the geometry container marks the shape modified whether or not
		// ShowDebug.USE_XSHOW is set; the flag only decides whether extraData is read.
		if (geomRecord != null) {
			modified = true;
            if(ShowDebug.USE_XSHOW) {
                extraData = (GeometryRecord) geomRecord.findChild(4083);
            }
		}
	}


    private static ChildAnchor anchorFromRecord(IndexRecord anchor) {
		// Maps the record's kind to left, flags to top and shapeId to index, with level 0; a null
		// record gives a null anchor.
		ChildAnchor result = null;

		if (anchor != null) {
			int left = anchor.kind;
			int top = anchor.flags;
			int index = (int)anchor.shapeId;

			result = new ChildAnchor(left, top, index);
		}

		return result;
	}

    /**
     * @return the placeholder kind of the shape (kept in the anchor), 0 if none
     */
    public int getShapeKind() {
        // Read from the anchor's left value, so it is 0 when there is no anchor.
        return getAnchorLeft();
    }

    /**
     * @return whether the shape is a placeholder
     */
    public boolean isPlaceholder() {
        return getShapeKind() != 0;
    }

    /**
     * @return whether the shape is a placeholder of a master (kinds 1 to 10)
     */
    public boolean isLocked() {
        // Example: kind 3 is a placeholder and locked, kind 12 is a placeholder but not locked,
        // and kind 0 is neither.
        int kind = getShapeKind();
        return kind >= 1 && kind <= 10;
    }

    /**
     * Same as {@link #setAnchorIndex(int)}.
     */
    public void setIndex(Integer index) {
        // A null index throws NullPointerException when unboxed; otherwise a missing anchor is
        // created first, as in setAnchorIndex.
        setAnchorIndex(index.intValue());
    }

    /**
     * @param index id of the hyperlink followed on a click
     */
    public void setClickHyperlinkIndex(Integer index) {
        this.clickHyperlinkIndex = index;
    }

    /**
     * @param index id of the hyperlink followed when the mouse is over the shape
     */
    public void setHoverHyperlinkIndex(Integer index) {
        this.hoverHyperlinkIndex = index;
    }

    private Integer clickHyperlinkIndex;

    private Integer hoverHyperlinkIndex;
}
