/*
 * Contract for one presentation window. It exposes its window, menu bar, key bindings, UI state,
 * document controller, task service and slideshow launcher, and lets callers replace or close the
 * presentation. ShowApplicationManager keeps a list of these, and ShowViewer implements them over
 * its window.
 */
package com.tf.showviewer;

import com.tf.drawing.IShapeViewFactory;
import com.tf.showviewer.common.DocumentController;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.slideshow.xshow.SlideShowLauncher;
import com.tf.showviewer.slideview.SlideViewBase;
import com.tf.showviewer.ui.ShowActionBindings;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.ViewerMenuBar;
import com.tf.showviewer.uistate.UIStateManager;

import java.util.Properties;

public interface IShowApplication extends ShowContext
{
    public UIStateManager getUIStateManager();
    public ShowViewerWindow getUIContainerManager();
    public ShowActionBindings getInputMapManager();
    public DocumentController getDocumentController();
    public ShowTaskService getTaskService();
    public SlideShowLauncher getSlideShowAgent();
    public Properties getProperties();
    public ShowViewContext getIBasePane();
    public ViewerMenuBar getShowMenu();
    public IShapeViewFactory getShapeViewFactoryOf(SlideViewBase slideView);
    public Presentation getShowDocument();

    /**
     * The int is a menu command id, and the selected state is read from the menu bar's check
     * state.
     */
    public boolean isUISelected(int command);
    public void setUISelected(int command, boolean selected);
    public void setProperties(Properties properties);

    /**
     * Sets a show-document to this application.
     * @param presentation the show-document to set
     */
    public void setShowDocument(Presentation presentation);
    public void closeShowDocument();
    
    /**
     * When true, ShowApplicationManager.saveDocument returns without saving.
     */
    public boolean isViewerMode();
}
