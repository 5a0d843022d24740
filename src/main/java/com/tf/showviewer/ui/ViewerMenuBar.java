/*
 * Builds the viewer window's menu bar from actions looked up by integer id in the application's
 * input map manager. Nothing appears until buildMenus runs: it clears the bar and the id-to-item
 * map, then adds the File, View, Slide Show and Window menus. A few actions are created on the
 * spot and stored in the action map by putAction, so later lookups by id find them. The Recent
 * Files submenu and the Window menu are refilled each time they are selected, from the settings
 * store and the application manager's list of open applications. isChecked and setItemState only
 * find items that buildMenus registered by id, and dispose releases the window items and drops the
 * application.
 */
package com.tf.showviewer.ui;

import com.tf.common.control.WindowMenu;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ShowApplicationManager;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.action.ShowActionCreater;
import com.tf.showviewer.action.ShowActionMap;
import com.tf.showviewer.action.file.SVRecentFileAction;
import com.tf.showviewer.action.misc.SVWindowToFrontAction;
import com.tf.showviewer.common.SettingsStore;
import com.tf.showviewer.common.ShowSettings;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.util.ShowViewerUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * The viewer's menu bar: the File, View and Slide Show menus of the viewer's actions, File &gt;
 * Recent Files and the Window menu, which list the recent documents and the open windows each
 * time they are opened.
 */
public class ViewerMenuBar extends JMenuBar {

    private static final long serialVersionUID = 1L;

    /**
     * Every action lookup and every bindUIStates call goes through this application; dispose sets
     * it to null, after which getAction and putAction throw NullPointerException.
     */
    protected IShowApplication application;

    /** menu items by action id */
    protected Map items = new HashMap();

    /** File &gt; Recent Files (162) */
    protected JMenu recentMenu;

    /** the Window menu (174) */
    protected WindowMenu windowMenu;

    public ViewerMenuBar(IShowApplication application) {
        this.application = application;
    }

