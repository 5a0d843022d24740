package com.tf.showviewer;

import com.tf.common.dlg.PrintOptionsDialog;
import com.tf.common.filter.MessageResources;
import com.tf.common.filter.PrintServiceRegistry;
import com.tf.common.debug.DebugLog;
import com.tf.common.kong.Kong;
import com.tf.common.manager.ComponentManager;
import com.tf.common.manager.ManagerUtil;
import com.tf.showviewer.action.file.PrintTask;
import com.tf.showviewer.action.file.ShowBookFactory.BookContents;
import com.tf.showviewer.common.WindowController;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.documentview.DocumentView2;
import com.tf.showviewer.documentview.sorter.SlideSorterView;
import com.tf.showviewer.print.PrintSettings;
import com.tf.showviewer.ui.OutlineSlidesPanel;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.dlg.PrintDialog;
import com.tf.showviewer.ui.dlg.SaveAsImageDialog;
import com.tf.showviewer.ui.dlg.ZoomDialog;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.util.HashMap;
import java.util.Vector;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaSizeName;

public class ShowActions {

    /**
     * Open a document in an existing application if it is possible.
     * @param application
     *            from which the action is called
     * @param directory
     *            the directory of the document
     * @param filename
     *            the file name of the document
     */
    public static void openDocumentInExistingApp(IShowApplication application, String directory, String filename) {
        IShowApplication appForOpening = null;
        // The first application whose document controller can accept another document wins; later
        // ones are not checked.
        for (int i = 0; i < ShowApplicationManager.getInstance().getApplicationCount(); i++) {
            IShowApplication appTmp = ShowApplicationManager.getInstance().getApplication(i);
            if (appTmp.getDocumentController().canOpenDocument()) {
                appForOpening = appTmp;
                break;
            }
        }

        // No reusable application was found, so a new one is launched, in viewer mode if the
        // caller is a viewer. The path is plain concatenation, so directory must already end with
        // a separator.
        if (appForOpening == null) {
            String appCode = "SHOW_EDITOR";
            if (application.isViewerMode()) {
                appCode = "SHOW_VIEWER";
            }
            ManagerUtil.getInstance().launch(appCode, directory + filename);

        } else {
            // Brought to front before opening so the opened document appears in the visible
            // window.
            ShowApplicationManager.bringToFront(appForOpening);

            appForOpening.getDocumentController().openDocument(directory, filename);
        }

    }

    /**
     * Open a document from another application.
     * @param application
     *            from which the action is called
     * @param directory
     *            the directory of the document
     * @param filename
     *            the file name of the document
     */
    public static void openDocumentChecked(IShowApplication application, final String directory, final String filename) {
        // The confirmation step only applies when the spreadsheet or word component is enabled;
        // otherwise the document opens without asking.
        if (ManagerUtil.isSpreadsheetEnabled() || ManagerUtil.isWordEnabled()) {
            boolean closeConfirmed = application.getDocumentController().confirmClose(application, 3);
            // Opening is abandoned only when the document is modified and the close was not
            // confirmed; an unmodified document proceeds regardless of the answer.
            if (application.getDocumentController().isDirty() && !closeConfirmed) {
                return;
            }

            // Set only after the close check passes, so a cancelled open leaves the closing flag
            // untouched.
            application.getDocumentController().setClosing(true);
        }

        openDocumentInExistingApp(application, directory, filename);
    }

    /**
     * Open a document from the given spec.
     *
     * @param spec
     *            which contains directory and fname
     */
    public static boolean openDocumentFromSpec(IShowApplication application, String spec) {
        boolean opened = true;

        // Null or empty specs return false without logging.
        if (spec == null || spec.equals("")) {
            return false;
        }

        try {
            String[] pathAndFileName = ShowViewerUtils.splitPathAndName(spec);

            ShowActions.openDocumentChecked(application, pathAndFileName[0], pathAndFileName[1]);
        } catch (Exception e) {
            opened = false;
            ShowLog.warn(e);
        }

        return opened;
    }

