/*
 * Stand-in for the office framework's font information (com.tf.common.font.FontInfo), which can't
 * be had. It tells which East Asian scripts a font can show, by testing a typical character of each.
 */
package com.tf.common.font;

import java.awt.Font;

public class FontInfo
{
    private final Font font;

    FontInfo(Font font)
    {
        this.font = font;
    }

    /** @return whether the font can show Hangul */
    public boolean supportsKorean()
    {
        return font.canDisplay('\uAC00');
    }

    /** @return whether the font can show Hiragana */
    public boolean supportsJapanese()
    {
        return font.canDisplay('\u3042');
    }

    /** @return whether the font can show a Simplified Chinese character */
    public boolean supportsSimplifiedChinese()
    {
        return font.canDisplay('\u4E2A');
    }

    /** @return whether the font can show a Traditional Chinese character */
    public boolean supportsTraditionalChinese()
    {
        return font.canDisplay('\u500B');
    }

    /**
     * @return whether the font is an East Asian font: one that shows any of these scripts. Java's
     * logical fonts (SansSerif, Serif, ...) show every script installed and are not counted.
     */
    public boolean isAsian()
    {
        String family = font.getFamily(java.util.Locale.ENGLISH);
        if (family.equals(Font.DIALOG) || family.equals(Font.DIALOG_INPUT) || family.equals(Font.SANS_SERIF)
                || family.equals(Font.SERIF) || family.equals(Font.MONOSPACED)) {
            return false;
        }
        return supportsKorean() || supportsJapanese() || supportsSimplifiedChinese() || supportsTraditionalChinese();
    }
}
