/*
 * Describes one change to a slide's shapes as a kind code plus whichever payload its constructor
 * takes: a detail code and shape, target and source lists, or a text-change handler. getShape
 * finds the owning ShowModel for text changes by climbing parents from the handler.
 * isChangeRelevant lets listeners drop some text changes by the handler's change type.
 */
package com.tf.showviewer.doc;

import com.tf.drawing.ChildShape;
import com.tf.drawing.ShapeParent;
import com.tf.drawing.handler.TextChangeHandler;

import java.util.ArrayList;
import java.util.EventObject;

public class ShapeChangeEvent
extends EventObject {

    /**
     * Kind codes stored in type; the constructors accept any int and do not check it against
     * these.
     */
    public static final int KIND_SHAPE_ADDED     = 1;
    public static final int KIND_SHAPE_REMOVED   = 2;
    public static final int KIND_SHAPE_MOVED     = 4;
    public static final int KIND_SHAPE_RESIZED   = 5;
    public static final int KIND_SHAPE_ROTATED   = 6;
    public static final int KIND_SHAPE_REORDERED = 8;
    public static final int KIND_TEXT_CHANGED    = 9;
    public static final int KIND_STYLE_CHANGED   = 10;

    private int type, detail;
    private ShowModel shape;
    private TextChangeHandler handler;
    private ArrayList targets;
    private ArrayList sources;

    /**
     * Only the source and kind are set here; detail stays 0 and shape, handler, targets and
     * sources stay null unless a wider constructor fills them.
     */
    public ShapeChangeEvent(Object source, int type) {
        super(source);
        this.type = type;
    }

    public ShapeChangeEvent(Object source, int type, int detail, ShowModel shape) {
        this(source, type);
        this.detail = detail;
        this.shape = shape;
    }

    public ShapeChangeEvent(Object source, int type, ArrayList targets, ArrayList sources) {
            this(source, type);
            this.targets = targets;
            this.sources = sources;
        }

    public ShapeChangeEvent(Object source, TextChangeHandler handler) {
        this(source, KIND_TEXT_CHANGED);
        this.handler = handler;
    }

    public int getType() {
        return type;
    }

    public int getDetail() {
        return detail;
    }

    public ShowModel getShape() {
        // With no stored shape, a text change climbs from the handler's shape parent through
        // ChildShape parents until it meets a ShowModel. Every step that is not a ShowModel must
        // be a ChildShape for the cast to hold.
        if (shape == null && type == KIND_TEXT_CHANGED) {
            ShapeParent parent = handler.getShapeParent();
            while (!(parent instanceof ShowModel)) {
                parent = ((ChildShape)parent).getParent();
            }
            return (ShowModel) parent;
        }
        return shape;
    }

    public TextChangeHandler getHandler() {
        return handler;
    }

    /**
     * @return true, if text-changes are relevant, otherwise false.
     */
    public boolean isChangeRelevant(){
        // A text change whose handler change type is 1 or 7 gives false; any other text change
        // type, and every other kind, gives true.
        boolean isChangeRelevant = false;
        if (this.getType() == ShapeChangeEvent.KIND_TEXT_CHANGED) {
            int changeType = this.getHandler().getChangeType();
            if ((changeType != 1)
                    && (changeType != 7)) {
                isChangeRelevant = true;
            }
        }
        else {
            isChangeRelevant = true;
        }
        return isChangeRelevant;
    }

    public ArrayList getTargets() {
        return targets;
    }

    public ArrayList getSources() {
        return sources;
    }
}
