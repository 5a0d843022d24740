package com.tf.showviewer.text.outlinetext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.tf.showviewer.ShowViewer;
import com.tf.showviewer.ViewerFixture;
import com.tf.showviewer.documentview.outline.OutlinePanel;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.ui.ComponentRegistry;
import com.tf.showviewer.util.TextUtil;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The outline pane of an opened file: one numbered heading per slide, its body lines below,
 * and a click on a heading selecting the slide.
 */
class OutlineHitTesterTest {

    @Test
    void numbersSlidesAndSelectsTheClickedOne() throws Exception {
        // a window of its own, opened on the file as from the command line
        ShowViewer[] viewer = new ShowViewer[1];
        // Given a path, the window opens that file; the outline fills in later.
        SwingUtilities.invokeAndWait(() -> viewer[0] = ShowViewer.launch(ViewerFixture.sample("sample.pptx").getPath()));
        OutlinePanel panel = (OutlinePanel) viewer[0].getShowPane().getComponentMap().get(ComponentRegistry.outlineKey);
        // Waits up to 100 x 100 ms for the third heading. A timeout does not fail here; the
        // assertions below do.
        for (int i = 0; i < 100 && TextUtil.findParagraphStart(panel.getOutlineView().getTextSource(), 2) < 0; i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(() -> {
            OutlineHitTester outline = panel.getOutlineView();
            DocumentModel text = outline.getTextSource();
            // the headings, in order, are the slides 0..2 (numbered 1..3), and no more
            String[] titles = { "Sample Title", "Second Slide", "Shapes" };
            for (int i = 0; i < 3; i++) {
                int start = TextUtil.findParagraphStart(text, i);
                // The slide index is carried on each heading paragraph's attributes.
                assertEquals(i, TextAttributes.getSlideIndex(text.getParagraphElement(start).getAttributes()));
                assertEquals(titles[i], text.getString(start, titles[i].length()));
            }
            assertEquals(-1, TextUtil.findParagraphStart(text, 3));
            // slide 2's body follows its title, its second paragraph a level deeper
            int body = TextUtil.findParagraphStart(text, 1) + "Second Slide\nFirst level\n".length();
            assertEquals(1, TextAttributes.getLevel(text.getParagraphElement(body).getAttributes()));
            // That paragraph is slide 2's last, ending where the section of heading 1 ends.
            assertEquals(TextUtil.findParagraphEnd(text, 1), text.getParagraphElement(body).getEndOffset());

            // the heading row of slide 2 is hit at its text and at its box (the size of the
            // boxes is known once painted); a click there selects slide 2
            outline.paint(new java.awt.image.BufferedImage(outline.getWidth(), outline.getHeight(),
                java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics());
            Rectangle line;
            try {
                // Row 2 is taken as slide 2's heading row.
                line = outline.getLineBounds(2);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // 10 px into the text, at the row's vertical middle.
            Point p = new Point(line.x + 10, line.y + line.height / 2);
            assertEquals(2, outline.getLineAt(p));
            // One box width left of the text start lands inside the numbered box.
            Point box = new Point(line.x - OutlineNumberView.boxWidth, line.y + line.height / 2);
            assertEquals(2, TextUtil.hitTestBullet(outline, box).getLevel());
            // the top row, text and box, is slide 1's title (its view made anew when the load replaced the first line)
            assertEquals(0, outline.getLineAt(new Point(p.x, line.height / 2)));
            assertEquals(0, TextUtil.hitTestBullet(outline, new Point(box.x, line.height / 2)).getLevel());
            for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED }) {
                // Both press and release with button 1 make the click that selects.
                outline.dispatchEvent(new MouseEvent(outline, id, 0, InputEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false,
                    MouseEvent.BUTTON1));
            }
            // Slide index 1 is the second slide, the one whose heading was clicked.
            assertSame(viewer[0].getShowDocument().getSlide(1), panel.getContext().getEventHandler().getSelectedSlide());
        });
    }
}
