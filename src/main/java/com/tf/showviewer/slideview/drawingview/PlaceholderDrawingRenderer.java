/*
 * Paints and hit-tests placeholder shapes on a slide. contains2 widens the superclass hit test to
 * the view's hit area for placeholder shapes. paint first draws the shape clipped to the slide
 * when its container's parent is a SlideViewBase. Inside a SlideEditor it then adds a dashed
 * outline and, for blank-text shapes of kind 21 or 22, an icon plus a hint text. The hint text is
 * laid out from a copy of the shape's own text model. Any other view hierarchy falls back to the
 * superclass paint.
 */
package com.tf.showviewer.slideview.drawingview;

import com.tf.common.swing.IconLoader;
import com.tf.drawing.AutoShapeView;
import com.tf.drawing.CompositeView;
import com.tf.drawing.PropertySet;
import com.tf.drawing.ShapeRenderer;
import com.tf.drawing.Shape2;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.doc.ShapeSlot;
import com.tf.showviewer.doc.drawingmodel.ShowAutoShape;
import com.tf.showviewer.doc.drawingmodel.TextContainer;
import com.tf.showviewer.documentview.DocumentView;
import com.tf.showviewer.documentview.editor.SlideEditor;
import com.tf.showviewer.slideview.SlideViewBase;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.TabExpander;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.text.TextUtils;
import com.tf.showviewer.text.view.RenderRootView;
import com.tf.showviewer.util.DrawingModelFactory;
import com.tf.showviewer.util.DrawingModelUtil;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;

import javax.swing.Icon;
import javax.swing.text.SimpleAttributeSet;

public class PlaceholderDrawingRenderer extends ShapeRenderer {
    
    public static final String tableIconPath = ShowViewerUtils.getImagesPath(false)
            + "layout/layout_table.png";
    
    public static final String clipartIconPath = ShowViewerUtils.getImagesPath(false)
            + "layout/layout_clipart.png";

    /**
     * Used both as the loaded icon size and in the placement math: for a 200-wide bounds the icon
     * x is rect.x + (200 - 50) / 2 = rect.x + 75, and y = rect.y + height/2 - 50 puts the icon's
     * bottom edge on the vertical middle.
     */
    public static final int ICON_SIZE = 50;
    
    /**
     * Loaded once when the class initializes and shared by every renderer instance.
     */
    public static Icon tableIcon = IconLoader.loadIcon(tableIconPath,
            PlaceholderDrawingRenderer.class, ICON_SIZE, ICON_SIZE);
    
    public static Icon clipartIcon = IconLoader.loadIcon(clipartIconPath,
            PlaceholderDrawingRenderer.class, ICON_SIZE, ICON_SIZE);

    /**
     * {@inheritDoc}
     * <p>This is overridden to be able to select empty placeholder.
     */
    public boolean contains2(AutoShapeView view, int x, int y) {
        boolean contained = super.contains2(view, x, y);
        // The fallback runs only when the superclass test misses, so normal hits are unchanged.
        // The cast requires every view passed here to hold a ShowAutoShape.
        if (!contained) {
            ShowAutoShape shape = (ShowAutoShape) view.getShape();
            if (shape.isPlaceholderShape()) {
                Rectangle rect = view.getHitArea();
                if (rect.contains(x, y)) {
                    contained = true;
                }
            }
        }
        return contained;
    }