    /**
     * Show Save As Image dialog.
     * @param application
     *            from which the action is called
     */
    public static void showSaveAsImageDialog(IShowApplication application) {
        SaveAsImageDialog dlg = new SaveAsImageDialog(application);
        dlg.setVisible(true);
    }

    /**
     * Show Print dialog.
     * @param application
     *            from which the action is called
     */
    public static void showPrintDialog(IShowApplication application) {
        HashPrintRequestAttributeSet attrSet = new HashPrintRequestAttributeSet();
        DocFlavor.SERVICE_FORMATTED flavor = DocFlavor.SERVICE_FORMATTED.PAGEABLE;
        PrintService[] services = PrintServiceLookup.lookupPrintServices(flavor, attrSet);

        PrintService printservice = ShowViewerUtils.getPrintService();
        // Either lookup failing sends control to the fallback path: outside the Japanese UI it
        // shows the print service error and stops, otherwise it tries the printer names from
        // PrintServiceRegistry.
        if (printservice == null || (services.length == 0)) {
            if (ShowViewerUtils.isJapaneseUi() == false) {
                ShowViewerUtils
                        .showOptionDialog((Component) application, ShowViewerUtils.getEtcTitle(), MessageResources
                                .getString("IDS_DLG_PRINT_SERVICE_ERROR"), 2, -1);
                return;
            }

            String defPrinterName = PrintServiceRegistry.getDefaultPrinterName();
            Vector printerList = PrintServiceRegistry.getPrinterNames();

            if (defPrinterName == null || printerList.size() == 0) {
                ShowViewerUtils
                        .showOptionDialog((Component) application, ShowViewerUtils.getEtcTitle(), MessageResources
                                .getString("IDS_DLG_PRINT_SERVICE_ERROR"), 2, -1);
                return;
            }

            // With no current slide there is no page index to pass to the options dialog, so
            // printing stops without a message.
            if (application.getIBasePane().getEditor().getCurrentSlide() == null) {
                return;
            }
            int currentSlideNumber = application.getIBasePane().getEditor().getCurrentSlide().getPageIndex();
            int pageNumber = application.getShowDocument().getSlideCount();

            PrintOptionsDialog req;
            Window parent = ((Kong) application).getKongWindow().getDialogOwner();
            // The options dialog accepts only a Frame owner; any other owner window falls back to
            // null.
            if (parent instanceof Frame) {
                req = PrintOptionsDialog.showDialog((Frame) parent, defPrinterName, printerList,
                        application.getShowDocument().getPageSetup().getPaperSize(), currentSlideNumber,
                        pageNumber);
            } else {
                req = PrintOptionsDialog.showDialog(null, defPrinterName, printerList,
                        application.getShowDocument().getPageSetup().getPaperSize(), currentSlideNumber,
                        pageNumber);
            }

            // A cancelled options dialog must not start a task, so the options map is used only
            // when approved.
            if (!req.isApproved()) {
                return;
            }
            startPrintTaskWithOptions(application, req.getPrintOptions());
            return;
        }

        // Reached only when both a print service and at least one PAGEABLE-capable service exist;
        // the fallback path above always returns before this point.
        if (ShowViewerUtils.isReadOnlyMode()) {
            ShowActions.startPrintJob(application, true);
        } else {
            if (application.getIBasePane().getEditor().getCurrentSlide() == null) {
                return;
            }
            int currentSlideNumber = application.getIBasePane().getEditor().getCurrentSlide().getPageIndex();
            int slides = application.getShowDocument().getSlideCount();

            try {
                PrintDialog printDlg = new PrintDialog(application, attrSet, flavor,
                        printservice, services, currentSlideNumber, slides);
                // The selection is read after the dialog is closed, so what is stored is the
                // user's final choice.
                printDlg.setVisible(true);
                ShowViewerUtils.setPrintService(printDlg.getSelectedPrintService());
            } catch (Exception e) {
                ShowLog.warn(e);
            }
        }
    }

