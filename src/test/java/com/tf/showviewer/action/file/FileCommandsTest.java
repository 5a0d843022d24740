/*
 * Exercises the viewer's file commands on the sample files, with ViewerFixture supplying the
 * viewer, opening files, finding showing dialogs and waiting for the viewer to go idle. Opening is
 * checked against the document, the editor and the recent-files list; two opens in one EDT task
 * against the windows' document names. A file that isn't a presentation is checked for its message
 * and the closing of its window. Printing goes to a PostScript stream whose page markers are
 * counted, the PDF export is read back with PDFBox, and a failing task is checked to wake its
 * waiting threads.
 */
package com.tf.showviewer.action.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.showviewer.ShowActions;
import com.tf.showviewer.ShowApplicationManager;
import com.tf.showviewer.ShowTaskService;
import com.tf.showviewer.ShowViewer;
import com.tf.showviewer.ViewerFixture;
import com.tf.showviewer.action.AbstractShowTask;
import com.tf.showviewer.action.file.ShowBookFactory.BookContents;
import com.tf.showviewer.common.SettingsStore;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.print.PrintSettings;

import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import javax.print.DocFlavor;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.standard.MediaSizeName;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * File commands of the viewer window: open, print, export to PDF.
 */
class FileCommandsTest {

    /**
     * A fresh directory for each test, holding the invalid file and the exported PDF.
     */
    @TempDir
    Path dir;

    @Test
    void openedSamplesReachTheViewsAndTheRecentList() throws Exception {
        ShowViewer app = ViewerFixture.viewer();
        for (String name : new String[] { "sample.ppt", "sample.pptx" }) {
            File file = ViewerFixture.sample(name);
            ViewerFixture.open(app, file);
            assertEquals(3, app.getShowDocument().getSlideCount(), name);
            assertSame(app.getShowDocument(), app.getIBasePane().getEditor().getShowDocument(), name);
            // After each open, the opened file's path heads the recent-files list.
            assertEquals(file.getPath(), SettingsStore.getSettings().getRecentFilesList().getFirst());
        }
    }

