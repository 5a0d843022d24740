/*
 * Drives the viewer's Swing window end to end. A shared viewer is launched on sample.ppt once,
 * before all tests. Each test sends key, mouse, menu or drag-and-drop events on the event dispatch
 * thread through ViewerFixture.edt, then reads the status bar, display mode, menus or application
 * list. The helpers keep the test in step with the UI: key flushes the event queue after
 * dispatching, and waitFor polls a condition on the EDT every 50 ms for up to 20 seconds. The
 * viewer is shared, so the tests that depend on the current slide first press Home.
 */
package com.tf.showviewer;

import static com.tf.showviewer.ViewerFixture.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.showviewer.action.file.SVRecentFileAction;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.ui.OutlineSlidesPanel;
import com.tf.showviewer.ui.ShowViewPanel;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The viewer's window as main starts it: the blank start, the keys and views of the normal window,
 * the status bar toggle, and a second window from a dropped file. The window opened on sample.ppt
 * stays open, because closing the last window ends the JVM.
 */
public class ShowViewerTest {

    /**
     * Made absolute so its path compares equal, as a string, to the path the viewer stores as its
     * file path and lists in Recent Files.
     */
    static final File SAMPLE = new File("src/test/resources/sample.ppt").getAbsoluteFile();
    /**
     * Set once by start and shared by all tests, so the slide, view and windows an earlier test
     * leaves carry into the next.
     */
    static ShowViewer viewer;

    @BeforeAll
    static void start() throws Exception {
        // launch runs on the event dispatch thread through edt, which hands back the callable's
        // result.
        viewer = edt(() -> ShowViewer.launch(SAMPLE.getPath()));
        // Loading can finish after launch returns, so the test waits for all three: 3 slides, the
        // first slide in the status bar, and a container manager no longer busy.
        waitFor(() -> viewer.getShowDocument().getSlideCount() == 3 && "Slide 1 / 3".equals(status(viewer))
                && !viewer.getUIContainerManager().isBusy());
    }

    @Test
    void blankStartShowsOneSlideAndTheViewerMenus() throws Exception {
        // A null path starts a blank second window; the finally block closes it even when an
        // assertion fails, so later tests see only the shared viewer.
        ShowViewer blank = edt(() -> ShowViewer.launch(null));
        try {
            // the start file (initfile.dat) as ShowViewerWindow.exportBinary reads it
            Presentation doc = blank.getShowDocument();
            assertEquals(1, doc.getSlideCount());
            assertSame(doc.getMainMaster(), doc.getMasterOf(doc.getSlide(0)));
            assertEquals("Slide 1 / 1", status(blank));
            assertFalse(edt(() -> blank.getShowPane().getEditor().isDefaultViewActive()), "slide 1, not the hint");
            // menuTexts flattens the bar and its nested menus into one string of '|'-separated
            // item texts, so wrapping each name in bars matches whole item texts only, not a part
            // of a longer one.
            String menus = edt(() -> menuTexts(blank.getShowMenu()));
            for (String name : new String[] { "File", "Open...", "Close", "Print...", "Recent Files", "Exit", "View",
                    "Normal", "Slide Sorter", "Status Bar", "Zoom...", "Slide Show", "Window" }) {
                assertTrue(menus.contains("|" + name + "|"), name + " in " + menus);
            }
        } finally {
            edt(() -> blank.getKongWindow().requestClose());
        }
    }

    @Test
    void navigationKeysMoveTheSlideAndTheStatusFollows() throws Exception {
        Component editor = viewer.getIBasePane().getEditor();
        String[] expected = { "Slide 2 / 3", "Slide 3 / 3", "Slide 1 / 3", "Slide 3 / 3", "Slide 2 / 3", "Slide 3 / 3",
                "Slide 2 / 3", "Slide 1 / 3" };
        int[] keys = { KeyEvent.VK_PAGE_DOWN, KeyEvent.VK_PAGE_DOWN, KeyEvent.VK_HOME, KeyEvent.VK_END,
                KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_PAGE_UP, KeyEvent.VK_HOME };
        // Alt+1 and Home reset the view and slide that earlier tests may have left, so the trace
        // below starts from slide 1.
        key(editor, KeyEvent.VK_1, InputEvent.ALT_DOWN_MASK);
        key(editor, KeyEvent.VK_HOME, 0);
        // Traced from slide 1: Page Down twice reaches 3, Home returns to 1, End jumps to 3, Up
        // and Down step one slide each (2, then 3), Page Up steps back to 2, and Home ends on 1.
        for (int i = 0; i < keys.length; i++) {
            key(editor, keys[i], 0);
            assertEquals(expected[i], status(viewer), "after key " + KeyEvent.getKeyText(keys[i]));
        }
    }

