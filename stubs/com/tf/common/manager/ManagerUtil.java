/*
 * Stand-in for the office framework's application manager (com.tf.common.manager.ManagerUtil),
 * which can't be had. It answers as a plain desktop run: not an applet, not Java Web Start, not
 * embedded in another program, not a mobile device; several viewer windows may be open at once,
 * each with its own menu bar. launch() opens another viewer window.
 */
package com.tf.common.manager;

import com.tf.common.api.Application;
import com.tf.common.kong.KongWindow;

import java.io.File;

import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

public class ManagerUtil
{
    /**
     * Opens an application window; a program may register one with
     * {@link ManagerUtil#setLauncher(Launcher)} to replace the viewer's own launch method.
     */
    public interface Launcher
    {
        /**
         * @param appCode the application to start, e.g. "SHOW_VIEWER"
         * @param path the file to open in it, or null for none
         */
        public void launch(String appCode, String path);
    }

    /** Keeps the extra menu bars of an embedded run. */
    public static class MenuRegistry
    {
        private final java.util.List menuBars = new java.util.ArrayList();

        public void register(JMenuBar menuBar)
        {
            menuBars.add(menuBar);
        }
    }

    private static final ManagerUtil instance = new ManagerUtil();
    private static final MenuRegistry menuRegistry = new MenuRegistry();
    private static Launcher launcher;

    /** The presentation viewer's class, started by {@link #launch(String, String)}. */
    private static final String VIEWER_CLASS = "com.tf.showviewer.ShowViewer";

    private ManagerUtil()
    {
    }

    public static ManagerUtil getInstance()
    {
        return instance;
    }

    public static ManagerUtil getManager()
    {
        return instance;
    }

    /** Registers the launcher that {@link #launch(String, String)} hands on to. */
    public static void setLauncher(Launcher l)
    {
        launcher = l;
    }

    public static boolean isApplet()
    {
        return false;
    }

    public static boolean isWebStart()
    {
        return false;
    }

    public static boolean isEmbeddedMode()
    {
        return false;
    }

    public static boolean isMobile()
    {
        return false;
    }

    /** @return false: a desktop run opens each dropped file */
    public static boolean isSingleDocument()
    {
        return false;
    }

    /** @return true: a desktop run may hold several viewer windows */
    public static boolean isMultiInstanceMode()
    {
        return true;
    }

    /** @return true: each window has its own menu bar */
    public static boolean hasOwnMenuBar()
    {
        return true;
    }

    public static MenuRegistry getMenuRegistry()
    {
        return menuRegistry;
    }

    /** @return false: the side panes are available */
    public static boolean isPaneDisabled()
    {
        return false;
    }

    /** @return false: no spreadsheet application is part of this program */
    public static boolean isSpreadsheetEnabled()
    {
        return false;
    }

    /** @return false: no word processor is part of this program */
    public static boolean isWordEnabled()
    {
        return false;
    }

    /**
     * @return the folder settings are kept in: the -Dtf.home setting if given, else the user's
     * home folder
     */
    public String getHomeDir()
    {
        String dir = System.getProperty("tf.home");
        if (dir == null || dir.length() == 0) {
            dir = System.getProperty("user.home");
        }
        return dir;
    }

    /** @return the folder for temporary files: the -Dtf.temp setting if given, else java.io.tmpdir */
    public String getTempDirectory()
    {
        String dir = System.getProperty("tf.temp");
        if (dir == null || dir.length() == 0) {
            dir = System.getProperty("java.io.tmpdir");
        }
        if (dir.endsWith(File.separator) && dir.length() > 1) {
            dir = dir.substring(0, dir.length() - 1);
        }
        return dir;
    }

    /**
     * Opens a new application window on the given file: through the registered launcher if there
     * is one, else (for "SHOW_VIEWER" and "SHOW_EDITOR", both the presentation viewer here) through
     * the viewer's static launch(String) method, on the event dispatch thread.
     * @throws IllegalArgumentException for another application code
     */
    public void launch(String appCode, final String path)
    {
        if (launcher != null) {
            launcher.launch(appCode, path);
            return;
        }
        if (!"SHOW_VIEWER".equals(appCode) && !"SHOW_EDITOR".equals(appCode)) {
            throw new IllegalArgumentException("No such application: " + appCode);
        }
        Runnable start = new Runnable()
        {
            public void run()
            {
                try {
                    Class.forName(VIEWER_CLASS).getMethod("launch", new Class[] { String.class })
                            .invoke(null, new Object[] { path });
                } catch (java.lang.reflect.InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause
                            : new IllegalStateException(cause);
                } catch (Exception e) {
                    throw new IllegalStateException("Cannot start " + VIEWER_CLASS, e);
                }
            }
        };
        if (SwingUtilities.isEventDispatchThread()) {
            start.run();
        } else {
            SwingUtilities.invokeLater(start);
        }
    }

    /**
     * Asks each open application to quit with the given reason, then closes their windows. If one
     * refuses, nothing more is closed. The program ends when the last window has closed.
     */
    public void exit(int reason)
    {
        KongWindow[] windows = KongWindow.getOpenWindows();
        for (int i = windows.length - 1; i >= 0; i--) {
            Object kong = windows[i].getKong();
            if (kong instanceof Application && !((Application) kong).quit(reason)) {
                return;
            }
            if (!windows[i].requestClose()) {
                return;
            }
        }
        System.exit(0);
    }
}
