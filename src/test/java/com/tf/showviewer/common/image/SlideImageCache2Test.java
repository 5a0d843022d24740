/*
 * Reads sample.ppt through FilterFactory, shows it in a new viewer window and checks that window's
 * ThumbnailCache. Repeated requests for one slide must give the same image, and another slide must
 * give a different one. After refreshImage the cache must in time give a new image of the same
 * width and then keep it. Every cache call goes through ViewerFixture.edt, so it runs on the event
 * thread.
 */
package com.tf.showviewer.common.image;

import static com.tf.showviewer.ViewerFixture.edt;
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


import org.junit.jupiter.api.Test;

/**
 * The window's slide image cache, as the sorter and the slides pane ask it for thumbnails.
 */
class SlideImageCache2Test {

    @Test
    void keepsSlideImageUntilSlideChanges() throws Exception {
        File file = new File(getClass().getResource("/sample.ppt").toURI());
        DocumentSource source = XFUtil.openInput(new XFile(file.getPath()));
        Presentation doc = FilterFactory.create(source).readDocument(source);
        // The document is read off the event thread, but the window is launched and given the
        // document on it.
        ShowViewer viewer = edt(() -> {
            ShowViewer v = ShowViewer.launch(null);
            v.setShowDocument(doc);
            return v;
        });
        ThumbnailCache cache = viewer.getIBasePane().getImageHolder();
        // Slide index 2 needs sample.ppt to hold at least three slides.
        ShowModel slide = doc.getSlide(2);

        Image first = edt(() -> cache.getImage(slide));
        assertNotNull(first);
        assertSame(first, edt(() -> cache.getImage(slide)));
        assertNotSame(first, edt(() -> cache.getImage(doc.getSlide(0))));

        // the slide changed: the cache's worker drops its image in the background
        cache.refreshImage(slide);
        Image second = first;
        // The image is dropped by the cache's worker, so the test polls up to 100 times at 50 ms,
        // about five seconds, and stops as soon as a different image comes back.
        for (int i = 0; i < 100 && second == first; i++) {
            Thread.sleep(50);
            second = edt(() -> cache.getImage(slide));
        }
        assertNotSame(first, second);
        assertSame(second, edt(() -> cache.getImage(slide)));
        // The new rendering of the unchanged slide must keep the first image's width.
        assertEquals(first.getWidth(null), second.getWidth(null));
    }
}
