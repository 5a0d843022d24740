/*
 * Runs one viewer, launched on sample.ppt, through slide shows started from its actions, with the
 * engine window and with the basic player, and checks separately how ShowRange picks the slides of
 * a range and of a custom show. Every step that touches Swing goes through edt, which runs a
 * callable on the event thread and returns its value, and waitFor polls a condition there. The two
 * key-driving helpers send presses to a player's screen component and read its position through an
 * IntSupplier, expecting -1 once the show has ended. All tests share the viewer, so each first
 * selects the slide it starts from.
 */
package com.tf.showviewer.slideshow.xshow;

import static com.tf.showviewer.ViewerFixture.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.io.DocumentSource;
import com.tf.io.XFUtil;
import com.tf.io.XFile;
import com.tf.showviewer.ShowActions;
import com.tf.showviewer.ShowViewer;
import com.tf.showviewer.doc.CustomShow;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.ShowType2;
import com.tf.showviewer.filter.FilterFactory;
import com.tf.showviewer.slideshow.SlideShowFrame;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.function.IntSupplier;

import javax.swing.JFrame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The slide show from the viewer's menu actions, with the engine (XShow) and with the basic player
 * (SlideShowFrame): every slide in turn, back and on with keys, the end after the last slide or on
 * Esc, and the start from the current slide. The viewer window stays open (closing the last window
 * ends the JVM); the show's own window closes.
 */
public class SlideShowTest {

    /**
     * Set once in start and shared by every test; the tests change its selection and a slide's
     * visibility, so each one sets the state it needs.
     */
    static ShowViewer viewer;

    @BeforeAll
    static void start() throws Exception {
        viewer = edt(() -> ShowViewer.launch(new java.io.File("src/test/resources/sample.ppt").getAbsolutePath()));
        // The document may still be loading when launch returns; the later expected positions 0 to
        // 2 rely on all three slides being there.
        waitFor(() -> viewer.getShowDocument() != null && viewer.getShowDocument().getSlideCount() == 3);
    }

    @Test
    void xshowPlaysEverySlideAndEndsAfterTheLast() throws Exception {
        selectSlide(0);
        action(43); // View > Slide Show, F5
        playEverySlide(xshowScreen(), xshowIndex());
        // After the final Space the index already reads -1, but the window goes away later, so
        // poll until the launcher holds no window for the agent.
        waitFor(() -> SlideShowLauncher.getWindow(viewer.getSlideShowAgent()) == null);
    }

    @Test
    void basicPlayerPlaysEverySlideAndEndsAfterTheLast() throws Exception {
        selectSlide(0);
        edt(() -> { ShowActions.startSlideShow(viewer, false, false); return null; });
        SlideShowFrame show = basicShow();
        playEverySlide(canvas(), show::getSlideIndex);
        // basicShowWindow skips frames that are no longer displayable, so a disposed show frame
        // yields null here.
        assertFalse(edt(() -> basicShowWindow() != null), "the show window closed");
    }

    @Test
    void bothPlayersStartFromTheCurrentSlide() throws Exception {
        selectSlide(1);
        action(196); // Shift+F5
        // Slide 1 was selected before the action, so the engine opens at position 1, not 0.
        assertEquals(1, xshowIndex().getAsInt());
        key(xshowScreen(), KeyEvent.VK_ESCAPE);
        waitFor(() -> SlideShowLauncher.getWindow(viewer.getSlideShowAgent()) == null);

        edt(() -> { ShowActions.startSlideShow(viewer, true, false); return null; });
        SlideShowFrame show = basicShow();
        assertEquals(1, show.getSlideIndex());
        key(canvas(), KeyEvent.VK_ESCAPE);
        // dispatchEvent runs the handler before returning, so the end of the show is visible at
        // once, without polling.
        assertEquals(-1, show.getSlideIndex());
    }

    @Test
    void bothPlayersStepOverAHiddenSlide() throws Exception {
        ShowModel hidden = (ShowModel) viewer.getShowDocument().getSlides().get(1);
        hidden.setVisible(false);
        try {
            // With document slide 1 hidden, range position 1 is document slide 2, so the positions
            // stepOverTheHiddenSlide expects count shown slides, not document slides.
            assertEquals(viewer.getShowDocument().getSlides().get(2), ShowRange.forDocument(viewer.getShowDocument()).getSlide(1));
            selectSlide(0);
            action(43);
            stepOverTheHiddenSlide(xshowScreen(), xshowIndex());
            edt(() -> { ShowActions.startSlideShow(viewer, false, false); return null; });
            SlideShowFrame show = basicShow();
            stepOverTheHiddenSlide(canvas(), show::getSlideIndex);
        } finally {
            hidden.setVisible(true);
        }
    }

    @Test
    void aSlideRangeFromZeroStartsAtTheFirstSlide() throws Exception {
        // A separate read of the file, so changing its view state leaves the viewer's document
        // alone.
        Presentation doc = readSample();
        doc.getViewState().setSlideListChoice(ShowType2.SLIDE_RANGE);
        doc.getViewState().setSlideListRangeStart(0);
        doc.getViewState().setSlideListRangeEnd(3);
        ShowRange range = ShowRange.forDocument(doc);
        assertEquals(3, range.getSlideCount());
        assertSame(doc.getSlide(0), range.getSlide(0));
        assertSame(doc.getSlide(2), range.getSlide(2));
    }