    @Test
    void viewSwitchesTabsAndThePaneAndSorterDoubleClick() throws Exception {
        ShowViewPanel pane = viewer.getShowPane();
        Component editor = pane.getEditor();
        // Home puts the normal view on slide 1, so the later double click on the third thumbnail
        // is a visible move to slide 3; Alt+4 then gives display mode 1, whose status shows the
        // view's name instead of a slide number.
        key(editor, KeyEvent.VK_HOME, 0);
        key(editor, KeyEvent.VK_4, InputEvent.ALT_DOWN_MASK);
        assertEquals(1, pane.getDisplayMode());
        assertEquals("Slide Sorter", status(viewer));
        // the right arrow moves the sorter's selection frame to the next slide
        key(pane.getSorter(), KeyEvent.VK_RIGHT, 0);
        // From slide 1 (index 0), one right arrow selects index 1.
        assertEquals(1, pane.getSorter().getLastSelectedIndex());

        // the thumbnails, at a quarter of the sorter's zoom, share a row; a double click on the
        // third returns to the normal view on that slide
        Component sorter = pane.getSorter();
        // Bounds are read on the EDT; equal y for thumbnails 0 and 2 shows the three fit on one
        // row.
        Rectangle[] bounds = edt(() -> new Rectangle[] { thumbnail(pane, 0), thumbnail(pane, 2) });
        Rectangle r = bounds[1];
        assertEquals(bounds[0].y, r.y);
        // Pressed, released and clicked at the centre of the third thumbnail, each with click
        // count 2, make a double click without a real mouse.
        edt(() -> {
            int x = r.x + r.width / 2, y = r.y + r.height / 2;
            long t = System.currentTimeMillis();
            for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
                sorter.dispatchEvent(new MouseEvent(sorter, id, t, InputEvent.BUTTON1_DOWN_MASK, x, y, 2, false,
                        MouseEvent.BUTTON1));
            }
            return null;
        });
        // The double click returns the sorter to display mode 0 on the clicked slide.
        assertEquals(0, pane.getDisplayMode());
        assertEquals("Slide 3 / 3", status(viewer));

