package com.tf.showviewer;

import com.tf.common.control.WindowMenu;
import com.tf.common.kong.Kong;
import com.tf.common.kong.KongWindow;
import com.tf.common.kong.KongWindowListener;
import com.tf.common.manager.ManagerUtil;
import com.tf.common.security.TFAclManager;
import com.tf.common.util.PlatformUtil;
import com.tf.io.XFile;
import com.tf.showviewer.common.SettingsStore;
import com.tf.showviewer.common.ShowSettings;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.filter.binary.PptBinaryReader;
import com.tf.showviewer.filter.binary.PowerPointFilter;
import com.tf.showviewer.filter.binary.PresentationConverter;
import com.tf.showviewer.filter.exception.FilterException;
import com.tf.showviewer.ui.ProgressPanel;
import com.tf.showviewer.ui.ShowActionBindings;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.ShowViewPanel;
import com.tf.showviewer.ui.ViewerMenuBar;
import com.tf.showviewer.uistate.UIStateManager;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Document Viewer Window Frame
 * 
 */
public class ShowViewerWindow implements KongWindowListener, LayoutManager, MouseListener {

	/** owner application */
	protected IShowApplication application;
	
	/** uiController */
    protected ShowActionBindings uiController = new ShowActionBindings();
    
    /** UI state of the application */
    protected UIStateManager uiState;

    /** UI components */
    protected ShowViewPanel basePane = null;
    protected ViewerMenuBar menuBar = null;
    protected ProgressPanel statusBar = null;

    /**
     * @return IBasePane basePane
     */
    public ShowViewContext getBasePane() {
        return basePane;
    }
    
    /**
     * @return ViewerMenuBar menuBar
     */
    public ViewerMenuBar getMenuBar() {
        return menuBar;
    }

    /**
     * @return ProgressPanel statusBar
     */
    public ProgressPanel getStatusBar() {
        return statusBar;
    }
    
    /**
     * constructor
     * @param application a IShowApplication instance
     */
    public ShowViewerWindow(IShowApplication application) {
        this.application = application;

        // Settings are cleared before anything is built, so the window state read in buildLayout
        // comes after this reset.
        ShowApplicationManager.getInstance().clearSettings();

        // set the window background
        ((Kong) application).setBackground(ShowViewerUtils.themeColor);
    }

    /**
     * initialize
     */
    protected void initialize() {
        // arrange UI
        buildLayout();
    }
    
    /**
     * make layout
     */
    protected void buildLayout() {
    	
    	// A null window state leaves the status bar at its default visibility.
    	ShowSettings settings = ShowApplicationManager.getInstance().getWindowState();

    	// ensure ui state exists
        ensureUiState();
        
        // add the kongwindow listener
        ((Kong)application).getKongWindow().addKongWindowListener(this);
        
        // attach the controller
        uiController.initialize(application);

        // set a layout
        ((Kong) application).setLayout(this);

        // build the menubar
        ensureMenuBar();
        ((Kong) application).setJMenuBar(menuBar);
        // Menus are built after the bar is installed on the window.
        menuBar.buildMenus();
        
        // register an extra menu bar for the first application in embedded mode
        if (PlatformUtil.isEmbedded() && !ManagerUtil.hasOwnMenuBar() && ShowApplicationManager.getInstance().getApplicationCount() == 0) {
			ViewerMenuBar menu = createMenuBar();
            menu.buildMenus();
            ManagerUtil.getMenuRegistry().register(menu);
		}
        
        // build content pane
        ensureBasePane();
        
        // create the status bar
        ensureStatusBar();
        // the zoom tool bar (its combo box) sits at the left of the status bar
        statusBar.add(basePane.getNoteHandler(), java.awt.BorderLayout.WEST);
        if(settings != null){
        	statusBar.setVisible(settings.isStatusVisible());
        }
    }
    
    /**
     * ensures the ui state exists for the current application
     */
    protected void ensureUiState() {
        if (uiState == null) {
            uiState = new UIStateManager(application);
        }
    }
    
    /**
     * ensures the current menu bar exists
     */
    protected void ensureMenuBar() {
        if (menuBar == null) {
            menuBar = new ViewerMenuBar(application);
        }        
    }
    
    /**
     * creates a new menu bar
     */
    protected ViewerMenuBar createMenuBar() {
        return new ViewerMenuBar(application);
    }
    
