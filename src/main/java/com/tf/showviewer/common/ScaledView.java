/*
 * Converts lengths between model units and screen pixels for a zoom percentage, giving
 * SlideImageRenderer the DocumentView and TabExpander it needs while slides are drawn off screen.
 * Model-to-view calls convert the value with UnitConverter and multiply by zoom/100 × 96/72.
 * View-to-model calls divide by that factor and convert back. The zoom starts at 0 and is set by
 * SlideImageLoader around each render, and the document and shape view factories come from the
 * loader's application.
 */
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
     * Both fields always get the same value, so getSavedZoom equals getZoom after any call;
     * SlideImageLoader reads it to restore the zoom after a render.
     */
    public void setZoom(int aZoom) {
        this.savedZoom = aZoom;
        this.zoom = savedZoom;
    }

    public void onClose() {
    }

    public Rectangle toViewRect(Rectangle aPoint) {
        return GeometryUtils
            .createRectangle(toViewLength(aPoint.x), toViewLength(aPoint.y),
                toViewLength(aPoint.width), toViewLength(aPoint.height));
    }

    public Rectangle2D toDeviceRect(Rectangle2D aPoint) {
        return GeometryUtils
            .createRectangle(toViewCoord(aPoint.getX()), toViewCoord(aPoint.getY()),
                toViewCoord(aPoint.getWidth()), toViewCoord(aPoint.getHeight()));
    }

    public Dimension scaleSize(Dimension aPoint) {

        int x = toViewLength(aPoint.width);
        int y = toViewLength(aPoint.height);

        return new Dimension(x, y);
    }

    /**
     * Scale and round int value.
     * 
     * @param value int value
     * @return scaled int value
     */
    public int toViewLength(int value) {

        // value의 단위는 몬드리안이다.
        double factor = (zoom / 100.0) * 96.0 / 72.0;

        // Example: at zoom 150 the factor is 1.5 × 96 / 72 = 2.0, so a value that UnitConverter
        // turns into 30 yields 60 pixels; at zoom 100 the factor is about 1.333.
        return (int) Math.round(UnitConverter.convertDouble((double) value,
            2, 4) * factor); // 픽셀 단위로 처리된다.
    }

    public double toViewCoord(double value) {

        // value의 단위는 몬드리안이다.
        double factor = (zoom / 100.0) * 96.0 / 72.0;

        // Same factor as toViewLength, but the fractional pixel is kept for the Rectangle2D path
        // of toDeviceRect.
        return UnitConverter.convertDouble(value,
            2, 4) * factor;
    }

    public int toModelLength(int value) {
        // Inverse of toViewLength: the pixel value is divided by the zoom factor first, then
        // converted back with the unit arguments swapped and rounded, so a round trip can shift by
        // rounding.
        return (int) Math.round(UnitConverter
                .convertDouble(value / ((zoom / 100.0) * 96.0 / 72.0),
                        4, 2));
    }

    public float toLogicalUnits(float value) {
        // Math.round of a double yields a long, widened here to float, so the result is always a
        // whole number.
        return Math.round(UnitConverter.convertDouble(value / ((zoom / 100.0) * 96.0 / 72.0), 4, 2));
    }

    /**
     * zoom으로 scaling된 rect값을 unscaling 즉 원본 사이즈로 바꾸어줍니다.
     */
    public Rectangle scaleRect(Rectangle rect) {

        // Both corners are converted and the size is taken from their difference, so neighbouring
        // rectangles share converted edges rather than each rounding its own width.
        int x1 = toModelLength(rect.x);
        int y1 = toModelLength(rect.y);
        int x2 = toModelLength(rect.x + rect.width);
        int y2 = toModelLength(rect.y + rect.height);

        return new Rectangle(x1, y1, Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int getDpi() {
        return 96;
    }
    
    public float scaleFloat(float value) {
        // Uses only the 96/72 ratio and ignores zoom, unlike toViewLength.
        return value * 96.0f / 72.0f;
    }

    public IShapeViewFactory getShapeViewFactoryOf(SlideViewBase slideViewBase) {
        return SlideImageLoader.getApplication(loader).getShapeViewFactoryOf(slideViewBase);
    }

    public int getResolution() {
        return getDpi();
    }

    public int getZoomPercent() {
        return zoom;
    }

    public void onDocumentChanged() {
    }

    public int getPageCount() {
        return getShowDocument() == null ? 0 : getShowDocument().getSlideCount();
    }

    /**
     * An off-screen view shows no particular page.
     */
    public int getPageNumber() {
        return 0;
    }

    public int getTabWidth(int width) {
        // The width is taken as pixels and returned in model units.
        return unscale(width);
    }

    public int scale(int value) {
        return toViewLength(value);
    }

    public int unscale(int value) {
        return toModelLength(value);
    }

    public int toDevice(int value) {
        return toViewLength(value);
    }

    public float toLogical(float value) {
        return toLogicalUnits(value);
    }

    public double toView(double value) {
        return toViewCoord(value);
    }

    public float toModel(float value) {
        return toLogicalUnits(value);
    }

    final SlideImageLoader loader;
}
