/*
 * A Kong component that shows one presentation inside its own host window. launch builds the
 * window, then init creates the UI, the task service, the slideshow launcher and a blank
 * presentation, and registers the viewer with ShowApplicationManager. The document is reached only
 * through a DocumentController, which setShowDocument replaces and closeShowDocument drops. Files
 * arrive through open or by drag and drop: dragEnter decides from the data flavors whether a drag
 * is accepted, and drop reuses that decision. dispose tears down in a fixed order: tasks,
 * document, view, then UI.
 */
package com.tf.showviewer;

import com.tf.common.api.Application;
import com.tf.common.api.Document;
import com.tf.common.kong.Kong;
import com.tf.common.kong.KongWindow;
import com.tf.common.manager.ManagerUtil;
import com.tf.drawing.IShapeViewFactory;
import com.tf.showviewer.action.IShowTask;
import com.tf.showviewer.action.file.OpenTask;
import com.tf.showviewer.common.DocumentController;
import com.tf.showviewer.common.ShowSettings;
import com.tf.showviewer.common.SlideImageLoader;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.filter.exception.FilterException;
import com.tf.showviewer.slideshow.xshow.SlideShowLauncher;
import com.tf.showviewer.slideview.DefaultSlideView;
import com.tf.showviewer.slideview.ShapeViewFactory;
import com.tf.showviewer.slideview.SlideViewBase;
import com.tf.showviewer.ui.ShowActionBindings;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.ShowViewPanel;
import com.tf.showviewer.ui.ViewerMenuBar;
import com.tf.showviewer.uistate.UIStateManager;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.util.Properties;

import javax.swing.SwingUtilities;

/**
 * The Show-Viewer<br>
 * This class has UI-container manager and document controller.
 *
 */
public class ShowViewer extends Kong implements IShowApplication, Application, DropTargetListener
{
    private static final long serialVersionUID = 1L;

    /**
     * Null before setShowDocument and after closeShowDocument; getShowDocument, open and quit
     * check for that.
     */
    protected DocumentController documentController;
    /**
     * Created in init and nulled in dispose, so every UI getter here must run between those two
     * calls.
     */
    protected ShowViewerWindow uiContainerManager;
    protected SlideImageLoader slideImageBuilder;
    /**
     * Built by ShowTaskService.create, so heavy-task progress goes to the window's status bar.
     */
    protected ShowTaskService taskService;
    /**
     * Created in init. closeShowDocument calls stopShow on it, so closing requires init to have
     * run.
     */
    protected SlideShowLauncher slideShowAgent;