    /**
     * Do print with default printer and options.
     * @param application
     *            from which the action is called
     */
    public static void printDefault(IShowApplication application) {
        PrintService printService = PrintServiceLookup.lookupDefaultPrintService();
        if (printService == null) {
            if (ShowViewerUtils.isJapaneseUi()) {
                String defPrinterName = PrintServiceRegistry.getDefaultPrinterName();
                Vector printerList = PrintServiceRegistry.getPrinterNames();

                if (defPrinterName == null || printerList.size() == 0) {
                    ShowViewerUtils.showOptionDialog((Component) application, ShowViewerUtils
                            .getEtcTitle(), MessageResources.getString("IDS_DLG_PRINT_SERVICE_ERROR"),
                            2, -1);
                    return;
                }
                // The page count passed is the slide count plus one, for example 11 for a 10-slide
                // document.
                HashMap opt = PrintOptionsDialog.createDefaultOptions(PrintServiceRegistry.getDefaultPrinterName(),
                        application.getShowDocument().getSlideCount() + 1);
                ShowActions.startPrintTaskWithOptions(application, opt);
            } else {
                ShowViewerUtils.showOptionDialog((Component) application, ShowViewerUtils
                        .getEtcTitle(), MessageResources.getString("IDS_DLG_PRINT_SERVICE_ERROR"),
                        2, -1);
                return;
            }
        } else {
            if (ShowViewerUtils.isReadOnlyMode()) {
                ShowActions.startPrintJob(application, false);
            } else {
                PrintRequestAttributeSet attirbutes = new HashPrintRequestAttributeSet();
                attirbutes.add(MediaSizeName.ISO_A4);

                int slidesCount = application.getShowDocument().getSlideCount();
                // Zero slides gives an empty index array; the task is still submitted.
                int[] slideNos = new int[slidesCount];

                // Slide indexes are zero-based, so a 3-slide document prints indexes 0, 1 and 2.
                for (int i = 0; i < slidesCount; i++) {
                    slideNos[i] = i;
                }
                // The current page number is fixed at 1 here, and notes printing is on with
                // bordered pages off.
                ShowActions.startPrintTask(application,
                        BookContents.SLIDES, printService, attirbutes, slideNos, true,
                        null, 1, true, false);
            }
        }

    }

    /**
     * Start a print task with given options.
     * @param application
     *            from which the action is called
     * @param bookContents
     *            the BookContents type
     * @param printService
     *            the print service to use
     * @param attributes
     *            the print request attributes
     * @param slideNos
     *            the indexes of the slides to print
     * @param collate
     *            collate option (not used)
     * @param printSettings
     *            the print settings
     * @param currentPageNo
     * @param isPrintNotes
     * @param isPrintBorderedPage
     *            ture if border of page should be printed
     */
    public static void startPrintTask(IShowApplication application, BookContents bookContents,
            PrintService printService, PrintRequestAttributeSet attributes, int[] slideNos,
            boolean collate,
            PrintSettings printSettings, int currentPageNo, boolean isPrintNotes,
            boolean isPrintBorderedPage) {

        // The task is submitted and then waited on through getResult, so this call returns only
        // after the task's result is available.
        PrintTask task = PrintTask.createWindowsTask(application, printService, attributes,
                printSettings, slideNos, 1, collate, bookContents,
                false);
        application.getTaskService().submit(task);
        task.getResult();
    }

    /**
     * Start a print job with given options.
     */
    public static void startPrintTaskWithOptions(IShowApplication application, HashMap map) {
        // Like startPrintTask, this blocks on getResult after submitting.
        PrintTask task = PrintTask.createLinuxTask(application, map);
        application.getTaskService().submit(task);
        task.getResult();
    }

    /**
     * Start a print job.
     */
    public static void startPrintJob(IShowApplication application, boolean ignoreSetupDialog) {
        PrintTask task = PrintTask.createMacOSTask(application, ignoreSetupDialog);
        application.getTaskService().submit(task);
        task.getResult();
    }