    /**
     * Builds the menus from the application's action map.
     */
    public void buildMenus() {
        // Clearing the bar and the id map first lets buildMenus run again without duplicated menus
        // or stale entries in items.
        removeAll();
        items.clear();

        // File
        JMenu fileMenu = createMenu(161, "IDS_MENU_FILE");
        addItem(fileMenu, 1);
        addItem(fileMenu, 2);
        fileMenu.addSeparator();
        // Actions 6 and 5, and 12 below, are created here rather than taken from the map.
        // putAction stores 6 and 12 only when the map has no action for that id, but the created
        // action goes into the menu either way.
        addItem(fileMenu, putAction(6, ShowActionCreater.createAction(6, true)));
        addItem(fileMenu, putAction(5, ShowActionCreater.createAction(5, true)));
        fileMenu.addSeparator();
        addItem(fileMenu, 11);
        addItem(fileMenu, putAction(12, ShowActionCreater.createAction(12, true)));
        fileMenu.addSeparator();
        // The submenu starts empty; the listener fills it on each selection, so newly opened files
        // show up without rebuilding the bar.
        recentMenu = createMenu(162, "IDS_MENU_FILE_RECENT");
        // If createMenu fell back to a plain titled menu, getAction returns null and putAction
        // stores nothing.
        putAction(162, recentMenu.getAction());
        recentMenu.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                updateRecentMenu();
            }
            public void menuDeselected(MenuEvent e) {}
            public void menuCanceled(MenuEvent e) {}
        });
        fileMenu.add(recentMenu);
        fileMenu.addSeparator();
        addItem(fileMenu, 14);
        add(fileMenu);

        // View
        JMenu viewMenu = createMenu(164, "IDS_MENU_VIEW");
        addItem(viewMenu, 41);
        addItem(viewMenu, 42);
        addItem(viewMenu, 43);
        viewMenu.addSeparator();
        // The status bar entry is a check box registered under 52 in items, so isChecked and
        // setItemState can read and set it.
        JCheckBoxMenuItem statusItem = new JCheckBoxMenuItem(getAction(52));
        ShowSettings settings = ShowApplicationManager.getInstance().getWindowState();
        // With no saved window state the item starts checked; otherwise it follows the saved
        // status bar visibility.
        statusItem.setSelected(settings == null || settings.isStatusVisible());
        items.put(new Integer(52), statusItem);
        viewMenu.add(statusItem);
        viewMenu.addSeparator();
        addItem(viewMenu, 56);
        add(viewMenu);

        // Slide Show
        JMenu showMenu = createMenu(173, "IDS_MENU_SLIDESHOW");
        addItem(showMenu, 111);
        add(showMenu);

        // Window
        windowMenu = new WindowMenu(ShowStrings.getString("IDS_MENU_WINDOW"));
        windowMenu.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                updateWindowMenu();
            }
            public void menuDeselected(MenuEvent e) {}
            public void menuCanceled(MenuEvent e) {}
        });
        // Filled once at build time so the menu already has entries before it is first opened.
        updateWindowMenu();
        add(windowMenu);
    }

    /**
     * A menu for a menu id: the MenuAction of the action map, or a new one.
     */
    protected JMenu createMenu(int menuId, String nameKey) {
        // Three-step fallback: the action already in the map, then a newly created menu action,
        // then a plain menu titled from the string table when both are null.
        Action action = getAction(menuId);
        if (action == null) {
            action = ShowActionCreater.createMenuAction(menuId);
        }
        JMenu menu = (action != null) ? new JMenu(action) : new JMenu(ShowStrings.getString(nameKey));
        return menu;
    }

    /**
     * Puts an action the viewer's action map lacks (6, 162) into it, so enabling by id reaches it.
     */
    protected Action putAction(int id, Action action) {
        ShowActionMap map = application.getInputMapManager().getActionMap();
        // An existing map entry is never replaced, and a null action or a missing map leaves the
        // map unchanged; in every case the passed action is returned so it can go straight into
        // addItem.
        if (action != null && map != null && map.getAction(id) == null) {
            map.putAction(id, action);
            // Only ShowAction instances are bound to the application's UI states; other Action
            // types are stored as they are.
            if (action instanceof ShowAction) {
                ((ShowAction) action).bindUIStates(application);
            }
        }
        return action;
    }

    protected Action getAction(int id) {
        return application.getInputMapManager().getAction(id);
    }

    protected void addItem(JMenu menu, int id) {
        Action action = getAction(id);
        // Ids with no action in the map are skipped silently, so the menu simply has fewer items.
        if (action != null) {
            JMenuItem item = menu.add(action);
            items.put(new Integer(id), item);
        }
    }

    /**
     * Items added this way are not recorded in items, so isChecked and setItemState never find
     * them.
     */
    protected void addItem(JMenu menu, Action action) {
        if (action != null) {
            menu.add(action);
        }
    }

    /**
     * Lists the recent files, newest first, as "1 path".
     */
    protected void updateRecentMenu() {
        // Rebuilt from scratch on each selection. Entries are numbered from 1 in list order, so
        // the third path is labelled "3 path".
        recentMenu.removeAll();
        LinkedList list = SettingsStore.getSettings().getRecentFilesList();
        for (int i = 0; i < list.size(); i++) {
            String path = list.get(i).toString();
            // The split parts feed the recent file action as directory (index 0) and file name
            // (index 1), while the label keeps the full path.
            String[] dirAndName = ShowViewerUtils.splitPathAndName(path);
            SVRecentFileAction action = new SVRecentFileAction(dirAndName[0], dirAndName[1]);
            action.putValue(Action.NAME, (i + 1) + " " + path);
            JMenuItem item = recentMenu.add(action);
            // Only the first nine entries get a mnemonic, '1' through '9' ('1' + 8 is '9').
            if (i < 9) {
                item.setMnemonic('1' + i);
            }
        }
    }

    /**
     * Lists the open viewer windows; the one in front is checked.
     */
    protected void updateWindowMenu() {
        // Old items are released before removal, so each SVWindowToFrontAction from the previous
        // fill gets its release call.
        releaseWindowItems();
        LinkedList apps = ShowApplicationManager.getInstance().getApplications();
        for (int i = 0; i < apps.size(); i++) {
            IShowApplication app = (IShowApplication) apps.get(i);
            SVWindowToFrontAction action = new SVWindowToFrontAction(app);
            // A missing container manager or title gives a label with just the number, such as "2
            // ".
            String title = (app.getUIContainerManager() != null) ? app.getUIContainerManager().getTitle() : null;
            action.putValue(Action.NAME, (i + 1) + " " + (title == null ? "" : title));
            WindowMenuItem item = new WindowMenuItem(action);
            windowMenu.add(item);
        }
        // Called after all items are in place, so the manager sees the complete list.
        ShowApplicationManager.getInstance().updateWindowMenu(windowMenu);
    }

    protected void releaseWindowItems() {
        // getItem returns null for separators and other components that are not menu items, hence
        // the null check; only items whose action is an SVWindowToFrontAction are released.
        for (int i = 0; i < windowMenu.getItemCount(); i++) {
            JMenuItem item = windowMenu.getItem(i);
            if (item != null && item.getAction() instanceof SVWindowToFrontAction) {
                ((SVWindowToFrontAction) item.getAction()).release();
            }
        }
        windowMenu.removeAll();
    }

    /**
     * @return whether the check item of the action id is checked
     */
    public boolean isChecked(int id) {
        // Keys are Integer ids. An unregistered id or an unselected item gives false.
        JMenuItem item = (JMenuItem) items.get(new Integer(id));
        return item != null && item.isSelected();
    }

    /**
     * Checks or unchecks the item of the action id.
     */
    public void setItemState(int id, boolean selected) {
        JMenuItem item = (JMenuItem) items.get(new Integer(id));
        if (item != null) {
            item.setSelected(selected);
        }
    }

    /**
     * @return the Window menu
     */
    public JMenu getToolsMenu() {
        return windowMenu;
    }

    public void dispose() {
        // windowMenu is null if buildMenus never ran, and releasing is skipped then.
        if (windowMenu != null) {
            releaseWindowItems();
        }
        items.clear();
        removeAll();
        application = null;
    }
}
