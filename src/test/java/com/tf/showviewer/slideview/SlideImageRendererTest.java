package com.tf.showviewer.slideview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.io.DocumentSource;
import com.tf.io.XFUtil;
import com.tf.io.XFile;
import com.tf.showviewer.ShowViewer;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.documentview.DocumentView;
import com.tf.showviewer.filter.FilterFactory;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Renders a slide to an image the way the slide sorter's cache does: a SlideImageRenderer on the
 * window's image cache (a document view at 100%).
 */
public class SlideImageRendererTest {

    /** Slide 3 of the sample (title "Shapes", a red rectangle at 100,150 pt, 200x100 pt). */
    static BufferedImage renderShapesSlide(String name) throws Exception {
        // Index 2 is the third slide.
        return render(new File(SlideImageRendererTest.class.getResource(name).toURI()), 2)[0];
    }

    /** Renders the given slides of a file, read through FilterFactory. */
    public static BufferedImage[] render(File file, int... slides) throws Exception {
        DocumentSource source = XFUtil.openInput(new XFile(file.getPath()));
        Presentation doc = FilterFactory.create(source).readDocument(source);
        BufferedImage[] image = new BufferedImage[slides.length];
        // Launching and rendering both run on the event thread; invokeAndWait returns only once
        // every image is filled in.
        SwingUtilities.invokeAndWait(() -> {
            // No file is given, so the window opens empty and takes the document read above.
            ShowViewer viewer = ShowViewer.launch(null);
            viewer.setShowDocument(doc);
            DocumentView view = (DocumentView) viewer.getIBasePane().getImageHolder();
            for (int i = 0; i < slides.length; i++) {
                image[i] = (BufferedImage) new SlideImageRenderer(doc.getSlide(slides[i]), view).renderAtSlideSize();
            }
        });
        return image;
    }

    /**
     * Checks the background of a rendered slide of the backdrop files: a picture blue at the top
     * fading to yellow at the bottom, or the master's light blue #C9DAF8 all over.
     */
    public static void checkBackground(BufferedImage img, boolean picture) {
        // Pixels 3 px in from the top-left and bottom-left corners are sampled; the mask drops
        // alpha.
        int bottom = img.getHeight() - 4;
        assertEquals(picture ? 0x0000FF : 0xC9DAF8, img.getRGB(3, 3) & 0xFFFFFF);
        assertEquals(picture ? 0xFFFF00 : 0xC9DAF8, img.getRGB(3, bottom) & 0xFFFFFF);
    }

    /**
     * backdrop.pptx (LibreOffice): slide 1's own picture background, slide 3 following the
     * master's solid one through its layout.
     */
    @Test
    void paintsPictureAndMasterBackgrounds() throws Exception {
        BufferedImage[] img = render(new File(SlideImageRendererTest.class.getResource("/backdrop.pptx").toURI()), 0, 2);
        checkBackground(img[0], true);
        checkBackground(img[1], false);
    }

    static double checkBackgroundAndRectangle(BufferedImage img) {
        // Slides are 720 x 540 pt, so scale is pixels per point. At 960 px wide it is 4/3, and the
        // height must be 720 ±1.
        double scale = img.getWidth() / 720.0;
        assertEquals(540 * scale, img.getHeight(), 1);
        assertEquals(0xFFFFFF, img.getRGB(3, 3) & 0xFFFFFF);
        // The rectangle spans 100..300 x 150..250 pt. Points 10 pt inside two opposite corners are
        // red, and 310,200 pt just right of it is white.
        assertEquals(0xFF0000, img.getRGB((int) (110 * scale), (int) (160 * scale)) & 0xFFFFFF);
        assertEquals(0xFF0000, img.getRGB((int) (290 * scale), (int) (240 * scale)) & 0xFFFFFF);
        assertEquals(0xFFFFFF, img.getRGB((int) (310 * scale), (int) (200 * scale)) & 0xFFFFFF);
        return scale;
    }

    @Test
    void rendersShapesAndTextOfSlide() throws Exception {
        BufferedImage img = renderShapesSlide("/sample.ppt");
        checkBackgroundAndRectangle(img);
        // the title's text is painted inside the title box (36,21.6 pt, 648x90 pt)
        int dark = darkPixels(img, 36, 22, 684, 111);
        assertTrue(dark > 50, "title text pixels: " + dark);
    }

    /** Dark pixels between two corners given in points. */
    static int darkPixels(BufferedImage img, int left, int top, int right, int bottom) {
        // Corners are cut to whole pixels; right and bottom are exclusive.
        double scale = img.getWidth() / 720.0;
        int dark = 0;
        for (int x = (int) (left * scale); x < (int) (right * scale); x++) {
            for (int y = (int) (top * scale); y < (int) (bottom * scale); y++) {
                // Only blue is tested, so pure red also counts as dark.
                if ((img.getRGB(x, y) & 0xFF) < 0x80) {
                    dark++;
                }
            }
        }
        return dark;
    }

    /** The cells of a table paint their text (table.pptx: the sample with a table at 100,300 pt). */
    @Test
    void paintsTheTextOfTableCells() throws Exception {
        // the cell of "8.2": the second row (320 to 340 pt), the second column (300 to 400 pt)
        int dark = darkPixels(renderShapesSlide("/table.pptx"), 300, 320, 400, 340);
        assertTrue(dark > 10, "cell text pixels: " + dark);
    }

    /** The Open XML reader anchors shapes with bounds of another kind than the binary one. */
    @Test
    void rendersShapesOfOpenXmlSlide() throws Exception {
        checkBackgroundAndRectangle(renderShapesSlide("/sample.pptx"));
    }
}