    /**
     * Switches the base pane to display mode 0.
     * @param application
     *            from which the action is called
     */
    public static void showFirstPage(IShowApplication application) {
        application.getIBasePane().setDisplayMode(0);
    }

    /**
     * Show zoom dialog
     * @param application
     *            from which the action is called
     */
    public static void showZoomDialog(IShowApplication application) {
        ZoomDialog dlg = new ZoomDialog(application);
        dlg.setVisible(true);
    }

    /**
     * Play slide show.
     * @param application
     *            from which the action is called
     */
    public static void playSlideShow(IShowApplication application) {
        playSlideShowWithOption(application, false);
    }

    /**
     * Play SlideShow with the option parameter.
     * @param application
     *            from which the action is called
     * @param isFromPrevious
     *            slide show from the current slide
     */
    public static void playSlideShowWithOption(IShowApplication application, boolean isFromPrevious) {
        startSlideShow(application, isFromPrevious, ShowDebug.USE_XSHOW);
    }

    /**
     * Play slide show.
     * @param application
     *            from which the action is called
     * @param fromCurrentSlide
     *            slide show from the current slide.
     * @param useXShow
     *            It is true if Run the Slide Show with XShow mode.
     */
    public static void startSlideShow(IShowApplication application, boolean fromCurrentSlide,
            boolean useXShow) {
        // An empty presentation never starts a slide show, with either player.
        boolean canDo = application.getShowDocument().getSlideCount() > 0;
        if (canDo == true) {
            if (useXShow) {
                ShowLog.info("Play slide show with XShow player.");
                startSlideShowAgent(application, fromCurrentSlide);
            } else {
                ShowLog.info("Play slide show with Basic player.");
                startBasicSlideShow(application, fromCurrentSlide);
            }
        }
    }

    private static void startSlideShowAgent(IShowApplication application, boolean fromCurrentSlide) {
        Presentation show = application.getShowDocument();

        if (fromCurrentSlide == true) {
            // The start index comes from the current slide's position in the presentation's shape
            // list, not from its page index.
            int index = show.indexOfShape(application.getIBasePane().getEditor()
                    .getCurrentSlide());
            application.getSlideShowAgent().startSlide(index);
        } else {
            application.getSlideShowAgent().start();
        }
    }

    private static void startBasicSlideShow(IShowApplication application, boolean fromCurrent) {
        Presentation showModel = application.getShowDocument();
        if ((showModel.getSlideCount() == 0)) {
            return; // keep silence
        }

        ShowViewContext showViewContext = application.getIBasePane();
        try {
            // The slide show frame is loaded by name and created reflectively
            Class slideShowFrameClass = ComponentManager.getInstance().loadClass(
                    "com.tf.showviewer.slideshow.SlideShowFrame");

            Class[] cparamList = new Class[] { Presentation.class, ShowViewContext.class,
                    boolean.class };
            // The boolean is boxed because reflective construction takes Object arguments.
            Object[] paramList = new Object[] {
                    showModel, showViewContext, new Boolean(fromCurrent) };

            WindowController slideShowFrame = (WindowController) slideShowFrameClass.getConstructor(cparamList)
                    .newInstance(paramList);
            showViewContext.getComponent(slideShowFrame);
            slideShowFrame.toFront();
            slideShowFrame.minimize();

        } catch (Throwable th) {
            DebugLog.error(th.toString());
        }
    }

    /**
     * Go to previous slide.
     * @param application
     *            from which the action is called
     */
    public static void gotoPreviousSlide(IShowApplication application) {
        // Without an active slide the index defaults to 0, so moving back does nothing.
        int pageIndex = 0;
        if (application.getIBasePane().getActiveSlide() != null) {
            pageIndex = application.getIBasePane().getActiveSlide().getPageIndex();
        }

        if (pageIndex > 0) {
            ShowModel slide = null;
            // Master view indexes into the masters list, otherwise into the slides list; the same
            // page index is used for both.
            int previous = pageIndex - 1;
            if (application.getIBasePane().isReady()) {
                slide = (ShowModel) application.getShowDocument().getMasters().get(
                        previous);
            } else {
                slide = (ShowModel) application.getShowDocument().getSlides().get(previous);
            }

            if (slide != null) {
                application.getIBasePane().getEventHandler().setSelection(slide);
            }
        }
    }

