/*
 * Stand-in for the office framework's DrawingML ST_TextAutonumberScheme (a:buAutoNum/@type).
 */
package com.tf.drawing.openxml.drawingml.simpletypes;

public enum TextAutonumberScheme {
    alphaLcParenBoth,
    alphaUcParenBoth,
    alphaLcParenR,
    alphaUcParenR,
    alphaLcPeriod,
    alphaUcPeriod,
    arabicParenBoth,
    arabicParenR,
    arabicPeriod,
    arabicPlain,
    romanLcParenBoth,
    romanUcParenBoth,
    romanLcParenR,
    romanUcParenR,
    romanLcPeriod,
    romanUcPeriod,
    circleNumDbPlain,
    circleNumWdBlackPlain,
    circleNumWdWhitePlain,
    arabicDbPeriod,
    arabicDbPlain,
    ea1ChsPeriod,
    ea1ChsPlain,
    ea1ChtPeriod,
    ea1ChtPlain,
    ea1JpnChsDbPeriod,
    ea1JpnKorPlain,
    ea1JpnKorPeriod,
    arabic1Minus,
    arabic2Minus,
    hebrew2Minus,
    thaiAlphaPeriod,
    thaiAlphaParenR,
    thaiAlphaParenBoth,
    thaiNumPeriod,
    thaiNumParenR,
    thaiNumParenBoth,
    hindiAlphaPeriod,
    hindiNumPeriod,
    hindiNumParenR,
    hindiAlpha1Period;

    /** @return the value as written in the file */
    public String getValue() {
        return name();
    }

    /** @return the constant for the value written in the file, or null */
    public static TextAutonumberScheme fromValue(String value) {
        if (value == null) {
            return null;
        }
        for (TextAutonumberScheme v : values()) {
            if (v.name().equals(value)) {
                return v;
            }
        }
        return null;
    }
}
