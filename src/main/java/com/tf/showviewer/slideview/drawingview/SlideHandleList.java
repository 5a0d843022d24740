package com.tf.showviewer.slideview.drawingview;

import com.tf.drawing.AdjustHandle;
import com.tf.drawing.AutoShapeView;
import com.tf.drawing.ClientDataHandle;
import com.tf.drawing.HandleList;
import com.tf.drawing.PageLayout;
import com.tf.drawing.Renderer;
import com.tf.drawing.RotationHandle;
import com.tf.drawing.Shape2;
import com.tf.drawing.VertexHandle;

/**
 * A handle list which contains handles of a shape in the drawing view.
 */
public class SlideHandleList extends HandleList {
    
    /**
     * Create new {@link SlideHandleList}. 
     * @param sv the shape which will have handles.
     */
    public SlideHandleList(Renderer sv) {
        super(sv);
    }
    
    /** 
     * @see com.tf.drawing.HandleList#buildHandles()
     */
    protected void buildHandles() {
        Shape2 shape = view.getShape();
        // Handles are added in a fixed order: client data, adjust, rotation, then vertex. Every
        // shape always gets a rotation handle.
        if (shape.getClientData() != null){
            handles.add(new ClientDataHandle(view));
        }
        if (shape.hasAdjustments()) {
            handles.add(new AdjustHandle(view));
        }
        handles.add(new RotationHandle(view));
        // point handler
        if (shape.isAutoShape() && ((PageLayout) shape).getVertices() != null){
            handles.add(new VertexHandle((AutoShapeView) view));
        }
    }
}
