package com.tf.showviewer.text.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.drawing.Shape2;
import com.tf.io.DocumentSource;
import com.tf.io.XFUtil;
import com.tf.io.XFile;
import com.tf.showviewer.ShowViewer;
import com.tf.showviewer.ViewerFixture;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.drawingmodel.TextContainer;
import com.tf.showviewer.documentview.DocumentView;
import com.tf.showviewer.filter.FilterFactory;
import com.tf.showviewer.slideview.SlideImageRenderer;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.TextAttributes;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;
import javax.swing.text.SimpleAttributeSet;

import org.junit.jupiter.api.Test;

/**
 * A shape's text laid out by the text views (RenderRootView and below) in the shape's model
 * rectangle and painted at the view's zoom, as a slide is rendered for the sorter.
 */
class ShapeTextPaintTest {

    @Test
    void paintsParagraphsInsideTheShape() throws Exception {
        DocumentSource source = XFUtil.openInput(new XFile(ViewerFixture.sample("sample.ppt").getPath()));
        Presentation doc = FilterFactory.create(source).readDocument(source);
        // the body of slide 2, at 36,126 pt, 648x356 pt: a bulleted paragraph with a bold run,
        // then a second paragraph
        Shape2 body = doc.getSlide(1).getShapeList().get(1);
        DocumentModel text = ((TextContainer) body.getTextContainer()).getText();
        // The file's text is dropped, so only the two test paragraphs are painted.
        text.remove(0, text.getLength());
        text.insertString(0, "Bold words\nSecond", null);
        SimpleAttributeSet para = new SimpleAttributeSet();
        TextAttributes.setBulletOn(para, true);
        TextAttributes.setBulletChar(para, '\u2022');
        // the bullet at the margin, the text 27 pt (540 model units) in
        TextAttributes.setFirstLineIndent(para, 0);
        TextAttributes.setLeftIndent(para, 540);
        text.setParagraphAttributes(0, text.getLength(), para, false);
        SimpleAttributeSet run = new SimpleAttributeSet();
        TextAttributes.setFontSize(run, 32);
        // Reaches one past the text to cover the end of the last paragraph too. With replace true,
        // every run has only size 32.
        text.setCharacterAttributes(0, text.getLength() + 1, run, true);
        SimpleAttributeSet bold = new SimpleAttributeSet();
        TextAttributes.setBold(bold, true);
        // Only "Bold" is made bold; replace false keeps its size at 32.
        text.setCharacterAttributes(0, 4, bold, false);

        BufferedImage[] image = new BufferedImage[1];
        SwingUtilities.invokeAndWait(() -> {
            // a window of its own, as the renderer's test does: the fixture's keeps its document
            ShowViewer viewer = ShowViewer.launch(null);
            viewer.setShowDocument(doc);
            DocumentView view = (DocumentView) viewer.getIBasePane().getImageHolder();
            image[0] = (BufferedImage) new SlideImageRenderer(doc.getSlide(1), view).renderAtSlideSize();
        });
        BufferedImage img = image[0];
        double scale = img.getWidth() / 720.0;
        // The shape's point bounds converted to pixels.
        Rectangle shape = new Rectangle((int) (36 * scale), (int) (126 * scale), (int) (648 * scale), (int) (356 * scale));
        // rows holding dark pixels: all inside the shape, in two bands (one a line)
        int first = -1, gapAfterFirst = -1, second = -1, outside = 0;
        for (int y = 0; y < img.getHeight(); y++) {
            boolean dark = false;
            for (int x = 0; x < img.getWidth(); x++) {
                // A pixel counts as dark only when red and blue are both below half, so red fills
                // don't count.
                if ((img.getRGB(x, y) & 0xFF) < 0x80 && (img.getRGB(x, y) & 0xFF0000) < 0x800000) {
                    if (shape.contains(x, y)) {
                        dark = true;
                    } else if (y > 111 * scale) {
                        outside++;
                    }
                }
            }
            // first is the first dark row, gapAfterFirst the first light row after it, and second
            // the next dark row.
            if (dark && first < 0) {
                first = y;
            } else if (!dark && first >= 0 && gapAfterFirst < 0) {
                gapAfterFirst = y;
            } else if (dark && gapAfterFirst >= 0 && second < 0) {
                second = y;
            }
        }
        assertTrue(outside == 0, "text pixels outside the shape: " + outside);
        // The first line must start within 40 pt of the shape's top.
        assertTrue(first >= shape.y && first < shape.y + 40 * scale, "first line at " + first);
        // 32 pt lines: the second starts some 30 pt below the first
        assertTrue(second - first > 25 * scale && second - first < 60 * scale, "lines at " + first + ", " + second);
    }

    @Test
    void firstLineTextFollowsTheBullet() throws Exception {
        DocumentModel text = new DocumentModel();
        text.insertString(0, "Item", null);
        SimpleAttributeSet para = new SimpleAttributeSet();
        TextAttributes.setBulletOn(para, true);
        // the bullet at 400, 200 wide, the left indent 300
        TextAttributes.setFirstLineIndent(para, 400);
        TextAttributes.setLeftIndent(para, 300);
        text.setParagraphAttributes(0, text.getLength(), para, false);
        ParagraphView view = new ParagraphView(text.getParagraphElement(0));
        // extraSpace stands for the bullet's 200 width.
        view.extraSpace = 200;
        // the first line's text starts after the bullet, the other lines at the left indent
        assertEquals(600, view.getRowIndent(0));
        assertEquals(300, view.getRowIndent(1));
    }
}
