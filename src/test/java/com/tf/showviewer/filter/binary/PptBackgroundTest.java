package com.tf.showviewer.filter.binary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.slideview.SlideImageRendererTest;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.apache.poi.ddf.EscherBSERecord;
import org.apache.poi.ddf.EscherContainerRecord;
import org.apache.poi.hslf.usermodel.HSLFFill;
import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.sl.usermodel.PictureData;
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
    /**
     * The master's solid background on a slide that follows it, and a slide's own picture
     * background (a PNG blue at the top, yellow at the bottom), as the views paint them.
     */
    @Test
    void slidePaintsItsPictureOrItsMastersBackground() throws Exception {
        BufferedImage picture = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.BLUE);
        g.fillRect(0, 0, 4, 2);
        g.setColor(Color.YELLOW);
        g.fillRect(0, 2, 4, 2);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        File file = dir.resolve("backdrop.ppt").toFile();
        try (HSLFSlideShow show = new HSLFSlideShow(); OutputStream out = new FileOutputStream(file)) {
            show.getSlideMasters().get(0).getBackground().getFill().setForegroundColor(new Color(0xC9DAF8));
            HSLFSlide first = show.createSlide();
            first.setFollowMasterBackground(false);
            HSLFFill fill = first.getBackground().getFill();
            fill.setFillType(3); // a picture fill
            fill.setPictureData(show.addPicture(png.toByteArray(), PictureData.PictureType.PNG));
            // POI gives the size of the picture without its 16-byte id and tag byte; PowerPoint
            // and LibreOffice give the whole blip record's
            EscherBSERecord bse = (EscherBSERecord) show.getDocumentRecord().getPPDrawingGroup()
                    .getDggContainer().getChildById(EscherContainerRecord.BSTORE_CONTAINER).getChild(0);
            bse.setSize(bse.getSize() + 17);
            show.createSlide();
            show.write(out);
        }
        BufferedImage[] img = SlideImageRendererTest.render(file, 0, 1);
        SlideImageRendererTest.checkBackground(img[0], true);
        SlideImageRendererTest.checkBackground(img[1], false);
    }
}
