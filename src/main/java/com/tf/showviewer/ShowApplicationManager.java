package com.tf.showviewer;

import com.tf.common.control.ControlMenu;
import com.tf.common.kong.Kong;
import com.tf.common.manager.AppletManager;
import com.tf.common.manager.ManagerUtil;
import com.tf.common.security.TFAclManager;
import com.tf.common.util.PlatformUtil;
import com.tf.io.XFUtil;
import com.tf.io.XFile;
import com.tf.showviewer.action.ShowActionCreater;
import com.tf.showviewer.action.misc.SVWindowToFrontAction;
import com.tf.showviewer.common.SettingsStore;
import com.tf.showviewer.common.ShowSettings;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.ui.WindowMenuItem;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Rectangle;
import java.io.IOException;
import java.net.URI;
import java.util.LinkedList;
import java.util.Properties;

import javax.swing.Action;

/**
 * ShowApplicationManager is  a singleton object that manages the show-applications.
 * This manager has the application informations and controls them which have in it.
 *
 */
public class ShowApplicationManager implements com.tf.common.event.AppEventListener
{
    protected static LinkedList applications = new LinkedList();
    protected static int untitledCounter;

    protected static ShowApplicationManager instance;
    private static String activePath = null; // Path of the document which has the focus.

    private Properties properties;
    private static LinkedList handledUris = new LinkedList();
    
    public void releaseInstance() {
    	// The instance is dropped only when no applications remain, so a later getInstance starts
    	// with fresh properties.
    	if (applications.size() == 0) {
    		instance = null;
    	}
    }

    /**
     * Gets the instance of ShowApplicationManager.
     *
     * @return the reference of an instance <code>ApplicationManager</code>
     */
    public static ShowApplicationManager getInstance()
    {
        // Lazy creation without synchronization; it is expected to run on one thread.
        if (instance == null)
            instance = new ShowApplicationManager();

        return instance;
    }

    public void register(IShowApplication app)
    {
        addApplication(app);
        // Listens for platform application events only on macOS, not Classic; each registration
        // adds the listener again.
        if (PlatformUtil.isMac() && !PlatformUtil.isMacClassic()) {
            com.tf.common.event.AppEventDispatcher.getInstance().addListener(this);
        }
    }

    /**
     * Adds the specified window to the application manager.
     *
     * @param window the Application to add
     * @see #unregister
     */
    public void addApplication(IShowApplication window)
    {
        applications.add(window);
    }

    /**
     * Unregisters the specified window from the application.
     *
     * @param w the Window to unregister
     */
    public boolean unregister(IShowApplication w)
    {
        // Returns false when the window was not registered; only the removal of the last one
        // resets the session or saves window state.
        boolean canExit = applications.remove(w);
        if (canExit && applications.size() == 0)
        {
            if (ManagerUtil.isApplet()) {
                resetSession();
            } else {
                restoreWindowState(w);
            }
        }
        return canExit;
    }

    /**
     * Gets all opened applications.
     *
     * @return a list of the opened applications
     * @see #getApplicationCount
     */
    public LinkedList getApplications()
    {
        return applications;
    }

    /**
     * Returns the number of opened applications.
     *
     * @return the number of applications
     * @see #getApplications
     */
    public int getApplicationCount()
    {
        return applications.size();
    }
    /**
    * Returns the IShowApplication at the position.
    *
    * @param n the position value in <code>int</code>
    * @return The application at the position as <code>IShowApplication</code>
    */
    public IShowApplication getApplication(int n)
    {
        return (IShowApplication)applications.get(n);
    }

    /**
     * Returns the IShowApplication that equals the file name and path.
     *
     * @param fullDirName the path.
     * @param baseName the filename.
     * @return The IShowApplication, or null if none matches.
     */
    public IShowApplication findApplication(String fullDirName, String baseName)
    {
        IShowApplication app = null;
        for( int i=0; i<this.getApplicationCount(); i++) {
            IShowApplication candidate = this.getApplication(i);
            // Throws NullPointerException if any registered application has no document; names are
            // compared as directory plus base name joined with no separator.
            if (candidate.getShowDocument().getFullName().equals(fullDirName+baseName)) {
                app = candidate;
                break;
            }
        }
        return app;
    }


    /**
     * Gets next "Untitled" name.
     */
    public String nextUntitledName()
    {
        // The counter rises for each untitled document, for example Untitled1, then Untitled2,
        // until resetSession sets it back to 0.
        untitledCounter++;

        return ShowStrings.getString("IDS_ETC_NONAME")+untitledCounter;
    }

    /**
     * Resets the "Untitled" counter.
     */
    public void resetUntitledCounter()
    {
        untitledCounter = 0;
    }


