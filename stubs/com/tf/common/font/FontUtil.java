/*
 * Stand-in for the office framework's font helpers (com.tf.common.font.FontUtil), which can't be
 * had. The default font is Java's logical "SansSerif" font, which shows every script the system
 * has fonts for.
 */
package com.tf.common.font;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.tf.common.i18n.LocaleManager;

public class FontUtil
{
    private static Graphics2D scratch;
    private static final Map infos = new HashMap();

    private FontUtil()
    {
    }

    /** @return the name of the default font */
    public static String getDefaultFontName()
    {
        return getDefaultFontName(LocaleManager.getDataLocale());
    }

    /** @return the name of a font that shows the locale's script: the logical "SansSerif" font */
    public static String getDefaultFontName(Locale locale)
    {
        return Font.SANS_SERIF;
    }

    /** @return the default font's name, the same as {@link #getDefaultFontName()} */
    public static String getDefaultFont()
    {
        return getDefaultFontName();
    }

    /** @return the locale's code, e.g. "ko_KR" */
    public static String getLocaleCode(Locale locale)
    {
        return locale == null ? "" : locale.toString();
    }

    /** @return the names of the font families installed */
    public static String[] getFontNames()
    {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    }

    /** @return a font of the given name, style and (fractional) size */
    public static Font createFont(String name, int style, float size)
    {
        return new Font(name, style, 1).deriveFont(size);
    }

    /** @return a font of the given name, style and (fractional) size */
    public static Font getFont(String name, int style, float size)
    {
        return createFont(name, style, size);
    }

    /**
     * @return the metrics of the font as drawn with antialiased text and fractional metrics,
     * without needing a component
     */
    public static synchronized FontMetrics getFontMetrics(Font font)
    {
        if (scratch == null) {
            scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
            scratch.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            scratch.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        }
        return scratch.getFontMetrics(font);
    }

    /** @return what scripts the named font shows */
    public static synchronized FontInfo getFontInfo(String fontName)
    {
        FontInfo info = (FontInfo) infos.get(fontName);
        if (info == null) {
            info = new FontInfo(new Font(fontName, Font.PLAIN, 12));
            infos.put(fontName, info);
        }
        return info;
    }

    /** @return whether the named font is an East Asian font */
    public static boolean isAsianFont(String fontName)
    {
        return getFontInfo(fontName).isAsian();
    }
}
