/*
 * Starts commands of the fixture's viewer by action id and fills in the dialog each one shows,
 * found through ViewerFixture.showing, by setting its fields and clicking its default button on
 * the event thread. The results are checked on what the command changed: image files written to a
 * temporary folder, or the editor's zoom. The print dialog's slide list parser is also tested
 * directly.
 */
package com.tf.showviewer.ui.dlg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.tf.showviewer.ShowViewer;
import com.tf.showviewer.ViewerFixture;
import com.tf.showviewer.documentview.editor.SlideEditor;
import com.tf.showviewer.ui.SVSZoomComboBox;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The dialogs of the viewer window's commands, shown as the menu shows them.
 */
class DialogsTest {

    /**
     * JUnit gives each test a fresh, empty directory, so listing it shows only what the save
     * wrote.
     */
    @TempDir
    Path dir;

    /**
     * invokeLater returns at once, so a dialog the action opens, even a modal one, cannot hold up
     * the test thread, which then looks for that dialog.
     */
    static void perform(ShowViewer app, int id) {
        SwingUtilities.invokeLater(() -> app.getInputMapManager().getAction(id)
                .actionPerformed(new ActionEvent(app, ActionEvent.ACTION_PERFORMED, null)));
    }

    @Test
    void saveAsImageWritesOneImageAChosenSlide() throws Exception {
        ShowViewer app = ViewerFixture.viewer();
        ViewerFixture.open(app, ViewerFixture.sample("sample.ppt"));
        perform(app, 6);
        SaveAsImageDialog dialog = ViewerFixture.showing(SaveAsImageDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            dialog.folderField.setText(dir.toString());
            dialog.rangeButton.setSelected(true);
            // The spinners count from 1: from 2 to 3 gives the files sample_Slide2 and
            // sample_Slide3.
            dialog.fromSpinner.setValue(2);
            dialog.toSpinner.setValue(3);
            dialog.getRootPane().getDefaultButton().doClick();
        });
        // File.list gives no set order, so the names are sorted before comparing.
        String[] names = dir.toFile().list();
        Arrays.sort(names);
        assertArrayEquals(new String[] { "sample_Slide2.png", "sample_Slide3.png" }, names);
        assertEquals(960, ImageIO.read(new File(dir.toFile(), names[1])).getWidth());
    }

    @Test
    void theZoomOfTheDialogTheWheelAndTheComboBoxReachesTheView() throws Exception {
        ShowViewer app = ViewerFixture.viewer();
        SlideEditor editor = app.getIBasePane().getEditor();
        perform(app, 56);
        ZoomDialog dialog = ViewerFixture.showing(ZoomDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            dialog.percentSpinner.setValue(150);
            dialog.getRootPane().getDefaultButton().doClick();
        });
        SwingUtilities.invokeAndWait(() -> assertEquals(150, editor.getZoom()));

        // Ctrl+wheel up: the next preset
        SwingUtilities.invokeAndWait(() -> editor.dispatchEvent(new MouseWheelEvent(editor, MouseEvent.MOUSE_WHEEL,
                0, InputEvent.CTRL_DOWN_MASK, 10, 10, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1)));
        // The wheel event was handled inside the previous invokeAndWait, so the zoom read here is
        // already the one after it.
        SwingUtilities.invokeAndWait(() -> assertEquals(200, editor.getZoom()));

        SVSZoomComboBox zoomBox = ViewerFixture.find(app, SVSZoomComboBox.class);
        SwingUtilities.invokeAndWait(() -> zoomBox.setSelectedItem(SVSZoomComboBox.FIT));
        SwingUtilities.invokeAndWait(() -> assertEquals(editor.getFitZoom(), editor.getZoom()));
    }

    @Test
    void thePrintDialogReadsSlideListsLeavingOutSlidesBeyondTheEnd() {
        // Trace with 5 slides: "1-3" gives 0, 1, 2; "5" gives 4; "9" lies beyond the last slide
        // and is dropped, while a part that is not a number, as in "2-x", yields null for the
        // whole list.
        assertArrayEquals(new int[] { 0, 1, 2, 4 }, PrintDialog.parseSlides("1-3, 5, 9", 5));
        assertNull(PrintDialog.parseSlides("2-x", 5));
    }
}