    /**
     * Clears the ApplicationManager's settings.
     */
    public void clearSettings()
    {
        SettingsStore.load();
    }


    /**
     * Stores the window state.
     * @param w the Application to use
     */
    public void restoreWindowState(IShowApplication w)
    {
        // Untitled counters are reset first, so the next session starts numbering from 1.
        resetSession();

        ShowSettings settings = getWindowState();
        // In applet mode, the previously stored bounds are kept rather than the window's.
        Rectangle r = settings.getBounds();
        if (!ManagerUtil.isApplet()) {
	        r = ((Kong)w).getBounds();
        }
        settings.setBounds(r);

        if (!ManagerUtil.isApplet()) {
        	SettingsStore.save();
        }
    }

    /**
     * Gets the setting that defines window geometry, as well as window
     * maximization state & recent-file menu contents.
     */
    public ShowSettings getWindowState()
    {
        return SettingsStore.getSettings();
    }

    /*
     * Resets the session.
     */
    private void resetSession() {
    	// resets every untitled counter here
    	ShowApplicationManager.getInstance().resetUntitledCounter();
        ShowViewerUtils.resetCounter();
    }


    public void openRecentFile(String fileName)
    {
        String[] path = ShowViewerUtils.splitPathAndName(fileName);
        if (com.tf.io.custom.CustomFiles.isValidPath(fileName)) {
            addRecentFile(path[0], path[1]);
        }
    }

    /**
     * Add the opening file to the MRU list.
     *
     * @param    fullDirectory    the directory of a file.
     * @param    baseFileName    a file name.
     */
    public void addRecentFile(String fullDirectory, String baseFileName)
    {
        String title = ShowActionCreater.getMenuPath(162);
        // The file is added only when the ACL check for menu path 162 returns 1 and the path is
        // valid.
        if (TFAclManager.getManager(3).checkPermission(title) == 1 && com.tf.io.custom.CustomFiles.isValidPath(fullDirectory+baseFileName))
        {
            int index = -1;
            LinkedList recentFilesList = SettingsStore.getSettings().getRecentFilesList();
            for( int i=0; i<recentFilesList.size(); i++)
            {
                String[] savedPath = ShowViewerUtils.splitPathAndName(((String) recentFilesList.get(i)).toString());
                if(savedPath[0].equals(fullDirectory) && savedPath[1].equals(baseFileName) )
                {
                    index = i;
                    break;
                }
            }
            if(index != -1)
            {
                // An existing entry is removed and put back at the front, so the list holds no
                // duplicates and stays most recent first.
                recentFilesList.remove(index);
            }
            recentFilesList.add(0, fullDirectory+baseFileName);
            // Dropping from the end keeps the newest entries; for example a limit of 4 with 5
            // entries removes the oldest one.
            trimRecentFiles();
        }
    }

    public void trimRecentFiles()
    {
        if(instance.getWindowState() != null)
        {
            LinkedList list = instance.getWindowState().getRecentFilesList();
            while (list.size() > instance.getWindowState().getRecentFileLimit())
                list.remove(list.size() - 1);
        }
    }

    /**
     * Updates window menu item states.
     * 
     * @param kdMenu menu
     */
    public void updateWindowMenu(ControlMenu kdMenu) {
		int total = kdMenu.getItemCount();
		for (int i = 0; i < total; i++) {
			// Every item in the menu must be a WindowMenuItem or the cast throws.
			WindowMenuItem jmi = (WindowMenuItem) kdMenu.getItem(i);
			Action act = jmi.getAction();
			if (act instanceof SVWindowToFrontAction) {
				IShowApplication app = ((SVWindowToFrontAction) act).getApplication();
				if (isWindowFocused(app)) {
					jmi.setSelected(true);
				} else {
					jmi.setSelected(false);
		        }
            }
        }
    }

    /**
     * Resolves the title of this document.
     *
     * @param application An application that will be resolved.
     * @return the name of this document.
     */
    public String resolveDocumentName(IShowApplication application)
    {
        Presentation doc = application.getShowDocument();

        String name = "";
        // An empty suffix marks an untitled document, which gets a new name that is also set as
        // its base name.
        if (doc.getSuffix().equals(""))
        {   // in case of untitled
            name = ShowApplicationManager.getInstance().nextUntitledName();
            doc.setBaseName(name);
        }
        else
        {
            if(doc.isReadOnly()){
                // Read-only names lose a trailing four-character ".sbf"; a shorter base name would
                // throw.
                name = doc.getBaseName().substring(0,doc.getBaseName().length()-".sbf".length());
            }
            else{
                name = doc.getBaseName();
            }
            ((Kong) application).setReadOnly(doc.isReadOnly());
            ((Kong) application).setRecovery(doc.isReadOnly());
        }

        return name;
    }