    @Test
    void twoFilesDroppedTogetherOpenEachInAWindow() throws Exception {
        ShowViewer app = ViewerFixture.viewer();
        // Both opens run in one EDT task, so the second starts before the first has loaded; the
        // loop then polls up to 50 times, 100 ms apart, gathering the base names of all windows'
        // documents until both appear.
        SwingUtilities.invokeAndWait(() -> {
            for (String name : new String[] { "sample.ppt", "sample.pptx" }) {
                assertTrue(ShowActions.openDocumentFromSpec(app, ViewerFixture.sample(name).getPath()), name);
            }
        });
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 50 && !shown.containsAll(Set.of("sample.ppt", "sample.pptx")); i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Object window : ShowApplicationManager.getInstance().getApplications()) {
                    shown.add(((ShowViewer) window).getShowDocument().getBaseName());
                }
            });
        }
        assertTrue(shown.containsAll(Set.of("sample.ppt", "sample.pptx")), shown.toString());
    }

    @Test
    void aFileNotAPresentationShowsTheMessageAndClosesTheWindowOpenedForIt() throws Exception {
        ViewerFixture.viewer();
        // Plain text under a .ppt name, so the open fails on the content rather than the
        // extension.
        File bad = Files.writeString(dir.resolve("notes.ppt"), "not a presentation").toFile();
        ShowViewer[] window = new ShowViewer[1];
        SwingUtilities.invokeAndWait(() -> window[0] = ShowViewer.launch(null));
        // The count includes the window just launched, so closing it after the message brings the
        // count to windows - 1.
        int windows = ShowApplicationManager.getInstance().getApplicationCount();

        ViewerFixture.open(window[0], bad);
        JOptionPane message = ViewerFixture.showing(JOptionPane.class);
        assertEquals(ShowStrings.getStringWithMacro("IDS_MSG_INVALIDFORMAT", bad.getPath()), message.getMessage());
        // Setting OK_OPTION as the pane's value closes it as its OK button would.
        SwingUtilities.invokeAndWait(() -> message.setValue(JOptionPane.OK_OPTION));
        for (int i = 0; i < 50 && ShowApplicationManager.getInstance().getApplicationCount() == windows; i++) {
            Thread.sleep(100);
        }
        assertEquals(windows - 1, ShowApplicationManager.getInstance().getApplicationCount());
    }

    @Test
    void printingGivesOnePageASlideAndTheHandoutPagesOfTheLayout() throws Exception {
        ShowViewer app = ViewerFixture.viewer();
        ViewerFixture.open(app, ViewerFixture.sample("sample.ppt"));
        assertEquals(3, printedPages(app, BookContents.SLIDES, null));
        PrintSettings twoAPage = new PrintSettings();
        twoAPage.set(PrintSettings.SLIDES_PER_PAGE, 2);
        // With two slides a page, the 3 slides need two handout pages: one full, one with a single
        // slide.
        assertEquals(2, printedPages(app, BookContents.HANDOUTS, twoAPage));
    }

    /** prints slides 1-3 to a PostScript stream, as the print dialog starts it with slide 3 current */
    static int printedPages(ShowViewer app, BookContents contents, PrintSettings settings) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamPrintServiceFactory[] postScript = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
                DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript");
        HashPrintRequestAttributeSet attributes = new HashPrintRequestAttributeSet();
        attributes.add(MediaSizeName.ISO_A4);
        ShowActions.startPrintTask(app, contents, postScript[0].getPrintService(out), attributes,
                new int[] { 0, 1, 2 }, false, settings, 2, false, false);
        ViewerFixture.idle(app);
        // Each page starts a line with "%%Page: ", so splitting gives one piece more than there
        // are pages: 3 markers give 4 pieces, hence 3.
        return out.toString().split("\n%%Page: ").length - 1;
    }

    @Test
    void saveAsPdfWritesOnePageASlide() throws Exception {
        ShowViewer app = ViewerFixture.viewer();
        ViewerFixture.open(app, ViewerFixture.sample("sample.pptx"));
        File pdf = dir.resolve("slides.pdf").toFile();
        // invokeLater because the action shows a file chooser; the test finds it with
        // ViewerFixture.showing and approves the PDF path there.
        SwingUtilities.invokeLater(() -> app.getInputMapManager().getAction(5)
                .actionPerformed(new ActionEvent(app, ActionEvent.ACTION_PERFORMED, null)));
        JFileChooser chooser = ViewerFixture.showing(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(pdf);
            chooser.approveSelection();
        });
        // An empty EDT task lets work posted by the approval run before the PDF is read back.
        SwingUtilities.invokeAndWait(() -> { });
        try (PDDocument document = Loader.loadPDF(pdf)) {
            assertEquals(3, document.getNumberOfPages());
        }
    }

    @Test
    void aFailedTaskStillReleasesEveryCallerWaitingForItsResult() throws Exception {
        AbstractShowTask task = new AbstractShowTask() {
            protected Object compute() {
                throw new IllegalStateException("the task fails");
            }

            public String getName2() {
                return "failing task";
            }
        };
        // Each waiter is started and spun on until it is WAITING, so both block in getResult
        // before the task runs; the task's compute throws, and both must still return within 5
        // seconds.
        Thread[] waiters = { new Thread(task::getResult), new Thread(task::getResult) };
        for (Thread waiter : waiters) {
            waiter.start();
            while (waiter.getState() != Thread.State.WAITING) {
                Thread.sleep(10);
            }
        }
        ShowTaskService service = new ShowTaskService();
        service.submit(task);
        for (Thread waiter : waiters) {
            waiter.join(5000);
            assertFalse(waiter.isAlive());
        }
        service.dispose();
    }
}
