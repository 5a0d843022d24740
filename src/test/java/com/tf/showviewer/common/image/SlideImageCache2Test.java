package com.tf.showviewer.common.image;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.tf.io.DocumentSource;
import com.tf.io.XFUtil;
import com.tf.io.XFile;
import com.tf.showviewer.ShowViewer;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.filter.FilterFactory;

import java.awt.Image;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The window's slide image cache, as the sorter and the slides pane ask it for thumbnails.
 */
class SlideImageCache2Test {

    static {
        try {
            System.setProperty("tf.home", Files.createTempDirectory("render-home").toString());
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static <T> T onEdt(Callable<T> task) throws Exception {
        Object[] result = new Object[1];
        Exception[] error = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = task.call();
            } catch (Exception e) {
                error[0] = e;
            }
        });
        if (error[0] != null) {
            throw error[0];
        }
        return (T) result[0];
    }

    @Test
    void keepsSlideImageUntilSlideChanges() throws Exception {
        File file = new File(getClass().getResource("/sample.ppt").toURI());
        DocumentSource source = XFUtil.openInput(new XFile(file.getPath()));
        Presentation doc = FilterFactory.create(source).readDocument(source);
        ShowViewer viewer = onEdt(() -> {
            ShowViewer v = ShowViewer.launch(null);
            v.setShowDocument(doc);
            return v;
        });
        ThumbnailCache cache = viewer.getIBasePane().getImageHolder();
        ShowModel slide = doc.getSlide(2);

        Image first = onEdt(() -> cache.getImage(slide));
        assertNotNull(first);
        assertSame(first, onEdt(() -> cache.getImage(slide)));
        assertNotSame(first, onEdt(() -> cache.getImage(doc.getSlide(0))));

        // the slide changed: the cache's worker drops its image in the background
        cache.refreshImage(slide);
        Image second = first;
        for (int i = 0; i < 100 && second == first; i++) {
            Thread.sleep(50);
            second = onEdt(() -> cache.getImage(slide));
        }
        assertNotSame(first, second);
        assertSame(second, onEdt(() -> cache.getImage(slide)));
        assertEquals(first.getWidth(null), second.getWidth(null));
    }
}