    /**
     * Returns a boolean flag whether this project's running in a restricted mode. 
     * @return a boolean flag whether this project's running in a restricted mode
     */
    public static boolean isRestrictedMode() {
    	boolean restricted = false;
    	if (ManagerUtil.isWebStart() || ManagerUtil.isApplet()) {
    		restricted = true;
    	}
    	return restricted;
    }

    public static boolean isMobileMode() {
        return ManagerUtil.isMobile() || ShowDebug.DEBUG_MOBILE;
    }

    public void openDocument(IShowApplication app, String path) {
        XFile file = new XFile(path);
        loadDocument(app, file);
    }
    public void loadDocument(IShowApplication app, XFile file)
    {
        // Returns at once when the document reports it is saved; otherwise an existing file is
        // locked.
        if (app.getShowDocument().isSaved()) {
            return;
        }

        try {
            if (file.exists()) {
                // Show will lock the selected file.
                XFUtil.lockFile((Kong) app, file);

                // In applet-mode, this will load the document if it has been saved in applet.
                if (ManagerUtil.isApplet()) {
                    String saveUIC = XFUtil.findSavedDocument((Kong) app, file.getAbsolutePath());
                    applyAppletDocument(app, saveUIC);
                }
            }
        } catch (IOException e) {
            ShowLog.info("FileLock", e.getMessage());
        }
    }

    private void applyAppletDocument(IShowApplication app, String saveUIC) {
        if (saveUIC != null) {                    	
            AppletManager.restoreDocument((Kong) app, app.getShowDocument().getFullName(), saveUIC);
        }
    }

    /**
     * Saves a document.
     * @param app          an application.
     * @param inputFileName an file name for saving a document.
     */
    public void saveDocument(IShowApplication app, String inputFileName) {
        // Viewer-mode applications never save, and neither do documents that are already saved.
        if(app.getShowDocument().isSaved() || app.isViewerMode()) {
            return;
        }

        try{
            XFUtil.save((Kong)app, inputFileName);
        }catch(IOException e){
            ShowLog.warn(e);
        }
    }

    /**
     * Unlocks a selected file.
     * 
     * @param application The current Application.
     * @param fileName the file to unlock.
     */
    public void unlockDocumentPath(IShowApplication application, String fileName)
    {
        XFile f = new XFile(fileName);
        unlockDocument(application, f);
    }
    public void unlockDocument(IShowApplication application, XFile f)
    {
        try {
            if (f.exists())
            {
                // unlock a selected file.
                XFUtil.unlock((Kong) application, f.getAbsolutePath());
            }
        } catch (IOException e) {
            ShowLog.warn(e);
        }
    }

    /**
     * Locks a selected file.
     * 
     * @param application The current Application.
     * @param fileName the file to lock.
     */
    public void lockDocumentPath(IShowApplication application, String fileName)
    {
        XFile f = new XFile(fileName);
        lockDocument(application, f);
    }
    public void lockDocument(IShowApplication application, XFile f)
    {
        try {
            if (f.exists())
            {
                // lock a selected file.
                XFUtil.lock((Kong) application, f.getAbsolutePath());
            }
        } catch (IOException e) {
            ShowLog.warn(e);
        }
    }


    public Properties getProperties()
    {
        return properties;
    }

    public void setProperties(Properties properties)
    {
        this.properties = properties;
    }


    /**
     * Test if a frame containing a Application is focused.
     */
    public static boolean isWindowFocused(IShowApplication application)
    {
        return ((Kong) application).getKongWindow().isFocusedWindow();
    }

    /**
     * Brings the frame containing this application to the front.
     */
    public static void bringToFront(IShowApplication application)
    {
        if (!isWindowFocused(application))
        {
            ((Kong) application).getKongWindow().toFront();
        }
    }


    /**
     * Brings the application which has the focused document to the front.
     */
    public void focusOpenDocument()
    {
        // The empty directory makes the active path match the document's full name as a whole.
        IShowApplication app = getInstance().findApplication("",getActivePath());
        if(app != null)
        {
            bringToFront(app);
        }
    }


    public static String getActivePath() {
        return activePath;
    }
    public static void setActivePath(String newActivePath) {
        activePath = newActivePath;
    }

    public void recordUri(URI uri) {
        // Each URI is kept once, so hasUri can tell whether it was already handled.
        if(!hasUri(uri)){
            handledUris.add(uri);
        }
    }

    public boolean hasUri(URI uri) {
        if (handledUris.contains(uri)) {
            return true;
        }
        return false;
    }
}