    /**
     * Starts the viewer: <code>java com.tf.showviewer.ShowViewer [file]</code> opens a window
     * with a blank presentation, or with the named file.
     */
    public static void main(final String[] args)
    {
        // launch must run on the Swing event thread, so it is queued there rather than called
        // directly.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // Only the first argument is used; any further arguments are ignored.
                launch(args.length > 0 ? args[0] : null);
            }
        });
    }

    /**
     * Opens a viewer in a new host window and then the named file, if any. Must run on the event
     * thread; ManagerUtil.launch("SHOW_VIEWER", path) opens further windows through it.
     *
     * @param path the file to open, or null
     * @return the new viewer
     */
    public static ShowViewer launch(String path)
    {
        ShowViewer viewer = new ShowViewer();
        // The returned window is not kept; the frame is reached later through
        // viewer.getKongWindow().getDialogOwner().
        new KongWindow(viewer);
        // init runs after the host window exists and before the title is set, because the title
        // needs the document that init creates.
        viewer.init();
        // For the blank document, which has an empty suffix, resolveDocumentName assigns the next
        // untitled name and stores it as the base name.
        viewer.getUIContainerManager().setDocumentTitle(
                ShowApplicationManager.getInstance().resolveDocumentName(viewer));

        Window frame = viewer.getKongWindow().getDialogOwner();
        // the viewer's size as ShowApplicationManager.restoreWindowState kept it in presentation.ini
        ShowSettings settings = ShowApplicationManager.getInstance().getWindowState();
        // With no settings, kept is null and the fixed default size applies.
        Rectangle kept = (settings == null) ? null : settings.getBounds();
        // Stored bounds of 800x600 become the preferred size, and pack fits the frame around them;
        // a width or height of zero or less falls back to 1024x768.
        if (kept != null && kept.width > 0 && kept.height > 0) {
            viewer.setPreferredSize(kept.getSize());
            frame.pack();
        } else {
            frame.setSize(1024, 768);
        }
        frame.setLocationByPlatform(true);
        frame.setVisible(true);

        if (path != null) {
            // A relative path given on the command line resolves against the working directory
            // before opening.
            viewer.open(new File(path).getAbsolutePath());
        }
        return viewer;
    }

    /**
     * Initializes the ShowViewer.
     */
    protected void init()
    {
        // initializes the UI
        uiContainerManager = new ShowViewerWindow(this);
        // Must precede the calls below, which use its status bar and exportBinary.
        uiContainerManager.initialize();

        // initializes the TaskService
        taskService = ShowTaskService.create(uiContainerManager.getStatusBar());

        slideShowAgent = new SlideShowLauncher(this);

        // initializes the document
        try {
            // The starting document is whatever the window's exportBinary yields; if the filter
            // throws, no controller is set and getShowDocument returns null.
            Presentation showDocument = uiContainerManager.exportBinary().getDocument();
            // Besides installing the controller, this refreshes the views, so the UI must already
            // be initialized.
            setShowDocument(showDocument);
        } catch (FilterException e) {
            ShowLog.warn(e);
        }

        // consign this application to ShowApplicationManager
        ShowApplicationManager.getInstance().register(this);

        // invalidates and validates all components.
        revalidate();
    }

     /**
      * Disposes this viewer and its show-document.
      *
      */
    protected void dispose()
    {
        // 1.cancel tasks
        shutdownTasks();

        // 2. Close document
        closeShowDocument();

        // 3. View packs up
        getShowPane().onReset();

        // 4. UI
        uiContainerManager.dispose();
        // After this, any getter that goes through the UI container fails.
        uiContainerManager = null;

        ShowLog.info("closeShowApplication", getClass().getName());

        // 5. Dispose this show-application.
        if (ManagerUtil.isApplet() || !ManagerUtil.isWebStart()) {
            // The JVM exits only under Web Start outside an applet; in every other case only a log
            // line is written, so other windows keep running.
            ShowLog.info("DESTORY", getClass().getName() + " CLOSED ===");
        } else {
            System.exit(0);
        }
    }

    //================================================//
    // public
    //================================================//

    /**
     * @return return true if the Show is Edit Mode.
     */
    public boolean isEditor()
    {
        // isViewerMode always returns true here, so this is always false.
        return !isViewerMode();
    }

    /*
     * (non-Javadoc)
     * @see com.tf.showviewer.IShowApplication#setShowDocument(com.tf.showviewer.doc.Presentation)
     */
    public void setShowDocument(Presentation newDocument)
    {
        // Replaces the controller outright; the previous controller is not closed here, which
        // closeShowDocument does.
        documentController = new DocumentController(this, newDocument);
        getShowPane().refreshViews();
    }

    /*
     * (non-Javadoc)
     * @see com.tf.showviewer.IShowApplication#closeShowDocument()
     */
    public void closeShowDocument()
    {
        // The slideshow is stopped before the controller closes so it never shows a closed
        // document; with no controller only the slideshow is stopped.
        getSlideShowAgent().stopShow();
        // Without a controller, only the slideshow is stopped.
        if (documentController == null) {
            return;
        }
        documentController.close();
        // Cleared so that getShowDocument and open see that no document is loaded.
        documentController = null;
    }

    /**
     * Cancels each task.
     */
    protected void shutdownTasks()
    {
        // Only when the FilterCondition state is disabled is the current heavy task cancelled and
        // waited for; otherwise disposal goes straight ahead.
        if (!getUIStateManager().getCondition("FilterCondition").isEnabled())
        {
            // The task the heavy runner currently holds, or null if it holds none.
            IShowTask heavyRenderingTask = taskService.nextHeavyTask();
            if (heavyRenderingTask != null)
            {
                heavyRenderingTask.cancel();
            }

            // Waits a second for the cancellation.
            taskService.cancelHeavyTasks();
            try
            {
                // A fixed one-second wait; if interrupted, the stack trace is printed and disposal
                // continues.
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }

        // Shuts down and nulls both runners, so no task may be submitted after this.
        taskService.dispose();
    }

    public void setUISelected(int command, boolean selected)
    {
        // The item is touched only when its state differs, so setting the same value twice causes
        // no extra menu update.
        if (uiContainerManager.getMenuBar().isChecked(command) != selected) {
            uiContainerManager.getMenuBar().setItemState(command, selected);
        }
    }
    public boolean isUISelected(int command)
    {
        return uiContainerManager.getMenuBar().isChecked(command);
    }

    public ShowTaskService getTaskService()
    {
        return taskService;
    }
    public SlideShowLauncher getSlideShowAgent()
    {
        return slideShowAgent;
    }
    public DocumentController getDocumentController()
    {
        return documentController;
    }
    public ShowViewerWindow getUIContainerManager()
    {
        return uiContainerManager;
    }
    public Presentation getShowDocument()
    {
        // Null whenever no controller is installed, for example after closeShowDocument.
        if (documentController != null)
        {
            return documentController.getDocument();
        }
        return null;
    }
    public ShowViewContext getIBasePane()
    {
        return uiContainerManager.getBasePane();
    }
    public ShowViewPanel getShowPane()
    {
        // Assumes the base pane is a ShowViewPanel; any other pane type throws ClassCastException.
        return (ShowViewPanel) uiContainerManager.getBasePane();
    }
    public ViewerMenuBar getShowMenu()
    {
        return uiContainerManager.getMenuBar();
    }

    public UIStateManager getUIStateManager()
    {
        return uiContainerManager.getUiState();
    }
    public ShowActionBindings getInputMapManager()
    {
        return uiContainerManager.getUiController();
    }


    public Properties getProperties()
    {
        // Properties live in the singleton manager, so all viewer windows share one set.
        return ShowApplicationManager.getInstance().getProperties();
    }

    public void setProperties(Properties properties)
    {
        ShowApplicationManager.getInstance().setProperties(properties);
    }

    /* (non-Javadoc)
     * @see com.tf.showviewer.IShowApplication#getShapeViewFactoryOf(com.tf.showviewer.slideview.SlideViewBase)
     */
    public IShapeViewFactory getShapeViewFactoryOf(SlideViewBase slideView)
    {
        // A null view yields no factory instead of an exception.
        if (slideView == null)
        {
            return null;
        }

        IShapeViewFactory slideViewFactory = null;

        // A new factory is built on every call: DefaultSlideView gets the viewer-specific factory,
        // and every other view type gets a plain ShapeViewFactory.
        if (slideView instanceof DefaultSlideView) {
            slideViewFactory = new ShowViewerSlideView(this, slideView);
        } else {
            slideViewFactory = new ShapeViewFactory(slideView);
        }

        return slideViewFactory;
    }

    public SlideImageLoader getSlideImageBuilder()
    {
        return slideImageBuilder;
    }

    ////////////////////////////////////////////////////
    // Implements Application
    ////////////////////////////////////////////////////
    public boolean isViewerMode()
    {
        // Fixed at true, which makes isEditor false and ShowApplicationManager.saveDocument return
        // without saving.
        return true;
    }
    public boolean canOpen()
    {
        // Returns the controller's dirty flag, and needs a controller to be installed.
        return getDocumentController().isDirty();
    }

    public Document getDocument()
    {
        return null;
    }
    public String getFilePath()
    {
        if (getShowDocument() != null)
        {
            return getShowDocument().getFullName();
        }
        return null;
    }

    public int getType()
    {
        // Fixed application type code, as reported to the Application interface.
        return 3;
    }
    public Window getWindow()
    {
        // Null while this component is not inside a window.
        return SwingUtilities.getWindowAncestor(this);
    }

    public Document open(String filePath)
    {
        // Without a controller, the path is split into directory and file name and an OpenTask is
        // submitted; the task service picks the heavy or light runner from the task's type.
        if (getDocumentController() == null) {
            // Without a controller the open task alone reads the file into this window.
            String[] path = ShowViewerUtils.splitPathAndName(filePath);
            getTaskService().submit(new OpenTask(this, path[0], path[1]));
            return null;
        }
        // With a controller installed, opening is delegated to it. Both branches return null, so
        // callers get no Document back.
        getDocumentController().openDocument(filePath);

        return null;
    }
    public Document open(File file)
    {
        // Opening by File is not handled; nothing is loaded.
        return null;
    }

    public boolean quit(int reason)
    {
        // The window is raised before the quit decision is made; with no controller, quitting is
        // always allowed.
        ShowApplicationManager.bringToFront(this);
        if (getDocumentController() == null) {
            return true;
        }
        return getDocumentController().canHandle(this, reason);
    }

    /**
     * Shared by all viewers: a drag is accepted only if it offers a Java file list or a URI list.
     */
    private static DataFlavor[] supportedFlavors = new DataFlavor[] { ShowViewerWindow.getJavaFileFlavor(), ShowViewerWindow.getUriListFlavor() };
    /**
     * Set by dragEnter and read by drop, so drop depends on the last dragEnter for this viewer.
     */
    private boolean dragAccepted;

    public void drop(DropTargetDropEvent e) {
        // When actions are disallowed, the drop is neither accepted nor rejected.
        if (!getUIContainerManager().isActionAllowed()) {
            return;
        }
        int dropAction = e.getDropAction();
        // Both the flavor check from dragEnter and the current drop action must pass.
        if (dragAccepted && isDropActionAllowed(dropAction)) {
            e.acceptDrop(dropAction);
            ShowViewerWindow.handleDrop(this, e);
        } else {
            e.rejectDrop();
        }
    }

    public void dragEnter(DropTargetDragEvent e) {
        if (!getUIContainerManager().isActionAllowed()) {
            return;
        }
        // Reset on each enter so that an earlier drag's result does not carry over.
        dragAccepted = false;
        DataFlavor[] flavors = e.getCurrentDataFlavors();
        for (int i = 0; i < flavors.length; i++) {
            DataFlavor df = flavors[i];
            for (int j = 0; j < supportedFlavors.length; ++j) {
                // break leaves only the inner loop; the outer loop keeps scanning, but the result
                // stays true.
                if (df.equals(supportedFlavors[j])) {
                    dragAccepted = true;
                    break;
                }
            }
        }
        int dropAction = e.getDropAction();
        if (dragAccepted && isDropActionAllowed(dropAction)) {
            e.acceptDrag(dropAction);
        } else {
            e.rejectDrag();
        }
    }

    /**
     * Tests drop action if it is copy or move.
     *
     * @param    dropAction    Type of drop action.
     *
     * @return    <b>true</b> if it is <b>DnDConstants.ACTION_COPY</b> or <b>DnDConstants.ACTION_MOVE</b>.
     */
    protected boolean isDropActionAllowed(int dropAction) {
        // ACTION_COPY (1) & (1|2) = 1, so it is allowed; ACTION_COPY_OR_MOVE also passes;
        // ACTION_LINK alone gives 0 and is refused.
        return ((dropAction & (DnDConstants.ACTION_COPY | DnDConstants.ACTION_MOVE)) != 0);
    }

    /**
     * The remaining drag callbacks do nothing, so acceptance is decided only in dragEnter and
     * drop.
     */
    public void dragExit(DropTargetEvent dte) {}
    public void dragOver(DropTargetDragEvent dtde) {}
    public void dropActionChanged(DropTargetDragEvent dtde) {}
}