    /**
     * ensures the status bar component exists
     */
    protected void ensureStatusBar() {
        // create the status bar
        if (statusBar == null) {
            statusBar = new com.tf.showviewer.ui.ProgressPanel();
            ((Kong)application).add(statusBar);
        }
    }
    
    /**
     * ensures the base pane exists
     */
    protected void ensureBasePane() {
        // build content pane
        if (basePane == null) {
            basePane = new ShowViewPanel(application);
            ((Kong)application).add(basePane);
        }        
    }
    
    /**
     * disposes the app for closing
     */
    public void dispose() {

        // dispose assumes buildLayout ran. The base pane, ui state, controller and menu bar are
        // used without null checks and are nulled afterwards.
        disposeBasePane();
        
        // dispose objects
        uiState.dispose();
        uiState = null;

        uiController.dispose();
        uiController = null;

        // remove from the app manager
        ShowApplicationManager.getInstance().unregister(application);
        // The application is unregistered before the manager instance is released.
        ShowApplicationManager.getInstance().releaseInstance();
        
        // dispose menubar
        ((Kong) application).setJMenuBar(null);
        menuBar.dispose();
        menuBar = null;
        
        // Only the status bar is checked for null before removal.
        if (statusBar!=null) {
            ((Kong) application).remove(statusBar);
            statusBar = null;
        }

        // remove the listener
        ((Kong)application).getKongWindow().removeKongWindowListener(this);
    }
    
    /**
     * Dispose base pane
     */
    protected void disposeBasePane() {
		basePane.dispose();
        ((Kong)application).remove(basePane);
        basePane = null;
	}

    /**
     * @return the ui state
     */
    UIStateManager getUiState(){
        return uiState;
    }

    ////////////////////////////////////// KongWindowListener interface

    public void kongWindowClosed(KongWindow kongWindow) {
    }

    public boolean kongWindowClosing(KongWindow win) {
        return true;
    }
    
    /**
     * called when the window is activated
     * @param kongWindow the window being activated
     */
    public void kongWindowActivated(KongWindow kongWindow) {
        // update window menu
        if (menuBar != null && menuBar.getToolsMenu() != null) {
            ShowApplicationManager.getInstance().updateWindowMenu((WindowMenu)menuBar.getToolsMenu());
        }

        // set the active document path
        Presentation document = application.getShowDocument();
        if (document != null) {
            ShowApplicationManager.setActivePath(document.getFullName());
        }
    }
        
    /**
     * called when the window is deactivated
     * @param kongWindow the window being deactivated
     */
    public void kongWindowDeactivated(KongWindow kongWindow) {
    }
    
    public void kongWindowOpened(KongWindow kongWindow) {
    }

    ///////////////////////////////////// ViewerWindow methods

    /** 
     * Sets the visibility of the status bar in this window
     */
    public void setSelected(boolean isVisible) {
        // The status bar must already exist. invalidate lets the next layout resize the base pane
        // to the new visibility.
        statusBar.setVisible(isVisible);
        
        // re-layout  the frame
        ((Component)application).invalidate();
    }

    /**
     * Updates the status text.
     */
    public void updateStatusText() {
        String text = null;
        Presentation document = application.getShowDocument();
        ShowViewContext basePane = application.getIBasePane();
               
        if (document != null && basePane != null) {
        	switch (basePane.getDisplayMode()) {
        	case 4:
    			// Display mode 4 shows the title or slide master label, depending on the editor.
    			// Mode 1 shows the sorter label. Every other mode shows the slide position.
    			if (basePane.getEventHandler().getSelectedMaster().isTitleMaster()) {
        			text = ShowStrings.getString("IDS_ETC_TITLEMASTER");
        		} else {
        			text = ShowStrings.getString("IDS_ETC_SLIDEMASTER");
        		}
        		break;
        	case 1:
       			text = ShowStrings.getString("IDS_ETC_SLIDESORTER");
        		break;
        	default:
                ShowModel selectedSlide = basePane.getEventHandler().getSelectedSlide();
	            if (selectedSlide != null) {
	                // This is a zero-based index made 1-based. Index 2 in a 10-slide document
	                // shows the slide label followed by "3 / 10". A negative index becomes zero or
	                // less and leaves the text null.
	                int slideNumber = document.indexOfShape(selectedSlide);
	                slideNumber += 1;  // make it 1 based
	                if (slideNumber > 0) {
	                    StringBuilder sb = new StringBuilder();
	                    sb.append(ShowStrings.getString("IDS_EXPORTMSG_SLIDE"));
	                    sb.append(" ");
	                    sb.append(slideNumber);
	                    sb.append(" / ");
	                    sb.append(document.getSlideCount());
	                    text = sb.toString();
	                }
	            }
        		break;
        	}
        	
            // The detail can be set to null, for instance when no slide is selected. It is skipped
            // entirely while no document or pane exists.
            statusBar.setDetail(text);
        }
    }

