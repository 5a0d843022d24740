package com.tf.showviewer.common;

import com.tf.drawing.IShapeViewFactory;
import com.tf.drawing.util.GeometryUtils;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.documentview.DocumentView;
import com.tf.showviewer.slideview.SlideViewBase;
import com.tf.showviewer.text.TabExpander;
import com.tf.showviewer.util.UnitConverter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * A simple view allowing scaling.
 */
class ScaledView implements DocumentView, TabExpander {

    private int savedZoom;
    private int zoom;

    ScaledView(SlideImageLoader view2) {
        this.loader = view2;
    }

    public Presentation getShowDocument() {
        return SlideImageLoader.getApplication(loader).getShowDocument();
    }

    public void setDocument(Presentation aDocument) {
    }

    public Graphics getGraphics() {
        return null;
    }

    public int getSavedZoom() {
        return savedZoom;
    }

    public int getZoom() {
        return zoom;
    }

    /**
     * Both fields always hold the same value; getSavedZoom lets a caller restore the zoom after a
     * temporary change.
     */
    public void setZoom(int aZoom) {
        this.savedZoom = aZoom;
        this.zoom = savedZoom;
    }

    public void onClose() {
    }

    public Rectangle scaleRectangle(Rectangle aPoint) {
        return GeometryUtils
            .createRectangle(scaleInt(aPoint.x), scaleInt(aPoint.y),
                scaleInt(aPoint.width), scaleInt(aPoint.height));
    }

    public Rectangle2D scaleRectangle2D(Rectangle2D aPoint) {
        return GeometryUtils
            .createRectangle(scaleDouble(aPoint.getX()), scaleDouble(aPoint.getY()),
                scaleDouble(aPoint.getWidth()), scaleDouble(aPoint.getHeight()));
    }

    public Dimension scaleDimension(Dimension aPoint) {

        int x = scaleInt(aPoint.width);
        int y = scaleInt(aPoint.height);

        return new Dimension(x, y);
    }

    /**
     * Scale and round int value.
     * 
     * @param value int value
     * @return scaled int value
     */
    public int scaleInt(int value) {

        // value의 단위는 몬드리안이다.
        double factor = (zoom / 100.0) * 96.0 / 72.0;

        return (int) Math.round(UnitConverter.convertDouble((double) value,
            2, 4) * factor); // 픽셀 단위로 처리된다.
    }

    public double scaleDouble(double value) {

        // value의 단위는 몬드리안이다.
        double factor = (zoom / 100.0) * 96.0 / 72.0;

        return UnitConverter.convertDouble(value,
            2, 4) * factor;
    }

    /**
     * Inverse of scaleInt; a zoom of 0 divides by zero.
     */
    public int unscaleInt(int value) {
        return (int) Math.round(UnitConverter
                .convertDouble(value / ((zoom / 100.0) * 96.0 / 72.0),
                        4, 2));
    }

    public float unscaleFloat(float value) {
        return Math.round(UnitConverter.convertDouble(value / ((zoom / 100.0) * 96.0 / 72.0), 4, 2));
    }

    /**
     * zoom으로 scaling된 rect값을 unscaling 즉 원본 사이즈로 바꾸어줍니다.
     */
    public Rectangle unscaleRectangle(Rectangle rect) {

        int x1 = unscaleInt(rect.x);
        int y1 = unscaleInt(rect.y);
        int x2 = unscaleInt(rect.x + rect.width);
        int y2 = unscaleInt(rect.y + rect.height);

        return new Rectangle(x1, y1, Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int getDpi() {
        return 96;
    }
    
    /**
     * Ignores zoom and converts only points to pixels at 96 dpi.
     */
    public float scaleFloat(float value) {
        return value * 96.0f / 72.0f;
    }

    public ShapeViewFactory getShapeViewFactoryOf(SlideViewBase slideViewBase) {
        return SlideImageLoader.getApplication(loader).getShapeViewFactoryOf(slideViewBase);
    }

    final SlideImageLoader loader;
}