    /**
     * Go to the next slide.
     * @param application
     *            from which the action is called
     */
    public static void gotoNextSlide(IShowApplication application) {
        int pageIndex = 0;
        if (application.getIBasePane().getActiveSlide() != null) {
            pageIndex = application.getIBasePane().getActiveSlide().getPageIndex();
        }

        // The upper bound follows the current view, masters or slides, so the last item is never
        // stepped past.
        int max = 0;
        if (application.getIBasePane().isReady()) {
            max = application.getShowDocument().getMasterCount();
        } else {
            max = application.getShowDocument().getSlideCount();
        }

        if (pageIndex < max - 1) {
            ShowModel slide = null;
            int next = pageIndex + 1;
            if (application.getIBasePane().isReady()) {
                slide = (ShowModel) application.getShowDocument().getMasters().get(next);
            } else {
                slide = (ShowModel) application.getShowDocument().getSlides().get(next);
            }

            if (slide != null) {
                application.getIBasePane().getEventHandler().setSelection(slide);
            }
        }
    }

    /**
     * Go to the first slide.
     * @param application
     *            from which the action is called
     */
    public static void gotoFirstSlideOfDocument(IShowApplication application) {
        ShowModel slide = null;
        if (application.getIBasePane().isReady()) {
            if (application.getShowDocument().getMasters().size() == 0) {
                return;
            }

            // Already on the first item, so nothing is redisplayed.
            if (application.getIBasePane().getEventHandler().getSelectedMaster().getPageIndex() == 0) {
                return;
            }
            slide = (ShowModel) application.getShowDocument().getMasters().get(0);
        } else {
            if (application.getShowDocument().getSlideCount() == 0) {
                return;
            }

            if (application.getIBasePane().getEditor().getCurrentSlide().getPageIndex() == 0) {
                return;
            }
            slide = application.getShowDocument().getSlide(0);
        }

        application.getIBasePane().getEventHandler().setSelection(slide);
    }

    /**
     * Go to the last slide.
     * @param application
     *            from which the action is called
     */
    public static void gotoLastSlide(IShowApplication application) {
        ShowModel slide = null;
        if (application.getIBasePane().isReady()) {
            if (application.getShowDocument().getMasters().size() == 0) {
                return;
            }
            // Already on the last item, so nothing is redisplayed; with 5 masters the last index
            // is 4.
            if (application.getIBasePane().getEventHandler().getSelectedMaster().getPageIndex() == application
                    .getShowDocument().getMasters().size() - 1) {
                return;
            }
            slide = (ShowModel) application.getShowDocument().getMasters().get(
                    application.getShowDocument().getMasters().size() - 1);
        } else {
            if (application.getShowDocument().getSlideCount() == 0) {
                return;
            }

            if (application.getIBasePane().getEditor().getCurrentSlide().getPageIndex() == application
                    .getShowDocument().getSlideCount() - 1) {
                return;
            }
            slide = application.getShowDocument().getSlide(
                    application.getShowDocument().getSlideCount() - 1);
        }

        application.getIBasePane().getEventHandler().setSelection(slide);
    }

    public static void previousPage(IShowApplication application) {
        DocumentView2 documentView = application.getIBasePane().getDocumentView();
        if (documentView.isSlideView()) {
            gotoPreviousSlide(application);
        } else if (documentView.isSorterView()) {
            // Sorter view moves focus with code 0 for previous and 1 for next; codes 2 and 3 are
            // used by the sorter-focused actions below.
            SlideSorterView view = (SlideSorterView) documentView;
            view.moveFocus(0);
        }
    }