    /**
     * sets the left side message in the status bar
     * @param text The new text
     */
    public void setStatusMessage(String text) {
        statusBar.setMessage(text);
    }
    
    /**
     * shows a message in the status bar
     * @param text The new text
     */
    public void showMessage(String text) {
        statusBar.setMessage(text);
    }

    /**
     * shows a tooltip text in the status bar
     * @param text The new text
     */
    public void showTooltip(String text) {
        statusBar.setMessage(text);
    }

    ////////////////////////////////////// LayoutManager methods

    public void addLayoutComponent(String name, Component comp) {}
    
    public void removeLayoutComponent(Component comp) {}
    
    /**
     * @param container the laid out container
     * @return preferred size
     */
    public Dimension preferredLayoutSize(Container container) {
        // Both sizes are zero, so this layout never requests space from the window.
        return new Dimension();
    }
    
    /**
     * @param container the laid out container
     * @return minimum size
     */
    public Dimension minimumLayoutSize(Container container) {
        return new Dimension();
    }
    
    /**
     * called to do the layout on the entire window when it is resized
     * @param container the kong window
     */
    public void layoutContainer(Container container) {
        // lay out the views and the tabs
        Rectangle bounds = container.getBounds();

        // nothing to lay out without a base pane
        if (basePane == null) {
            // Without a base pane the method returns early, so the status bar is not placed
            // either.
            ShowLog.warn("basePane is null");
            return;
        }
        
        // lay out the status bar on the south side of the window
        if(statusBar!=null && statusBar.isVisible()) {
        	// The status bar is 24 pixels tall but starts 22 above the bottom edge and is one
        	// pixel wider than the container, so it runs slightly past the right and bottom edges.
        	// For a 800x600 container it covers x 0..801 and y 578..602.
        	statusBar.setBounds(0, bounds.height-22, bounds.width+1, 24);
        }

        // lay out the pane in whatever is left
        if((basePane!=null) && basePane.isVisible()) {
        	if(statusBar!=null && statusBar.isVisible()) {
        		// Keep this 24 in step with the status bar height above, so the pane ends where
        		// the bar's reserved strip begins. For a 600-high container the pane is 576 high.
        		basePane.setBounds(0, 0, bounds.width, bounds.height - 24);
        	} else {
        		basePane.setBounds(0, 0, bounds.width, bounds.height);
        	}
        }
    }
    
    /**
     * Returns the uicontroller.
     * @return ShowActionBindings
     */
    public ShowActionBindings getUiController() {
        return uiController;
    }
    
    /**
     * Sets the title of document
     * @param title
     */
    public void setDocumentTitle(String title) {
	((Kong)application).setDocumentTitle(title);
    	
    	// The status text is refreshed so it matches the new title.
    	updateStatusText();
    }

    /**
     * Gets the title of document
     * @return String
     */
    public String getTitle() {
	return ((Kong)application).getDocumentTitle();
    }


