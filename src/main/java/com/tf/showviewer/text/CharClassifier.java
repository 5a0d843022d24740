package com.tf.showviewer.text;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.util.Locale;

/**
 * Classifies characters for line breaking and font choice.
 */
public class CharClassifier {

    private CharClassifier() {
    }

    /**
     * Returns true for the East Asian characters (Hangul, Kana, CJK ideographs and their
     * punctuation, full-width forms).
     */
    public static boolean isFarEast(char ch) {
        // Classifies by char, so the halves of a surrogate pair fall in surrogate blocks and are
        // never far-east.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(ch);
        return block == Character.UnicodeBlock.HANGUL_SYLLABLES
            || block == Character.UnicodeBlock.HANGUL_JAMO
            || block == Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO
            || block == Character.UnicodeBlock.HIRAGANA
            || block == Character.UnicodeBlock.KATAKANA
            || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
            || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
            || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
            || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
            || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * Returns true for a character a line may break after: a hyphen or slash, or an East
     * Asian character (those break between any two characters).
     */
    public static boolean isBreakChar(char ch) {
        // Besides the ASCII hyphen and slash, this accepts U+2010 hyphen, U+2013 en dash and
        // U+2014 em dash.
        return ch == '-' || ch == '/' || ch == '\u2010' || ch == '\u2013' || ch == '\u2014'
            || isFarEast(ch);
    }

    /**
     * Returns true for punctuation and symbols (neither a letter, a digit nor white space).
     */
    public static boolean isSpecialChar(char ch) {
        // Control characters that are not white space count as special too.
        return !Character.isLetterOrDigit(ch) && !Character.isWhitespace(ch);
    }

    /**
     * Returns true for a font index that refers to a font (indices start at 0).
     */
    public static boolean isValid(int fontIndex) {
        // Index 0 is a valid font; any negative index means that there is none.
        return fontIndex >= 0;
    }

    /**
     * Returns the name of an installed font that shows the script of the locale: the given
     * font if it can, else the first installed font that can.
     */
    public static String getFontName(Locale locale, String defaultFont) {
        // A null locale or a language without a sample keeps the given font, even a null one.
        String sample = sampleText(locale);
        if (sample == null) {
            return defaultFont;
        }
        // canDisplayUpTo returns -1 only when every sample character has a glyph. The point size
        // does not affect this.
        if (defaultFont != null && new Font(defaultFont, Font.PLAIN, 12).canDisplayUpTo(sample) == -1) {
            return defaultFont;
        }
        Font[] fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
        for (int i = 0; i < fonts.length; i++) {
            if (fonts[i].canDisplayUpTo(sample) == -1) {
                // Returns the family of the first capable font, in the order the graphics
                // environment lists them.
                return fonts[i].getFamily();
            }
        }
        return defaultFont;
    }

    /**
     * Returns a short sample only for the Korean, Japanese and Chinese languages.
     */
    private static String sampleText(Locale locale) {
        if (locale == null) {
            return null;
        }
        String language = locale.getLanguage();
        if (language.equals(Locale.KOREAN.getLanguage())) {
            return "\uac00\ub098";
        } else if (language.equals(Locale.JAPANESE.getLanguage())) {
            return "\u3042\u30a2";
        } else if (language.equals(Locale.CHINESE.getLanguage())) {
            return "\u4e2d\u6587";
        }
        return null;
    }
}