        // Alt+3 shows the slides tab; the input map's action 221 is fired directly, and after it
        // the layout is off until Alt+2 switches to the outline tab, which the test expects to
        // turn it back on.
        key(editor, KeyEvent.VK_3, InputEvent.ALT_DOWN_MASK);
        assertEquals(OutlineSlidesPanel.SLIDES_MODE, pane.getCurrentState());
        edt(() -> { viewer.getInputMapManager().getAction(221).actionPerformed(
                new ActionEvent(editor, ActionEvent.ACTION_PERFORMED, null)); return null; });
        assertFalse(pane.isLayoutEnabled());
        key(editor, KeyEvent.VK_2, InputEvent.ALT_DOWN_MASK);
        assertTrue(pane.isLayoutEnabled());
        assertEquals(OutlineSlidesPanel.OUTLINE_MODE, pane.getCurrentState());
    }

    @Test
    void statusBarMenuItemHidesAndShowsItAndKeepsItsCheck() throws Exception {
        // findItem searches nested menus too, so the item is found under its menu without opening
        // it.
        JMenuItem item = edt(() -> findItem(viewer.getShowMenu(), "Status Bar"));
        assertTrue(item.isSelected());
        // doClick runs on the EDT so the listeners that hide the bar run before the checks.
        edt(() -> { item.doClick(); return null; });
        assertFalse(viewer.getUIContainerManager().getStatusBar().isVisible());
        assertFalse(viewer.isUISelected(52));
        // A second click must restore the bar and leave the item's check on, so the check and the
        // bar stay in step.
        edt(() -> { item.doClick(); return null; });
        assertTrue(viewer.getUIContainerManager().getStatusBar().isVisible());
        assertTrue(item.isSelected());
    }

    @Test
    void recentFilesListTheOpenedFileAndWarnOfAGoneOne() throws Exception {
        JMenu recent = (JMenu) edt(() -> findItem(viewer.getShowMenu(), "Recent Files"));
        // The recent list is built the way opening the menu would build it, by calling its first
        // menu listener's menuSelected with a null event, then read; an entry is matched as a
        // space, the absolute path and the closing bar.
        String listed = edt(() -> { recent.getMenuListeners()[0].menuSelected(null); return menuTexts(recent); });
        assertTrue(listed.contains(" " + SAMPLE.getPath() + "|"), listed);

        // a recent file that is gone shows the warning and opens nothing
        int windows = ShowApplicationManager.getInstance().getApplicationCount();
        File gone = new File(SAMPLE.getParentFile(), "gone.ppt");
        final Component source = viewer.getShowPane();
        // invokeLater lets the test go on while the action's message dialog is up; the test then
        // polls for that dialog instead of waiting on the action.
        SwingUtilities.invokeLater(() -> new SVRecentFileAction(gone.getParent() + File.separator, gone.getName())
                .actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, null)));
        waitFor(() -> showingMessage() != null);
        JOptionPane message = edt(() -> showingMessage());
        // The message starts with the missing file's full path in single quotes.
        assertTrue(String.valueOf(message.getMessage()).startsWith("'" + gone.getPath() + "' can not be found"));
        // Disposing the dialog's window dismisses it; the unchanged window count then shows
        // nothing was opened for the missing file.
        edt(() -> { SwingUtilities.getWindowAncestor(message).dispose(); return null; });
        assertEquals(windows, ShowApplicationManager.getInstance().getApplicationCount());
    }

    /**
     * Returns the option pane of the first showing JDialog, in Window.getWindows order, whose
     * content pane holds one as its first component; null when none is showing yet, which is what
     * waitFor polls on.
     */
    static JOptionPane showingMessage() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                Component c = ((JDialog) w).getContentPane().getComponent(0);
                if (c instanceof JOptionPane) {
                    return (JOptionPane) c;
                }
            }
        }
        return null;
    }

    @Test
    void droppedFileOpensInASecondWindowListedInTheWindowMenu() throws Exception {
        final File pptx = new File("src/test/resources/sample.pptx").getAbsoluteFile();
        DropTarget target = viewer.getShowPane().getDropTarget();
        assertNotNull(target);
        // Offers a list holding only sample.pptx, under the file-list flavor alone.
        final Transferable files = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] { DataFlavor.javaFileListFlavor };
            }
            public boolean isDataFlavorSupported(DataFlavor f) {
                return DataFlavor.javaFileListFlavor.equals(f);
            }
            public Object getTransferData(DataFlavor f) {
                return Collections.singletonList(pptx);
            }
        };
        // dragEnter then drop, on the EDT, as a real drag would deliver them; the events are
        // subclassed to return the flavors and the transferable directly, since no system drag
        // stands behind the drop target context.
        edt(() -> {
            Point p = new Point(10, 10);
            target.dragEnter(new DropTargetDragEvent(target.getDropTargetContext(), p, DnDConstants.ACTION_COPY,
                    DnDConstants.ACTION_COPY) {
                public DataFlavor[] getCurrentDataFlavors() {
                    return files.getTransferDataFlavors();
                }
            });
            target.drop(new DropTargetDropEvent(target.getDropTargetContext(), p, DnDConstants.ACTION_COPY,
                    DnDConstants.ACTION_COPY) {
                public Transferable getTransferable() {
                    return files;
                }
            });
            return null;
        });
        // loaded, and Close is enabled again once the load is over
        waitFor(() -> opened(pptx) != null && opened(pptx).getInputMapManager().getAction(2).isEnabled());
        // The dropped file opens in a new window while the shared viewer keeps sample.ppt.
        ShowViewer second = opened(pptx);
        assertTrue(second != viewer);
        assertEquals(SAMPLE.getPath(), viewer.getFilePath());

        // The menu returned by getToolsMenu is filled by its first listener like Recent Files, and
        // lists each open window by file name.
        JMenu windowMenu = viewer.getShowMenu().getToolsMenu();
        String listed = edt(() -> { windowMenu.getMenuListeners()[0].menuSelected(null); return menuTexts(windowMenu); });
        assertTrue(listed.contains(" sample.ppt|") && listed.contains(" sample.pptx|"), listed);

        // the sorter loads its thumbnails on a thread of the window's own
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        key(second.getShowPane().getEditor(), KeyEvent.VK_4, InputEvent.ALT_DOWN_MASK);
        waitFor(() -> !windowThreads(before).isEmpty());
        List<Thread> loaders = windowThreads(before);
        // Ctrl+W on the sorter closes the second window: it leaves the application list and is no
        // longer displayable.
        key(second.getShowPane().getSorter(), KeyEvent.VK_W, InputEvent.CTRL_DOWN_MASK);
        assertFalse(ShowApplicationManager.getInstance().getApplications().contains(second));
        assertFalse(second.getKongWindow().isDisplayable());
        // closing the window ends its threads
        waitFor(() -> loaders.stream().noneMatch(Thread::isAlive));
    }

    //////////////////////////////////////////////// helpers

    static ShowViewer opened(File file) {
        // Copies the application list before scanning it; windows with no document yet are
        // skipped, and the first whose stored path equals the file's path is returned.
        List apps = new ArrayList(ShowApplicationManager.getInstance().getApplications());
        for (int i = 0; i < apps.size(); i++) {
            ShowViewer app = (ShowViewer) apps.get(i);
            if (app.getShowDocument() != null && file.getPath().equals(app.getFilePath())) {
                return app;
            }
        }
        return null;
    }

    /** the threads that keep the program running, begun since the given set was taken */
    static List<Thread> windowThreads(Set<Thread> before) {
        List<Thread> started = new ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Daemon threads and the AWT- threads are left out, leaving those that would keep the
            // JVM running.
            if (!before.contains(t) && t.isAlive() && !t.isDaemon() && !t.getName().startsWith("AWT-")) {
                started.add(t);
            }
        }
        return started;
    }

    static Rectangle thumbnail(ShowViewPanel pane, int index) {
        // The slide is always taken from the shared viewer's document, so the pane passed in must
        // belong to that viewer.
        return pane.getSorter().getSlideView((ShowModel) viewer.getShowDocument().getSlides().get(index)).getBounds();
    }

    static String status(ShowViewer app) throws Exception {
        // Callable from any thread: it reads the status directly on the EDT and hops to it
        // otherwise.
        return SwingUtilities.isEventDispatchThread() ? app.getUIContainerManager().getStatusBar().getDetail()
                : edt(() -> app.getUIContainerManager().getStatusBar().getDetail());
    }

    /** presses and releases a key on the component, as the keyboard would when it has the focus */
    static void key(Component c, int code, int modifiers) throws Exception {
        edt(() -> {
            long t = System.currentTimeMillis();
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, t, modifiers, code, KeyEvent.CHAR_UNDEFINED));
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, t, modifiers, code, KeyEvent.CHAR_UNDEFINED));
            return null;
        });
        // An empty task run through edt waits until work the key handlers posted with invokeLater
        // has run, so the caller's assertions see its effect.
        edt(() -> null);
    }

    static String menuTexts(Object menu) {
        // For a bar with File holding Open... and Close, the result is "|File|Open...|Close|"; a
        // nested menu's string drops its leading bar so it joins the parent's, and separators and
        // other non-items are skipped.
        StringBuilder sb = new StringBuilder("|");
        Component[] items = menu instanceof JMenu ? ((JMenu) menu).getMenuComponents()
                : ((JMenuBar) menu).getComponents();
        for (Component c : items) {
            if (c instanceof JMenuItem) {
                sb.append(((JMenuItem) c).getText()).append('|');
                if (c instanceof JMenu) {
                    sb.append(menuTexts(c).substring(1));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Depth-first; the first match wins, and a menu whose own text matches is returned itself, as
     * Recent Files is.
     */
    static JMenuItem findItem(Object menu, String text) {
        Component[] items = menu instanceof JMenu ? ((JMenu) menu).getMenuComponents()
                : ((JMenuBar) menu).getComponents();
        for (Component c : items) {
            if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
                return (JMenuItem) c;
            }
            JMenuItem found = c instanceof JMenu ? findItem(c, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition runs on the EDT on every poll; after 20 seconds the assertion fails the
        // test with "timed out".
        long end = System.currentTimeMillis() + 20000;
        while (!edt(condition)) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(50);
        }
    }
}