    // ///////////////////////////////////// MouseLister methods
    public void mouseClicked(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
        AbstractButton b;
        Action action = null;
        if (e.getSource() instanceof AbstractButton) {
            b = (AbstractButton) e.getSource();
            action = b.getAction();
        } else if (e.getSource() instanceof JComboBox) {
            JComboBox c = (JComboBox) e.getSource();
            action = c.getAction();
        } else if (e.getSource() instanceof JTextField) {
        	JTextField tf = (JTextField)e.getSource();
        	JComboBox c = null;
        	
        	// look for an enclosing combo box
        	Container parent = tf.getParent();
        	// The loop walks up the parents until it reaches a combo box, such as the one holding
        	// an editable combo's editor field. With no such ancestor the action stays null.
        	while (parent != null) {
            	if (parent instanceof JComboBox) {
            		c = (JComboBox)parent;
            		break;
            	}
            	
            	parent = parent.getParent();        		
        	}
        	
        	if (c != null) {
        		action = c.getAction();        		
        	}
        }
        
        if (action != null) {
		    // When embedded without its own menu bar, the message changes only while this
		    // application's window is focused.
		    if (PlatformUtil.isEmbedded() && !ManagerUtil.hasOwnMenuBar()) {
		        if (ShowApplicationManager.isWindowFocused(application))
		        	setStatusMessage((String) action.getValue(Action.LONG_DESCRIPTION));
			} else {
			    setStatusMessage((String) action.getValue(Action.LONG_DESCRIPTION));
			}
        } else if (e.getSource() instanceof Component) {
        	// When there is no action, the component name is shown, and it may be null.
        	setStatusMessage(((Component)e.getSource()).getName());
        }
    }

    public void mouseExited(MouseEvent e) {
        // Only isEmbedded is checked here, unlike mouseEntered, which also checks for an own menu
        // bar.
        if (PlatformUtil.isEmbedded()) {
            if (ShowApplicationManager.isWindowFocused(application))
            	setStatusMessage("");
        } else {
            setStatusMessage("");
        }
    }
    
    /**
     * Lays out and repaints the window again, e.g. after a document was opened in it.
     */
    public void refresh() {
        ((Kong) application).revalidate();
        ((Kong) application).repaint();
    }

    /**
     * Applies the data the filter sends when it starts to read a document (event type 1): the
     * document's name becomes the window title.
     * @param data the event data
     */
    public void applyData(Object data) {
        if (data instanceof Presentation) {
            String name = ((Presentation) data).getBaseName();
            if (name != null) {
                setDocumentTitle(name);
            }
        }
    }

    /**
     * Returns whether the window shows the wait cursor, i.e. a long task (open, print, publish)
     * is running.
     * @return true if busy
     */
    public boolean isBusy() {
        return ((Kong) application).getCursor().getType() == Cursor.WAIT_CURSOR;
    }

    /**
     * Returns whether dropped files may be opened now: not while the window is busy.
     * @return true if drops are accepted
     */
    public boolean isDropEnabled() {
        return !isBusy();
    }

    /**
     * Returns whether the action is allowed or not.
     * @return true if allowed, else false
     */
    public boolean isActionAllowed() {
        boolean result = true;
        if (application != null) {
            Action action = application.getInputMapManager().getAction(1);
            if (action == null) {
                result = false;
            }
            else {
                // The result is false only when the permission equals 2. Any other value allows
                // the action. A missing action 1 also gives false, and a null application gives
                // true.
                result = TFAclManager.getAcl(3).getPermission(
                		                        action.getValue(Action.ACTION_COMMAND_KEY).toString()) == 2 ? false : true;
            }
        }
        
        return result;
    }
    
    /**
     * handles drop event
     * @param app
     * @param event
     */
    public static void handleDrop(IShowApplication app, DropTargetDropEvent event) {
        // check that the container accepts drops
        if (!app.getUIContainerManager().isDropEnabled()) {
            // A container that refuses drops reports the drop as failed.
            event.dropComplete(false);
            return;
        }
        
        try {
            List droppedDocPath = ShowViewerUtils.extractDroppedPaths(event.getTransferable());
            // An empty list of dropped paths is reported as failed.
            if(droppedDocPath.size() < 1) {
                event.dropComplete(false);
                return;
            }
            String docPath = "";

            // only the first dropped file is opened in this mode
            if(ManagerUtil.isSingleDocument()) {
                // In single-document mode only the first dropped path is opened, and the rest are
                // ignored.
                docPath = droppedDocPath.get(0).toString();
                event.dropComplete(ShowActions.openDocumentFromSpec(app, new XFile(docPath).getAbsolutePath()));
            }
            else {
                for (int i = 0; i < droppedDocPath.size(); i++) {
                    docPath = droppedDocPath.get(i).toString();
                    // dropComplete is called once per file with the result of opening that file.
                    event.dropComplete(ShowActions.openDocumentFromSpec(app, new XFile(docPath).getAbsolutePath()));
                }
            }
        }
        catch (RuntimeException re) {
            // Any failure while extracting paths or opening files is logged, and the drop is
            // reported as failed.
            ShowLog.warn(re);
            event.dropComplete(false);
        }
        catch (Exception ex) {
            ShowLog.warn(ex);
            event.dropComplete(false);
        }
    }
    