    /**
     * {@inheritDoc}
     * <p>This is overridden to draw a icon instead of simple border.
     */
    public void paint(Graphics2D g, AutoShapeView view) {
        CompositeView parent = view.getContainer();
        // The container may be null, so it is checked before asking for its parent.
        CompositeView svb = (parent != null) ? parent.getParentView() : null;
        // the parent view is not always a SlideViewBase.
        if (svb != null && svb instanceof SlideViewBase) {
            SlideViewBase sv = (SlideViewBase) svb;
            // The slide's size is turned into view coordinates so the shape is painted within the
            // slide rectangle.
            super.paintInBounds(g, view, sv.toViewRectangle(new Rectangle(sv.getSize())));
            
            DocumentView docView = sv.getDocumentView();
            // Outline and hint decorations are editor-only; other document views get just the
            // clipped paint.
            if (docView instanceof SlideEditor) {
                ShowAutoShape shape = (ShowAutoShape) view.getShape();
                svb.validate();
                if (shouldShowHint(shape, ((SlideEditor) docView).getApplication().isViewerMode())) {
                    // Stroke, color and antialiasing are saved here and restored after drawing,
                    // because the same Graphics2D goes on to paint later shapes.
                    Stroke stroke = g.getStroke();
                    Color color = g.getColor();
                    Object antialias = g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
                    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
                    
                    // A solid white line is laid down first without antialiasing. The black dashes
                    // (2 on, 3 off) drawn over it leave white in the gaps.
                    g.setColor(Color.WHITE);
                    g.setStroke(new BasicStroke(0.5F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));
                    g.draw(view.getOutline());
                    
                    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    g.setColor(Color.BLACK);
                    g.setStroke(new BasicStroke(0.5F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 2, new float[] {2, 3}, 1));
                    g.draw(view.getOutline());
                    
                    g.setStroke(stroke);
                    g.setColor(color);
                    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antialias);
                }
    
                // Only blank-text shapes get an icon and hint, and only kinds 21 (table) and 22
                // (clipart); other kinds get neither.
                if (DrawingModelUtil.isTextBlank(shape)) {
                    Rectangle rect = view.getBounds();
                    if (DrawingModelUtil.isKind21(shape)) {
                        tableIcon.paintIcon(null, g,
                                rect.x + (rect.width - ICON_SIZE) / 2, 
                                rect.y + rect.height / 2 - ICON_SIZE);
                        RenderRootView renderRoot = createHintView(view, ShowStrings.getString("IDS_TEMPLATE_CLICKTOADDTABLE"));
                        // The cast requires the SlideEditor to also implement TabExpander.
                        renderRoot.setSelection((TabExpander) docView);
                        renderRoot.paintCentered(g);
                        
                    } else if (DrawingModelUtil.isKind22(shape)) {
                        clipartIcon.paintIcon(null, g,
                                rect.x + (rect.width - ICON_SIZE) / 2,
                                rect.y + rect.height / 2 - ICON_SIZE);
                        RenderRootView renderRoot = createHintView(view, ShowStrings.getString("IDS_TEMPLATE_CLICKTOADDCLIPART"));
                        renderRoot.setSelection((TabExpander) docView);
                        renderRoot.paintCentered(g);
                    }
                }
            }
            
        } else {
            super.paint(g, view);
        }
    }
    
    /**
     * Create a {@link RenderRootView} and return.
     * To render the hint string in the vertical and horizontal direction,
     * set the header attributes.
     * 
     * @param sv    the shape view.
     * @param hint  the hint text.
     */
    private RenderRootView createHintView(AutoShapeView sv, String hint) {
        // prepare text
        Shape2 shape = sv.getShape();
        DocumentModel textModel = getTextModel(shape);
        if (textModel != null) {
            // The model is copied so that replacing its text with the hint leaves the shape's real
            // text untouched.
            textModel = textModel.copy();
            
        } else {
            textModel = DrawingModelFactory.createTextModel(7);
        }
        textModel.setShape(shape);
        // All existing text is removed before the hint is inserted, so the model holds only the
        // hint.
        TextUtils.removeText(textModel, 0, textModel.getLength());
        TextUtils.insertText(textModel, 0, hint);
        
        // setup attributes
        SimpleAttributeSet headerStore = new SimpleAttributeSet();
        // Bullets off and alignment 1 are applied over the whole hint length, after insertion, so
        // every character gets them.
        TextAttributes.setBulletOn(headerStore, false);
        TextAttributes.setAlignment(headerStore, 1);
        textModel.applyAttributes(0, textModel.getLength(), headerStore, false);
        
        return new RenderRootView(sv, textModel);
    }
    
    /**
     * Get the {@link DocumentModel} of the shape.
     * 
     * @param shape the origin shape.
     * @return the {@link DocumentModel} if the shape has text.
     */
    private DocumentModel getTextModel(Shape2 shape) {
        DocumentModel text = null;
        if (shape != null) {
            // Returns null when the shape is null, has no property set, or has no text property; a
            // present value must be a TextContainer.
            PropertySet layout = ShowViewerUtils.getSlideModel(shape).getProperties(shape);
            if (layout != null) {
                Object o = layout.getValue(Shape2.TEXT_PROPERTY);
                if (o != null) {
                    text = ((TextContainer) o).getText();
                }
            }
        }
        return text;
    }
    
    private boolean shouldShowHint(Shape2 shape, boolean isViewMode) {
        // Category-two shapes show the outline only when owned by a ShapeSlot, whatever the view
        // mode. Other shapes need blank text, an invisible line and a non-viewer mode; for
        // example, blank text with a visible line gives false.
        boolean show = false;
        if (DrawingModelUtil.isCategoryTwo(shape)) {
            show = shape.getOwner() instanceof ShapeSlot;
            
        } else if (DrawingModelUtil.isTextBlank(shape)) {
            show = !shape.getLineFormat().isVisible() && !isViewMode;
        }
        return show;
    }
}
