/*
 * Renders single slides of the application's document into images and writes images to files. The
 * loader owns one lazily created ScaledView that supplies zoom and unit conversion;
 * onDocumentChanged must have created it before getImage, getScaledImage or either render method
 * runs, and resetImageProvider drops it. Each render swaps the provider's zoom, draws the slide
 * with SlideImageRenderer, restores the previous zoom and then calls the PersistentSlideImageCache
 * eviction step for that slide.
 */
package com.tf.showviewer.common;

import com.tf.common.imageutil.util.ImageFileWriter;
import com.tf.io.custom.CustomIOException;
import com.tf.showviewer.ShowContext;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.common.image.PersistentSlideImageCache;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.slideview.SlideImageRenderer;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Component;
import java.awt.Image;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * View class for the image generation and save.
 */
public class SlideImageLoader {
    
    private ScaledView imageProvider;
    private ShowContext application;

    public SlideImageLoader(ShowContext application) {
        this.application = application;
    }
    
    /**
     * Only makes sure a provider exists; DocumentController.getViewInfo calls it right after
     * construction.
     */
    public void onDocumentChanged(Presentation oldDoc){
        ensureImageProvider();
    }
    protected void ensureImageProvider() {
        if (imageProvider == null) {
            imageProvider = new ScaledView(this);
        }
    }
    /**
     * Releases the image provider.
     */
    public void resetImageProvider() {
        // After this, rendering needs another onDocumentChanged call, since the render methods use
        // the provider without a null check.
        imageProvider = null;
    }
    
    private Presentation getDocument() {
        return application.getShowDocument();
    }
    
    /**
     * 슬라이드 이미지를 얻는다.
     * @param index 가져오려는 이미지의 인덱스
     * 
     * @param zoom 가져오려는 이미지의 줌
     */
    public Image getImage(int index, int zoom) {
        // Valid indexes run from 0 to slideCount - 1: with 10 slides, index 10 or -1 returns null
        // instead of rendering.
        if (index >= getDocument().getSlideCount() || index < 0) {
            return null;
        }
        
        ShowModel shape = getDocument().getSlide(index);
        if (shape == null) {
            return null;
        }
        
        return renderImage(shape, zoom);
    }
    
    /**
     * 슬라이드 이미지를 얻는다.
     * @param index 가져오려는 이미지의 인덱스
     * @param x width
     * @param y height
     */
    public Image getScaledImage(int index, int x, int y) {
        if (index >= getDocument().getSlideCount() || index < 0) {
            return null;
        }
        
        ShowModel shape = getDocument().getSlide(index);
        if (shape == null) {
            return null;
        }
        
        return renderScaledImage(shape, x, y);
    }
    
    /**
     * 가져오려는 이미지를 만든다.
     * @param shape 가져오려는 이미지의 shape
     * @param zoom 가져오려는 이미지의 zoom
     */
    public Image renderImage(ShowModel shape, int zoom) {
        if (shape == null) {
            return null;
        }
        
        // The provider is shared by every call on this loader, so its zoom is saved here and
        // restored after drawing; without the restore the next caller would see this image's zoom.
        int zoom_ = imageProvider.getSavedZoom();
        
        imageProvider.setZoom(zoom);
        SlideImageRenderer slideRenderer = new SlideImageRenderer(shape, imageProvider);
        Image image = slideRenderer.renderAtSlideSize();
        slideRenderer = null;
        imageProvider.setZoom(zoom_);
        // Runs after the zoom is restored, passing the document, the slide and its page index.
        PersistentSlideImageCache.evictUnused(getDocument(), shape, shape.getPageIndex());
        
        return image;
    }
    
    /**
     * 가져오려는 이미지를 만든다.
     * @param shape 가져오려는 이미지의 shape
     * @param x 가져오려는 이미지의 width
     * @param y 가져오려는 이미지의 height
     */
    public Image renderScaledImage(ShowModel shape, int x, int y) {
        if (shape == null) {
            return null;
        }
        
        int zoom_ = imageProvider.getSavedZoom();
        
        // Renders at 100% and leaves the resize to AWT, so the slide is drawn once at its natural
        // size whatever the target size.
        imageProvider.setZoom(100);
        SlideImageRenderer slideRenderer = new SlideImageRenderer(shape, imageProvider);
        Image image = slideRenderer.renderAtSlideSize();
        slideRenderer = null;
        imageProvider.setZoom(zoom_);
        
        // Area averaging favours quality over speed; by AWT's rule a negative x or y keeps the
        // slide's aspect ratio.
        Image tmp = image.getScaledInstance(x, y, Image.SCALE_AREA_AVERAGING);
        image.flush();
        image = null;
        image = tmp;
        
        PersistentSlideImageCache.evictUnused(getDocument(), shape, shape.getPageIndex());
        
        return image;
    }
    
    /**
     * 이미지를 파일로 생성한다.
     * @param image 저장하려는 이미지
     */
    public boolean saveImage(Image image, int aFormat, String aFolderName, String aFileName){
        // The target path is folder plus name joined as given, so aFolderName must end with a
        // separator.
        boolean result = true;
        try {
            ImageFileWriter.write(image, aFolderName + aFileName, aFormat);
            
        } catch (CustomIOException e) {
            result = false;
            
            ShowViewerUtils.showOptionDialog(
                (Component) application, 
                ShowViewerUtils.getEtcTitle(), 
                e.getMessage(), 
                JOptionPane.WARNING_MESSAGE, 
                JOptionPane.DEFAULT_OPTION);
        } catch (FileNotFoundException e) {
            // FileNotFoundException is caught before IOException, its superclass. The three I/O
            // cases show a warning dialog parented on the application, which must therefore be a
            // Component. Any other exception is only logged, and all four return false.
            result = false;
            
            ShowViewerUtils.showOptionDialog(
                (Component) application, 
                ShowViewerUtils.getEtcTitle(), 
                e.getMessage(), 
                JOptionPane.WARNING_MESSAGE, 
                JOptionPane.DEFAULT_OPTION);
        } catch (IOException e) {
            result = false;
            
            ShowViewerUtils.showOptionDialog(
                (Component) application, 
                ShowViewerUtils.getEtcTitle(), 
                e.getMessage(), 
                JOptionPane.WARNING_MESSAGE, 
                JOptionPane.DEFAULT_OPTION);
        } catch (Exception e){
            result = false;
            
            ShowLog.warn(e);
        }
        
        return result;
    }

    /**
     * Package access for ScaledView, which reads the document and shape view factories through it.
     */
    static ShowContext getApplication(SlideImageLoader loader) {
        return loader.application;
    }
}