    /** Data flavors accepted for dropped files. */
    private static DataFlavor javaFileFlavor	= null;
    private static DataFlavor uriListFlavor  	= null;
    static {
        try {
            javaFileFlavor	= DataFlavor.javaFileListFlavor;
            // If building this flavor throws, both fields may stay null, and the getters then
            // return null.
            uriListFlavor = new DataFlavor("text/uri-list; class=java.lang.String");
        }
        catch(Exception e) {
            ShowLog.warn(e);
        }
    }
    public static DataFlavor getJavaFileFlavor() {
        return	javaFileFlavor;
    }
    public static DataFlavor getUriListFlavor() {
        return	uriListFlavor;
    }
    
    /*
     * CONVERTER
     */
    public PresentationConverter exportBinary() throws FilterException {

        PowerPointFilter filter = new PowerPointFilter();
        filter.loadInitFile();
        PptBinaryReader reader = filter.getReader();
        // The reader is disabled before the converter reads from it. The steps run in order:
        // import, default text style, shapes. The reader is closed before the converter is
        // returned.
        reader.setEnabled(false);
        PresentationConverter converter = new PresentationConverter(reader);
        converter.startImport();
        converter.applyDefaultTextStyle();
        converter.convertShapes();
        // the start presentation shows its slide
        converter.convertSlides();
        reader.close();
        return converter;
    }

    /*
     * Etc...
     */
    private int modeFlag 	= 0;
    private int viewMode 	= 0;
    private int pageState 	= 0;
    
    public int getViewMode() {
        return viewMode;
    }
    
    public void setViewMode(int mode) {
    	viewMode 	= mode;
    }
    
    public int getPageState() {
    	return pageState;
    }
    
    public void setPageState(int type) {
        pageState 	= type;
    }
    
    public int getModeFlag(){
    	return modeFlag;
    }
    
    public void setModeFlag(int mode){
    	modeFlag 	= mode;
    }
    
    /**
     * Switches the action states: true disables the document actions,
     * false restores the default states.
     * @param enable
     */
    public void enableActions(boolean enable){
        
        boolean disable = !enable;
        
        // Passing true sets 0, 1, 162, 14 and 104 to false and then disables the document actions.
        // Passing false only restores the defaults. The parameter therefore selects the restricted
        // state, and activate() relies on this.
        if(enable) {
            setActionEnabled(0, disable);
            setActionEnabled(1, disable);
            setActionEnabled(162, disable);
            setActionEnabled(14, disable);
            setActionEnabled(104, disable);
            disableActions();
        } else {
        	enableDefaultActions();
        }
    }
    
    /**
     * Sets the enable or not the specified action for later usage 
     * Don't call this method before the InputMapManager is initialized.
     *  
     * @param actionId the identifier of an action
     * @param value set TRUE to enable
     */
    private void setActionEnabled(int actionId, boolean value) {
        // The InputMapManager must be initialized first. An unknown id is logged and skipped
        // rather than thrown.
        Action a = application.getInputMapManager().getAction(actionId);
        if (a == null) {
            ShowLog.warn("Can not enable action of which ID is '" + actionId + "'");
            return;
        }

        // setEnabled is called only when the current state differs. A missing action is logged by
        // both helpers and left untouched.
        boolean old = isActionEnabled(actionId);
        if (old != value) {
            a.setEnabled(value);
        }
    }
    
    protected boolean actionsActive = false;
    public boolean isActive(){
    	return actionsActive;
    }
    
    public void activate() {
    	actionsActive = true;
    	// activate puts the actions in the restricted set through enableActions(true). deactivate
    	// restores the defaults.
    	enableActions(true);
    }
    
    public void deactivate(boolean value) {
    	actionsActive = false;
    	enableActions(false);
    }
    
    /**
     * Don't call this method before the InputMapManager is initialized.
     *  
     * @param actionId the identifier of an action
     * @return true if an action is enabled, else false
     */
    private boolean isActionEnabled(int actionId) {
        Action a = application.getInputMapManager().getAction(actionId);
        if (a == null) {
            ShowLog.warn("Can not find action of which ID is '" + actionId + "'");
            return false;
        }

        return a.isEnabled();
    }
    
