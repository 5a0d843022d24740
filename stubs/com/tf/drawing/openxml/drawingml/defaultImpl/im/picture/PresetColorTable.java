/*
 * Stand-in for the office framework's DrawingML preset colour table: the ST_PresetColorVal names
 * (the CSS colour names, with the dk/lt/med short forms) and their RGB values.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture;

import java.util.HashMap;
import java.util.Map;

public class PresetColorTable {

    private static final Map<String, Integer> COLORS = new HashMap<String, Integer>();

    private static void put(String name, int rgb) {
        COLORS.put(name, Integer.valueOf(rgb));
    }

    static {
        put("aliceBlue", 0xF0F8FF);
        put("antiqueWhite", 0xFAEBD7);
        put("aqua", 0x00FFFF);
        put("aquamarine", 0x7FFFD4);
        put("azure", 0xF0FFFF);
        put("beige", 0xF5F5DC);
        put("bisque", 0xFFE4C4);
        put("black", 0x000000);
        put("blanchedAlmond", 0xFFEBCD);
        put("blue", 0x0000FF);
        put("blueViolet", 0x8A2BE2);
        put("brown", 0xA52A2A);
        put("burlyWood", 0xDEB887);
        put("cadetBlue", 0x5F9EA0);
        put("chartreuse", 0x7FFF00);
        put("chocolate", 0xD2691E);
        put("coral", 0xFF7F50);
        put("cornflowerBlue", 0x6495ED);
        put("cornsilk", 0xFFF8DC);
        put("crimson", 0xDC143C);
        put("cyan", 0x00FFFF);
        put("darkBlue", 0x00008B);
        put("darkCyan", 0x008B8B);
        put("darkGoldenrod", 0xB8860B);
        put("darkGray", 0xA9A9A9);
        put("darkGrey", 0xA9A9A9);
        put("darkGreen", 0x006400);
        put("darkKhaki", 0xBDB76B);
        put("darkMagenta", 0x8B008B);
        put("darkOliveGreen", 0x556B2F);
        put("darkOrange", 0xFF8C00);
        put("darkOrchid", 0x9932CC);
        put("darkRed", 0x8B0000);
        put("darkSalmon", 0xE9967A);
        put("darkSeaGreen", 0x8FBC8F);
        put("darkSlateBlue", 0x483D8B);
        put("darkSlateGray", 0x2F4F4F);
        put("darkSlateGrey", 0x2F4F4F);
        put("darkTurquoise", 0x00CED1);
        put("darkViolet", 0x9400D3);
        put("deepPink", 0xFF1493);
        put("deepSkyBlue", 0x00BFFF);
        put("dimGray", 0x696969);
        put("dimGrey", 0x696969);
        put("dodgerBlue", 0x1E90FF);
        put("firebrick", 0xB22222);
        put("floralWhite", 0xFFFAF0);
        put("forestGreen", 0x228B22);
        put("fuchsia", 0xFF00FF);
        put("gainsboro", 0xDCDCDC);
        put("ghostWhite", 0xF8F8FF);
        put("gold", 0xFFD700);
        put("goldenrod", 0xDAA520);
        put("gray", 0x808080);
        put("grey", 0x808080);
        put("green", 0x008000);
        put("greenYellow", 0xADFF2F);
        put("honeydew", 0xF0FFF0);
        put("hotPink", 0xFF69B4);
        put("indianRed", 0xCD5C5C);
        put("indigo", 0x4B0082);
        put("ivory", 0xFFFFF0);
        put("khaki", 0xF0E68C);
        put("lavender", 0xE6E6FA);
        put("lavenderBlush", 0xFFF0F5);
        put("lawnGreen", 0x7CFC00);
        put("lemonChiffon", 0xFFFACD);
        put("lightBlue", 0xADD8E6);
        put("lightCoral", 0xF08080);
        put("lightCyan", 0xE0FFFF);
        put("lightGoldenrodYellow", 0xFAFAD2);
        put("lightGray", 0xD3D3D3);
        put("lightGrey", 0xD3D3D3);
        put("lightGreen", 0x90EE90);
        put("lightPink", 0xFFB6C1);
        put("lightSalmon", 0xFFA07A);
        put("lightSeaGreen", 0x20B2AA);
        put("lightSkyBlue", 0x87CEFA);
        put("lightSlateGray", 0x778899);
        put("lightSlateGrey", 0x778899);
        put("lightSteelBlue", 0xB0C4DE);
        put("lightYellow", 0xFFFFE0);
        put("lime", 0x00FF00);
        put("limeGreen", 0x32CD32);
        put("linen", 0xFAF0E6);
        put("magenta", 0xFF00FF);
        put("maroon", 0x800000);
        put("medAquamarine", 0x66CDAA);
        put("medBlue", 0x0000CD);
        put("medOrchid", 0xBA55D3);
        put("medPurple", 0x9370DB);
        put("medSeaGreen", 0x3CB371);
        put("medSlateBlue", 0x7B68EE);
        put("medSpringGreen", 0x00FA9A);
        put("medTurquoise", 0x48D1CC);
        put("medVioletRed", 0xC71585);
        put("midnightBlue", 0x191970);
        put("mintCream", 0xF5FFFA);
        put("mistyRose", 0xFFE4E1);
        put("moccasin", 0xFFE4B5);
        put("navajoWhite", 0xFFDEAD);
        put("navy", 0x000080);
        put("oldLace", 0xFDF5E6);
        put("olive", 0x808000);
        put("oliveDrab", 0x6B8E23);
        put("orange", 0xFFA500);
        put("orangeRed", 0xFF4500);
        put("orchid", 0xDA70D6);
        put("paleGoldenrod", 0xEEE8AA);
        put("paleGreen", 0x98FB98);
        put("paleTurquoise", 0xAFEEEE);
        put("paleVioletRed", 0xDB7093);
        put("papayaWhip", 0xFFEFD5);
        put("peachPuff", 0xFFDAB9);
        put("peru", 0xCD853F);
        put("pink", 0xFFC0CB);
        put("plum", 0xDDA0DD);
        put("powderBlue", 0xB0E0E6);
        put("purple", 0x800080);
        put("red", 0xFF0000);
        put("rosyBrown", 0xBC8F8F);
        put("royalBlue", 0x4169E1);
        put("saddleBrown", 0x8B4513);
        put("salmon", 0xFA8072);
        put("sandyBrown", 0xF4A460);
        put("seaGreen", 0x2E8B57);
        put("seaShell", 0xFFF5EE);
        put("sienna", 0xA0522D);
        put("silver", 0xC0C0C0);
        put("skyBlue", 0x87CEEB);
        put("slateBlue", 0x6A5ACD);
        put("slateGray", 0x708090);
        put("slateGrey", 0x708090);
        put("snow", 0xFFFAFA);
        put("springGreen", 0x00FF7F);
        put("steelBlue", 0x4682B4);
        put("tan", 0xD2B48C);
        put("teal", 0x008080);
        put("thistle", 0xD8BFD8);
        put("tomato", 0xFF6347);
        put("turquoise", 0x40E0D0);
        put("violet", 0xEE82EE);
        put("wheat", 0xF5DEB3);
        put("white", 0xFFFFFF);
        put("whiteSmoke", 0xF5F5F5);
        put("yellow", 0xFFFF00);
        put("yellowGreen", 0x9ACD32);
        put("dkBlue", 0x00008B);
        put("dkCyan", 0x008B8B);
        put("dkGoldenrod", 0xB8860B);
        put("dkGray", 0xA9A9A9);
        put("dkGrey", 0xA9A9A9);
        put("dkGreen", 0x006400);
        put("dkKhaki", 0xBDB76B);
        put("dkMagenta", 0x8B008B);
        put("dkOliveGreen", 0x556B2F);
        put("dkOrange", 0xFF8C00);
        put("dkOrchid", 0x9932CC);
        put("dkRed", 0x8B0000);
        put("dkSalmon", 0xE9967A);
        put("dkSeaGreen", 0x8FBC8F);
        put("dkSlateBlue", 0x483D8B);
        put("dkSlateGray", 0x2F4F4F);
        put("dkSlateGrey", 0x2F4F4F);
        put("dkTurquoise", 0x00CED1);
        put("dkViolet", 0x9400D3);
        put("ltBlue", 0xADD8E6);
        put("ltCoral", 0xF08080);
        put("ltCyan", 0xE0FFFF);
        put("ltGoldenrodYellow", 0xFAFAD2);
        put("ltGray", 0xD3D3D3);
        put("ltGrey", 0xD3D3D3);
        put("ltGreen", 0x90EE90);
        put("ltPink", 0xFFB6C1);
        put("ltSalmon", 0xFFA07A);
        put("ltSeaGreen", 0x20B2AA);
        put("ltSkyBlue", 0x87CEFA);
        put("ltSlateGray", 0x778899);
        put("ltSlateGrey", 0x778899);
        put("ltSteelBlue", 0xB0C4DE);
        put("ltYellow", 0xFFFFE0);
        put("mediumAquamarine", 0x66CDAA);
        put("mediumBlue", 0x0000CD);
        put("mediumOrchid", 0xBA55D3);
        put("mediumPurple", 0x9370DB);
        put("mediumSeaGreen", 0x3CB371);
        put("mediumSlateBlue", 0x7B68EE);
        put("mediumSpringGreen", 0x00FA9A);
        put("mediumTurquoise", 0x48D1CC);
        put("mediumVioletRed", 0xC71585);
    }

    private PresetColorTable() {
    }

    /** @return the RGB of the preset colour name (a:prstClr/@val), black when unknown */
    public static int toRgb(String name) {
        Integer rgb = COLORS.get(name);
        return rgb == null ? 0 : rgb.intValue();
    }
}
