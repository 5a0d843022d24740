/*
 * Stand-in for the office framework's platform checks (com.tf.common.util.PlatformUtil), which
 * can't be had. Operating system checks look at the running Java; the edition switches describe
 * this program: a full desktop viewer, not embedded, not an evaluation or special edition, with
 * read-only mode off unless -Dtf.readonly=true is given.
 */
package com.tf.common.util;

import java.awt.GraphicsEnvironment;
import java.util.Locale;

import com.tf.common.i18n.LocaleManager;

public class PlatformUtil
{
    private static final String OS = System.getProperty("os.name", "").toLowerCase(Locale.ENGLISH);

    private PlatformUtil()
    {
    }

    public static boolean isWindows()
    {
        return OS.startsWith("windows");
    }

    public static boolean isMac()
    {
        return OS.startsWith("mac");
    }

    /** @return whether this is the Mac OS before OS X (which no current Java runs on) */
    public static boolean isMacClassic()
    {
        return isMac() && !OS.contains("os x") && !OS.contains("macos");
    }

    /**
     * @return 1 for Windows, 2 for Mac OS, 3 for Linux and other Unix systems, 0 for anything else
     */
    public static int getOsType()
    {
        if (isWindows()) {
            return 1;
        }
        if (isMac()) {
            return 2;
        }
        if (OS.contains("linux") || OS.contains("nix") || OS.contains("bsd") || OS.contains("sunos")
                || OS.contains("solaris") || OS.contains("aix")) {
            return 3;
        }
        return 0;
    }

    /** @return whether the desktop session is KDE */
    public static boolean isKde()
    {
        if (System.getenv("KDE_FULL_SESSION") != null) {
            return true;
        }
        String desktop = System.getenv("XDG_CURRENT_DESKTOP");
        return desktop != null && desktop.toUpperCase(Locale.ENGLISH).contains("KDE");
    }

    /** @return false: there is no native opener library in this program */
    public static boolean useNativeOpener()
    {
        return false;
    }

    /** @return false: the viewer runs as its own program */
    public static boolean isEmbedded()
    {
        return false;
    }

    /** @return whether graphics need their clip widened (on Mac OS) */
    public static boolean isClipNeeded()
    {
        return isMac();
    }

    /** @return whether the screen supports exclusive full-screen windows */
    public static boolean useFullScreen()
    {
        if (GraphicsEnvironment.isHeadless()) {
            return false;
        }
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().isFullScreenSupported();
    }

    /** @return true: each viewer has its document controller */
    public static boolean isDocumentControllerEnabled()
    {
        return true;
    }

    /** @return true: design templates (.pot) can be opened */
    public static boolean isTemplateSupported()
    {
        return true;
    }

    /** @return whether the read-only edition is run (-Dtf.readonly=true) */
    public static boolean isReadOnlyMode()
    {
        return Boolean.getBoolean("tf.readonly");
    }

    /** @return whether the user interface is in Japanese */
    public static boolean isJapaneseUi()
    {
        Locale ui = LocaleManager.getUiLocale();
        return ui != null && "ja".equals(ui.getLanguage());
    }

    /** @return true: this is the full edition */
    public static boolean isFullFeatured()
    {
        return true;
    }

    /** @return false: this is not an evaluation edition */
    public static boolean isEvaluation()
    {
        return false;
    }

    /** @return false: this is not a special edition */
    public static boolean isSpecialEdition()
    {
        return false;
    }

    /** @return false: dropped URI lists are decoded as UTF-8 */
    public static boolean useLocaleEncoding()
    {
        return false;
    }
}