    /**
     * Restores the default enabled state of the actions.
     */
    public void enableDefaultActions() {
        
    	// A recent-file limit of zero or less leaves action 162 disabled. Any positive limit
    	// enables it.
    	if(SettingsStore.getSettings().getRecentFileLimit() > 0) {
    		setActionEnabled(162, true);
    	} else {
    		setActionEnabled(162, false);
    	}
    	// Action 29 stays disabled even in the default state. It is not part of the list enabled
    	// below.
    	setActionEnabled(29, false);
    	
        setActionEnabled(0, true);
        setActionEnabled(1, true);
        setActionEnabled(2, true);
        setActionEnabled(3, true);
        setActionEnabled(4, true);
        setActionEnabled(5, true);
        setActionEnabled(6, true);
        setActionEnabled(8, true);
        setActionEnabled(9, true);
        setActionEnabled(11, true);
        setActionEnabled(12, true);
        setActionEnabled(14, true);
        setActionEnabled(30, true);
        setActionEnabled(32, true);
        setActionEnabled(41, true);
        setActionEnabled(42, true);
        setActionEnabled(43, true);
        setActionEnabled(44, true);
        setActionEnabled(45, true);
        setActionEnabled(46, true);
        setActionEnabled(47, true);
        setActionEnabled(48, true);
        setActionEnabled(50, true);
        setActionEnabled(52, true);
        setActionEnabled(56, true);
        setActionEnabled(89, true);
        setActionEnabled(90, true);
        setActionEnabled(91, true);
        setActionEnabled(101, true);
        setActionEnabled(102, true);
        setActionEnabled(103, true);
        setActionEnabled(104, true);
        setActionEnabled(111, true);
        setActionEnabled(112, true);
        setActionEnabled(113, true);
        setActionEnabled(114, true);
        setActionEnabled(193, true);
        setActionEnabled(194, true);
        setActionEnabled(195, true);
        setActionEnabled(196, true);
        
    }
    
    /**
     * Disables the document actions.
     */
    private void disableActions() {
        setActionEnabled(2, false);
        setActionEnabled(3, false);
        setActionEnabled(4, false);
        setActionEnabled(5, false);
        setActionEnabled(6, false);
        setActionEnabled(8, false);
        setActionEnabled(9, false);
        setActionEnabled(11, false);
        setActionEnabled(12, false);
        setActionEnabled(21, false);
        setActionEnabled(22, false);
        setActionEnabled(23, false);
        setActionEnabled(24, false);
        setActionEnabled(25, false);
        setActionEnabled(26, false);
        setActionEnabled(27, false);
        setActionEnabled(28, false);
        setActionEnabled(29, false);
        setActionEnabled(30, false);
        setActionEnabled(32, false);
        setActionEnabled(41, false);
        setActionEnabled(42, false);
        setActionEnabled(43, false);
        setActionEnabled(44, false);
        setActionEnabled(45, false);
        setActionEnabled(46, false);
        setActionEnabled(47, false);
        setActionEnabled(48, false);
        setActionEnabled(50, false);
        setActionEnabled(52, false);
        setActionEnabled(56, false);
        setActionEnabled(61, false);
        setActionEnabled(62, false);
        setActionEnabled(63, false);
        setActionEnabled(64, false);
        setActionEnabled(263, false);
        setActionEnabled(264, false);
        setActionEnabled(266, false);
        setActionEnabled(65, false);
        setActionEnabled(81, false);
        setActionEnabled(88, false);
        setActionEnabled(89, false);
        setActionEnabled(90, false);
        setActionEnabled(91, false);
        setActionEnabled(92, false);
        setActionEnabled(261, false);
        setActionEnabled(101, false);
        setActionEnabled(102, false);
        setActionEnabled(103, false);
        setActionEnabled(111, false);
        setActionEnabled(112, false);
        setActionEnabled(113, false);
        setActionEnabled(114, false);
        setActionEnabled(115, false);
        setActionEnabled(116, false);
        setActionEnabled(193, false);
        setActionEnabled(194, false);
        setActionEnabled(195, false);
        setActionEnabled(196, false);
    }
    
}