    @Test
    void aCustomShowStepsOverADeletedSlide() throws Exception {
        Presentation doc = readSample();
        // 9999 matches no slide's index and stands for a slide that was deleted; dropping it
        // leaves the three real ids, so position 1 is document slide 1.
        Integer[] ids = { 9999, doc.getSlide(0).getIndex(), doc.getSlide(1).getIndex(), doc.getSlide(2).getIndex() };
        doc.putCustomShow(1, new CustomShow("show", ids));
        ShowRange range = ShowRange.forCustomShow(doc, 1);
        assertEquals(3, range.getSlideCount());
        assertSame(doc.getSlide(1), range.getSlide(1));
        assertSame(doc.getSlide(2), range.getSlide(2));
    }

    static Presentation readSample() throws Exception {
        DocumentSource source = XFUtil.openInput(new XFile(new java.io.File("src/test/resources/sample.ppt").getAbsolutePath()));
        return FilterFactory.create(source).readDocument(source);
    }

    /** slide 1, on to 3, back to 1, on to 3, and past it the show ends */
    static void stepOverTheHiddenSlide(Component screen, IntSupplier index) throws Exception {
        // Trace over the range without the hidden slide: start 0, Space to 1, PageUp back to 0,
        // PageDown to 1, Space past the last position ends the show with -1; the start at 0 comes
        // from selectSlide(0) and is not asserted here.
        int[] keys = { KeyEvent.VK_SPACE, KeyEvent.VK_PAGE_UP, KeyEvent.VK_PAGE_DOWN, KeyEvent.VK_SPACE };
        int[] expected = { 1, 0, 1, -1 };
        for (int i = 0; i < keys.length; i++) {
            key(screen, keys[i]);
            assertEquals(expected[i], edt(() -> index.getAsInt()), "after " + KeyEvent.getKeyText(keys[i]));
        }
    }

    /** slide 1, on to 2 and 3, back to 2, on to 3, and past the last one the show ends */
    static void playEverySlide(Component screen, IntSupplier index) throws Exception {
        // Trace: start 0, Space to 1, Right to 2, Left to 1, PageDown to 2, Space past the last of
        // the three ends the show with -1.
        int[] keys = { KeyEvent.VK_SPACE, KeyEvent.VK_RIGHT, KeyEvent.VK_LEFT, KeyEvent.VK_PAGE_DOWN, KeyEvent.VK_SPACE };
        int[] expected = { 1, 2, 1, 2, -1 };
        assertEquals(0, edt(() -> index.getAsInt()));
        for (int i = 0; i < keys.length; i++) {
            key(screen, keys[i]);
            assertEquals(expected[i], edt(() -> index.getAsInt()), "after " + KeyEvent.getKeyText(keys[i]));
        }
    }

    static Component xshowScreen() throws Exception {
        // Keys must go to the bridge's screen component, the one that handles them, not to the
        // window itself.
        return edt(() -> SlideShowWindow.getBridge(SlideShowLauncher.getWindow(viewer.getSlideShowAgent())).getScreen());
    }

    static IntSupplier xshowIndex() throws Exception {
        // The window is looked up once; the supplier keeps reading it after the show has ended and
        // the launcher has dropped it.
        SlideShowWindow window = edt(() -> SlideShowLauncher.getWindow(viewer.getSlideShowAgent()));
        return () -> window.getCurrentSceneIndex();
    }

    /**
     * Returns the first displayable frame whose only content is an instance of a nested class
     * named SlideCanvas, or null if there is none.
     */
    static JFrame basicShowWindow() {
        for (Window w : Window.getWindows()) {
            if (w.isDisplayable() && w instanceof JFrame && ((JFrame) w).getContentPane().getComponentCount() == 1
                    && ((JFrame) w).getContentPane().getComponent(0).getClass().getName().endsWith("$SlideCanvas")) {
                return (JFrame) w;
            }
        }
        return null;
    }

    static Component canvas() throws Exception {
        return edt(() -> basicShowWindow().getContentPane().getComponent(0));
    }

    /** the player that owns the show window's canvas */
    static SlideShowFrame basicShow() throws Exception {
        Component canvas = canvas();
        // The canvas is an inner class of SlideShowFrame, and this$0 is the field that holds its
        // enclosing instance; it is not public, hence setAccessible.
        Field outer = canvas.getClass().getDeclaredField("this$0");
        outer.setAccessible(true);
        return (SlideShowFrame) outer.get(canvas);
    }

    static void selectSlide(int index) throws Exception {
        edt(() -> {
            viewer.getIBasePane().getEventHandler().setSelection((ShowModel) viewer.getShowDocument().getSlides().get(index));
            return null;
        });
        // The editor may take up the selection later than setSelection returns, so wait until its
        // current slide is the chosen one.
        waitFor(() -> viewer.getIBasePane().getEditor().getCurrentSlide() == viewer.getShowDocument().getSlides().get(index));
    }

    static void action(int id) throws Exception {
        edt(() -> {
            viewer.getInputMapManager().getAction(id).actionPerformed(new ActionEvent(viewer.getIBasePane(), 0, null));
            return null;
        });
    }

    static void key(Component c, int code) throws Exception {
        edt(() -> {
            // Only a KEY_PRESSED event is sent, with no release or typed event, so the players'
            // handlers for pressed keys are the ones driven.
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED));
            return null;
        });
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // A 20-second deadline, checked every 50 ms; the condition itself runs on the event thread
        // through edt.
        long end = System.currentTimeMillis() + 20000;
        while (!edt(condition)) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(50);
        }
    }
}