    public static void nextPage(IShowApplication application) {
        DocumentView2 documentView = application.getIBasePane().getDocumentView();
        if (documentView.isSlideView()) {
            gotoNextSlide(application);
        } else if (documentView.isSorterView()) {
            SlideSorterView view = (SlideSorterView) documentView;
            view.moveFocus(1);
        }
    }

    public static void sorterPrevious(IShowApplication application) {
        DocumentView2 documentView = application.getIBasePane().getDocumentView();
        // Acts only while the sorter has focus; otherwise the key does nothing.
        if (documentView.isSorterView()) {
            SlideSorterView view = (SlideSorterView) documentView;
            view.moveFocus(2);
        }
    }

    public static void sorterNext(IShowApplication application) {
        DocumentView2 documentView = application.getIBasePane().getDocumentView();
        if (documentView.isSorterView()) {
            SlideSorterView view = (SlideSorterView) documentView;
            view.moveFocus(3);
        }
    }

    /**
     * Switch to next document window.
     * @param application
     *            from which the action is called
     */
    public static void switchToNextWindow(IShowApplication application) {
        int index;

        // Wraps around: the last window moves to the first. If the application is not in the list,
        // indexOf gives -1 and index 0 is chosen.
        index = ShowApplicationManager.getInstance().getApplications().indexOf(application);
        index = index + 1;
        if (index > ShowApplicationManager.getInstance().getApplicationCount() - 1) {
            index = 0;
        }
        ShowApplicationManager.bringToFront(ShowApplicationManager.getInstance().getApplication(index));
    }

    /**
     * Switch to previous document window.
     * @param application
     *            from which the action is called
     */
    public static void switchToPreviousWindow(IShowApplication application) {
        int index;
        // Wraps around: the first window moves to the last. An application missing from the list
        // (-1) also ends at the last window.
        index = ShowApplicationManager.getInstance().getApplications().indexOf(application);
        index = index - 1;
        if (index < 0) {
            index = ShowApplicationManager.getInstance().getApplicationCount() - 1;
        }
        ShowApplicationManager.bringToFront(ShowApplicationManager.getInstance().getApplication(index));
    }

    /**
     * Maximize window.
     * @param application
     *            from which the action is called
     */
    public static void maximizeWindow(IShowApplication application) {
        Window dlgOwner = ((Kong) application).getKongWindow().getDialogOwner();
        // Only a Frame can be maximized; any other owner is left as it is.
        if (dlgOwner instanceof Frame) {
            ((Frame) dlgOwner).setExtendedState(Frame.MAXIMIZED_BOTH);
        }
    }

    /**
     * Close side pane.
     * @param application
     *            from which the action is called
     */
    public static void closeSidePane(IShowApplication application) {
        application.getIBasePane().setLayoutEnabled(false);
    }

    /**
     * Show normal view.
     * @param application
     *            from which the action is called
     */
    public static void showNormalView(IShowApplication application) {
        // Display mode is reset to 0 first so the outline state is applied to the normal layout.
        if (application.getIBasePane().getDisplayMode() != 0) {
            application.getIBasePane().setDisplayMode(0);
        }
        application.getIBasePane().setOutlineState(OutlineSlidesPanel.SLIDES_MODE);
    }

    /**
     * Show outline view.
     * @param application
     *            from which the action is called
     */
    public static void showOutlineView(IShowApplication application) {
        if (application.getIBasePane().getDisplayMode() != 0) {
            application.getIBasePane().setDisplayMode(0);
        }
        application.getIBasePane().setOutlineState(OutlineSlidesPanel.OUTLINE_MODE);
    }

    /**
     * Selects the secondary pane.
     */
    public static void selectSecondaryPane(IShowApplication application) {
        application.getIBasePane().setDisplayMode(1);
    }

    /**
     * Toggles the UI Container.
     * @param application
     *            from which the action is called
     */
    public static void toggleUiContainer(IShowApplication application) {
        // The container's selection mirrors the UI state reported for id 52.
        boolean uiContainerState = application
                .isUISelected(52);
        application.getUIContainerManager().setSelected(uiContainerState);
    }
}
