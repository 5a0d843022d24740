package com.tf.showviewer.filter.binary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;

import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A slide's own background in a .ppt read through FilterFactory: the background shape of its
 * drawing fills the slide's root shape, and its slide atom tells whether it follows the master's.
 */
class PptBackgroundTest {

    @TempDir
    Path dir;

    @Test
    void slideTakesItsOwnBackground() throws Exception {
        // three slides: the first with its own sand background, the others following the master
        File file = dir.resolve("bg.ppt").toFile();
        Color sand = new Color(255, 229, 153);
        try (HSLFSlideShow show = new HSLFSlideShow(); OutputStream out = new FileOutputStream(file)) {
            HSLFSlide first = show.createSlide();
            first.setFollowMasterBackground(false);
            first.getBackground().getFill().setForegroundColor(sand);
            show.createSlide();
            show.createSlide();
            show.write(out);
        }
        Presentation doc = PowerPointFilterTest.open(file);
        ShowModel slide = doc.getSlide(0);
        assertFalse(slide.followsMasterBackground());
        assertTrue(slide.getRootShape().getFillFormat().isFilled());
        assertEquals(sand, slide.getRootShape().getFillFormat().getColor(slide, 255));
        assertTrue(doc.getSlide(2).followsMasterBackground());
    }
}
