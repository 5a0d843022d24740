/*
 * Turns DrawingML text model objects into a Swing MutableAttributeSet, using TextAttributes for
 * run properties (fonts, colors, effects) and paragraph properties (spacing, alignment, bullets,
 * indents, tabs). Paragraph settings that belong to a whole level go into a DocumentModel instead.
 * It also maps placeholder types, placeholder sizes, slide layouts, alignments, tab alignments and
 * autonumber schemes between string values and integer indices, several of them in both
 * directions. The two apply methods share two helpers: resolveColor/getColorRgb for every color,
 * and resolveFontIndex for every typeface, which adds unknown names to the FontNameTable it is
 * given. The isNewLevelOfParagraph flag decides, property by property, whether a missing value
 * resets the attribute to a default or leaves it as it stands.
 */
package com.tf.showviewer.filter.xml;

import com.tf.common.awt.ColorSpaceUtil;
import com.tf.common.imageutil.util.ImageTypeDetector;
import com.tf.common.openxml.types.CT_Relationship;
import com.tf.common.openxml.types.CT_Relationships;
import com.tf.drawing.DrawingColor;
import com.tf.drawing.Shape2;
import com.tf.drawing.openxml.drawingml.defaultImpl.ColorComponents;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ThemeResolver;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.PresetColorTable;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.SystemColorTable;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.theme.ThemeFontType;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.AutoNumberBullet;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletCharacter;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletColorFollowText;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletFont;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletFontFollowText;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletSizeFollowText;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletSizePercent;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletSizePoints;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.EffectContainer;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.EffectElement;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.EffectList;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.HslColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.NoBullet;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.PictureBullet;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.PresetColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.ScRgbColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.SchemeColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.ShadowEffect;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.SolidFill;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.SpacingPercent;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.SpacingPoints;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.SrgbColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.SystemColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.TextCharacterProperties;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.TextParagraphProperties;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.TextTabStop;
import com.tf.drawing.openxml.drawingml.simpletypes.SchemeColorValue;
import com.tf.drawing.openxml.drawingml.simpletypes.TextAlignType;
import com.tf.drawing.openxml.drawingml.simpletypes.TextAutonumberScheme;
import com.tf.drawing.openxml.drawingml.simpletypes.TextTabAlignType;
import com.tf.drawing.openxml.drawingml.simpletypes.TextUnderlineType;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.common.image.HashImageCache;
import com.tf.showviewer.doc.DocumentType;
import com.tf.showviewer.doc.ShapeOrder;
import com.tf.showviewer.filter.binary.record.FontNameTable;
import com.tf.showviewer.filter.xml.type.PlaceholderSizeValue;
import com.tf.showviewer.filter.xml.type.PlaceholderTypeValue;
import com.tf.showviewer.filter.xml.type.SlideLayoutValue;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.MutableAttributeSet;
import com.tf.showviewer.text.DocumentModel;
import javax.swing.text.TabStop;
import javax.swing.text.TabSet;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.util.UnitConverter;

import java.awt.Color;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Stateless collection of static helpers with no fields, so any state that changes lives only in
 * the DocumentModel, FontNameTable, image cache and attribute sets passed in.
 */
public class TextPropertyApplier {

    /**
     * Resolves eight scheme names through the theme into AWT colors, with no shape context (null
     * shape). Slots 0 to 5 come from schemeElements[0..5], while slots 6 and 7 come from
     * schemeElements[10] and [11], so the array must hold at least twelve entries.
     */
    public static Color[] loadColorScheme(ThemeResolver pictureThemeImpl, String[] schemeElements) {
        Color[] colorArray = new Color[8];
        colorArray[0] = pictureThemeImpl.getSchemeColor(SchemeColorValue.fromValue(schemeElements[0]))
                .getAwtColor((Shape2) null);
        colorArray[1] = pictureThemeImpl
                .getSchemeColor(SchemeColorValue.fromValue(schemeElements[1])).getAwtColor((Shape2) null);
        colorArray[2] = pictureThemeImpl
                .getSchemeColor(SchemeColorValue.fromValue(schemeElements[2])).getAwtColor((Shape2) null);
        colorArray[3] = pictureThemeImpl
                .getSchemeColor(SchemeColorValue.fromValue(schemeElements[3])).getAwtColor((Shape2) null);
        colorArray[4] = pictureThemeImpl
                .getSchemeColor(SchemeColorValue.fromValue(schemeElements[4])).getAwtColor((Shape2) null);
        colorArray[5] = pictureThemeImpl
                .getSchemeColor(SchemeColorValue.fromValue(schemeElements[5])).getAwtColor((Shape2) null);
        colorArray[6] = pictureThemeImpl
                .getSchemeColor(SchemeColorValue.fromValue(schemeElements[10])).getAwtColor((Shape2) null);
        colorArray[7] = pictureThemeImpl
                .getSchemeColor(SchemeColorValue.fromValue(schemeElements[11])).getAwtColor((Shape2) null);
        return colorArray;
    }

    /**
     * Handles five concrete color models: HSL, system, scRGB, sRGB and preset. Any other object,
     * SchemeColor included, gives null, so scheme colors must be handled before this is reached,
     * as resolveColor does. The HSL branch uses the float Color constructor, whose components must
     * each lie in 0..1. The sRGB branch uses Color(int), which yields an opaque color.
     */
    public static Color toColor(Object paintModel) {
        if (paintModel instanceof HslColor) {
            float[] rgb = ColorSpaceUtil.hslToRgb(((HslColor) paintModel).getHue().getValue().getValue(),
                    ((HslColor) paintModel).getSaturation().getValue(),
                    ((HslColor) paintModel).getLuminance().getValue());
            return new Color(rgb[0], rgb[1], rgb[2]);
        } else if (paintModel instanceof SystemColor) {
            return new Color(SystemColorTable.toRgb(((SystemColor) paintModel).getValue()));
        } else if (paintModel instanceof ScRgbColor) {
            return new Color(ColorComponents.fromPercentage(((ScRgbColor) paintModel).getRed().getValue()),
                    ColorComponents.fromPercentage(((ScRgbColor) paintModel).getGreen().getValue()),
                    ColorComponents.fromPercentage(((ScRgbColor) paintModel).getBlue().getValue()));
        } else if (paintModel instanceof SrgbColor) {
            return new Color(((SrgbColor) paintModel).getValue().getValue().getRgb());
        } else if (paintModel instanceof PresetColor) {
            return new Color(PresetColorTable.toRgb(((PresetColor) paintModel).getValue()));
        }
        return null;
    }

    /**
     * Reverse of getPlaceholderTypeIndex. Each pair (1,13), (2,14), (3,15), (4,16) gives one name,
     * because the two ranges differ only in the master context, not in the placeholder kind.
     * Values 5 and 11 both give the slide image name. Any unlisted value, such as 6, 12, 17, 18 or
     * a negative number, falls back to the title name set before the switch.
     */
    public static String getPlaceholderTypeName(int placeholderType) {
        String name = PlaceholderTypeValue.TITLE.getValue();
        switch (placeholderType) {
        case 1:
        case 13:
            name = PlaceholderTypeValue.TITLE.getValue();
            break;
        case 2:
        case 14:
            name = PlaceholderTypeValue.BODY.getValue();
            break;
        case 3:
        case 15:
            name = PlaceholderTypeValue.CENTERED_TITLE.getValue();
            break;
        case 4:
        case 16:
            name = PlaceholderTypeValue.SUBTITLE.getValue();
            break;
        case 5:
        case 11:
            name = PlaceholderTypeValue.SLIDE_IMAGE.getValue();
            break;

        case 7:
            name = PlaceholderTypeValue.DATE_AND_TIME.getValue();
            break;
        case 8:
            name = PlaceholderTypeValue.SLIDE_NUMBER.getValue();
            break;
        case 9:
            name = PlaceholderTypeValue.FOOTER.getValue();
            break;
        case 10:
            name = PlaceholderTypeValue.HEADER.getValue();
            break;
        case 19:
            name = PlaceholderTypeValue.OBJECT.getValue();
            break;
        case 20:
            name = PlaceholderTypeValue.CHART.getValue();
            break;
        case 21:
            name = PlaceholderTypeValue.TABLE.getValue();
            break;
        case 22:
            name = PlaceholderTypeValue.CLIP_ART.getValue();
            break;
        case 23:
            name = PlaceholderTypeValue.DIAGRAM.getValue();
            break;
        case 24:
            name = PlaceholderTypeValue.MEDIA.getValue();
            break;
        }
        return name;
    }

    /**
     * Maps a placeholder type string to an integer index, choosing the range from the first
     * argument. The title, body, centered title and subtitle strings give 1 to 4 in a title or
     * centered-title context and 13 to 16 in a body context. In any other context they keep the
     * default 19. The other strings map to a fixed index whatever the context. Example: typeStr
     * equal to the subtitle value with placeholderTypeValue equal to BODY gives 16. An
     * unrecognised string gives 19.
     */
    public static int getPlaceholderTypeIndex(int placeholderTypeValue, String typeStr) {
        int placeholderType = 19;

        // Title and centered-title contexts are treated identically in every branch below; only
        // the body flag selects the 13 to 16 range.
        boolean isTitle = (placeholderTypeValue == STPlaceholderType.TITLE) ? true : false;
        boolean isCentertitle = (placeholderTypeValue == STPlaceholderType.CTR_TITLE) ? true : false;
        boolean isBody = (placeholderTypeValue == STPlaceholderType.BODY) ? true : false;

        if (typeStr != null) {
            if (typeStr.equals(PlaceholderTypeValue.TITLE.getValue())) {
                if (isTitle || isCentertitle) {
                    placeholderType = 1;
                } else if (isBody) {
                    placeholderType = 13;
                }
            } else if (typeStr.equals(PlaceholderTypeValue.BODY.getValue())) {
                if (isTitle || isCentertitle) {
                    placeholderType = 2;
                } else if (isBody) {
                    placeholderType = 14;
                }
            } else if (typeStr.equals(PlaceholderTypeValue.CENTERED_TITLE.getValue())) {
                if (isTitle || isCentertitle) {
                    placeholderType = 3;
                } else if (isBody) {
                    placeholderType = 15;
                }
            } else if (typeStr.equals(PlaceholderTypeValue.SUBTITLE.getValue())) {
                if (isTitle || isCentertitle) {
                    placeholderType = 4;
                } else if (isBody) {
                    placeholderType = 16;
                }
            } else if (typeStr.equals(PlaceholderTypeValue.DATE_AND_TIME.getValue())) {
                placeholderType = 7;
            } else if (typeStr.equals(PlaceholderTypeValue.SLIDE_NUMBER.getValue())) {
                placeholderType = 8;
            } else if (typeStr.equals(PlaceholderTypeValue.FOOTER.getValue())) {
                placeholderType = 9;
            } else if (typeStr.equals(PlaceholderTypeValue.HEADER.getValue())) {
                placeholderType = 10;
            } else if (typeStr.equals(PlaceholderTypeValue.OBJECT.getValue())) {
                placeholderType = 19;
            } else if (typeStr.equals(PlaceholderTypeValue.CHART.getValue())) {
                placeholderType = 20;
            } else if (typeStr.equals(PlaceholderTypeValue.TABLE.getValue())) {
                placeholderType = 21;
            } else if (typeStr.equals(PlaceholderTypeValue.CLIP_ART.getValue())) {
                placeholderType = 22;
            } else if (typeStr.equals(PlaceholderTypeValue.DIAGRAM.getValue())) {
                placeholderType = 23;
            } else if (typeStr.equals(PlaceholderTypeValue.MEDIA.getValue())) {
                placeholderType = 24;
            } else if (typeStr.equals(PlaceholderTypeValue.SLIDE_IMAGE.getValue())) {
                placeholderType = 11;
            }
        } else {
            // a placeholder without a type is a body placeholder
            if (isTitle || isCentertitle) {
                // A null type string acts like the body string: 2 in a title context, 14 in a body
                // context, otherwise 19.
                placeholderType = 2;
            } else if (isBody) {
                placeholderType = 14;
            }
        }
        return placeholderType;
    }

    /**
     * Full gives 0, half 1 and quarter 2. Null or any other string also gives 0, so it cannot be
     * told apart from full.
     */
    public static int toSizeIndex(String size) {
        int sizeIndex = 0;
        if (size != null) {
            if (size.equals(PlaceholderSizeValue.FULL.getValue())) {
                sizeIndex = 0;
            } else if (size.equals(PlaceholderSizeValue.HALF.getValue())) {
                sizeIndex = 1;
            } else if (size.equals(PlaceholderSizeValue.QUARTER.getValue())) {
                sizeIndex = 2;
            }
        }
        return sizeIndex;
    }

    /**
     * Only five layout strings are recognised. Null or anything else yields LAYOUT_DEFAULT.
     */
    public static ShapeOrder toLayoutType(String type) {
        ShapeOrder layoutType = DocumentType.LAYOUT_DEFAULT;
        if (type != null) {
            if (type.equals(SlideLayoutValue.TITLE.getValue())) {
                layoutType = DocumentType.LAYOUT_TITLE;
            } else if (type.equals(SlideLayoutValue.TITLE_AND_OBJECT.getValue())) {
                layoutType = DocumentType.LAYOUT_TITLE_AND_OBJECT;
            } else if (type.equals(SlideLayoutValue.TITLE_ONLY.getValue())) {
                layoutType = DocumentType.ORDER_TITLE_ONLY;
            } else if (type.equals(SlideLayoutValue.BLANK.getValue())) {
                layoutType = DocumentType.ORDER_BLANK;
            } else if (type.equals(SlideLayoutValue.TWO_OBJECTS.getValue())) {
                layoutType = DocumentType.ORDER_TWO_OBJECTS;
            } else {
                layoutType = DocumentType.LAYOUT_DEFAULT;
            }
        }
        return layoutType;
    }

    /**
     * Writes one set of run properties onto attributeWriter and returns at once when runProperties
     * is null. Bold, underline, italic, shadow and emboss follow the same rule: a present value is
     * written; an absent value resets to false only when isNewLevelOfParagraph is set, and
     * otherwise is left untouched. Size, fonts and baseline are never reset. Color follows the
     * opposite rule, described at the fill step.
     */
    public static void applyRunProperties(MutableAttributeSet attributeWriter, TextCharacterProperties runProperties,
            ThemeResolver pictureThemeImpl, FontNameTable fontNameTable, DrawingColor placeholderColor,
            String contextPaletteIndex, boolean isNewLevelOfParagraph) {

        if (runProperties == null) {
            return;
        }

        if (runProperties.getBold() != null) {
            TextAttributes.setBold(attributeWriter, runProperties.getBold());
        } else if (isNewLevelOfParagraph) {
            TextAttributes.setBold(attributeWriter, false);
        }
        if (runProperties.getUnderline() != null) {
            // The attribute is only on or off, so every underline type except none becomes plain
            // underline on.
            if (runProperties.getUnderline().equals(TextUnderlineType.none)) {
                TextAttributes.setUnderline(attributeWriter, false);
            } else {
                TextAttributes.setUnderline(attributeWriter, true);
            }
        } else if (isNewLevelOfParagraph) {
            TextAttributes.setUnderline(attributeWriter, false);
        }
        if (runProperties.getItalic() != null) {
            TextAttributes.setItalic(attributeWriter, runProperties.getItalic());
        } else if (isNewLevelOfParagraph) {
            TextAttributes.setItalic(attributeWriter, false);
        }
        if (runProperties.getSize() != null) {
            // The size is divided by 100 to get points; for example, 2400 gives a font size of 24.
            TextAttributes.setFontSize(attributeWriter, runProperties.getSize().getValue() / 100);
        }

        // Each script slot (complex script, East Asian, Latin) is resolved separately through
        // resolveFontIndex. That turns theme references into real names and may add a new entry to
        // fontNameTable.
        if (runProperties.getComplexScriptFont() != null) {
            TextAttributes.setFontIndexCs(attributeWriter,
                    resolveFontIndex(fontNameTable, runProperties.getComplexScriptFont().getFont().getTypeface(),
                            pictureThemeImpl));
        }
        if (runProperties.getEastAsianFont() != null) {
            TextAttributes.setFontIndexAsia(attributeWriter,
                    resolveFontIndex(fontNameTable, runProperties.getEastAsianFont().getFont().getTypeface(),
                            pictureThemeImpl));
        }
        if (runProperties.getLatinFont() != null) {
            TextAttributes.setFontIndexLatin(attributeWriter,
                    resolveFontIndex(fontNameTable, runProperties.getLatinFont().getFont().getTypeface(),
                            pictureThemeImpl));
        }
        // Only a solid fill changes the font color; any other fill kind leaves it as it is. When
        // there is no fill, the fallback applies only when this is not a new level. A non-null
        // placeholderColor wins; otherwise a palette name is turned into a scheme color. With
        // isNewLevelOfParagraph set and no fill, the color is not touched at all.
        if (runProperties.getFill() != null) {
            Object fill = runProperties.getFill().getValue();
            if (fill instanceof SolidFill) {
                TextAttributes.setFontColorIndex(attributeWriter, getColorRgb(((SolidFill) fill).getColor(), pictureThemeImpl));
            }
        } else if (!isNewLevelOfParagraph) {
            if (placeholderColor != null) {
                TextAttributes.setFontColorIndex(attributeWriter, placeholderColor.getValue());
            } else if (contextPaletteIndex != null) {
                // Builds the same kind of type-8 scheme reference as resolveColor, using the same
                // name-to-slot table. For example, "tx1" gives slot 1. A name outside the eight
                // listed keeps the slot DrawingColor(0) starts with.
                DrawingColor color = new DrawingColor(0);
                color.setType(8);
                if (contextPaletteIndex.equals("bg1")) {
                    color.setSchemeIndex(0);
                } else if (contextPaletteIndex.equals("tx1")) {
                    color.setSchemeIndex(1);
                } else if (contextPaletteIndex.equals("bg2")) {
                    color.setSchemeIndex(2);
                } else if (contextPaletteIndex.equals("tx2")) {
                    color.setSchemeIndex(3);
                } else if (contextPaletteIndex.equals("accent1")) {
                    color.setSchemeIndex(4);
                } else if (contextPaletteIndex.equals("accent2")) {
                    color.setSchemeIndex(5);
                } else if (contextPaletteIndex.equals("hlink")) {
                    color.setSchemeIndex(6);
                } else if (contextPaletteIndex.equals("folHlink")) {
                    color.setSchemeIndex(7);
                }
                TextAttributes.setFontColorIndex(attributeWriter, color.getValue());
            }
        }

        // Searches two levels deep: for each top-level effect whose own effect is also a
        // container, its children are scanned for a ShadowEffect. The break ends only the inner
        // scan. Shadow is only ever switched on here, except for the reset when effect properties
        // are absent on a new level.
        if (runProperties.getEffectProperties() != null) {
            Object fill = runProperties.getEffectProperties().getValue();
            if (fill instanceof EffectContainer) {
                Iterator i = ((EffectContainer) fill).getEffects();
                while (i.hasNext()) {
                    EffectElement stop = (EffectElement) i.next();
                    Object paint = stop.getEffect();
                    if (paint instanceof EffectContainer) {
                        Iterator iFontLayList = ((EffectContainer) paint).getEffects();
                        while (iFontLayList.hasNext()) {
                            if (((EffectElement) iFontLayList.next()).getEffect() instanceof ShadowEffect) {
                                TextAttributes.setShadow(attributeWriter, true);
                                break;
                            }
                        }
                    }
                }
            }
        } else if (isNewLevelOfParagraph) {
            TextAttributes.setShadow(attributeWriter, false);
        }

        // Reads the same effect properties a second time. When they are an EffectList instead of a
        // container, a non-null shadow entry in it switches on the emboss attribute.
        if (runProperties.getEffectProperties() != null) {
            Object fill = runProperties.getEffectProperties().getValue();
            if (fill instanceof EffectList) {
                if (((EffectList) fill).getShadow() != null) {
                    TextAttributes.setEmboss(attributeWriter, true);
                }
            }
        } else if (isNewLevelOfParagraph) {
            TextAttributes.setEmboss(attributeWriter, false);
        }

        // The baseline is divided by 1000 to give the script percent; for example, 30000 gives 30
        // and -25000 gives -25. When the baseline is absent, the script percent is left unchanged.
        if (runProperties.getBaseline() != null) {
            TextAttributes.setScriptPercent(attributeWriter, runProperties.getBaseline().getValue() / 1000);
        }

    }

    /**
     * Returns the packed long of the DrawingColor built by resolveColor. That is the form
     * setFontColorIndex and setBulletColorIndex receive.
     */
    private static long getColorRgb(Object paint, ThemeResolver pictureThemeImpl) {
        return resolveColor(paint, pictureThemeImpl).getValue();
    }

    /**
     * SchemeColor names outside accent3 to accent6 become an unresolved type-8 scheme reference.
     * bg1, tx1, bg2, tx2, accent1, accent2, hlink and folHlink map to slots 0 to 7 in that order,
     * and any other scheme name keeps the default slot. Every non-scheme paint is converted
     * through toColor and wrapped in a new DrawingColor.
     */
    public static DrawingColor resolveColor(Object paint, ThemeResolver pictureThemeImpl) {
        DrawingColor color = null;
        if (paint instanceof SchemeColor) {
            String paletteIndex = ((SchemeColor) paint).getValue().toString();
            // accent3..accent6 have no slot in the eight-entry scheme and are resolved through the theme
            if (paletteIndex.equals("accent3") == false && paletteIndex.equals("accent4") == false
                    && paletteIndex.equals("accent5") == false && paletteIndex.equals("accent6") == false) {
                color = new DrawingColor(0);
                color.setType(8);
                if (paletteIndex.equals("bg1")) {
                    color.setSchemeIndex(0);
                } else if (paletteIndex.equals("tx1")) {
                    color.setSchemeIndex(1);
                } else if (paletteIndex.equals("bg2")) {
                    color.setSchemeIndex(2);
                } else if (paletteIndex.equals("tx2")) {
                    color.setSchemeIndex(3);
                } else if (paletteIndex.equals("accent1")) {
                    color.setSchemeIndex(4);
                } else if (paletteIndex.equals("accent2")) {
                    color.setSchemeIndex(5);
                } else if (paletteIndex.equals("hlink")) {
                    color.setSchemeIndex(6);
                } else if (paletteIndex.equals("folHlink")) {
                    color.setSchemeIndex(7);
                }
            } else {
                color = pictureThemeImpl.getSchemeColor(((SchemeColor) paint).getValue());
            }
        } else {
            color = new DrawingColor(toColor(paint));
        }
        return color;
    }

    /**
     * Replaces the six theme font references (+mj-/+mn- with -lt, -ea or -cs) with the theme's
     * actual font names. Any other typeface is used as given. For East Asian and complex-script
     * references, an empty theme name falls back to the Latin font of the same major or minor set.
     * The name is then looked up in fontNameTable and appended when missing. Repeated calls with
     * one name therefore return one index, and the table grows by at most one entry per call.
     */
    private static int resolveFontIndex(FontNameTable fontNameTable, String typeface, ThemeResolver pictureThemeImpl) {
        if (typeface.equals("+mj-lt")) {
            typeface = (pictureThemeImpl.getFontName(ThemeFontType.MAJOR_LATIN, null));
        } else if (typeface.equals("+mj-ea")) {
            typeface = (pictureThemeImpl.getFontName(ThemeFontType.MAJOR_EAST_ASIAN, null));
            if (typeface.equals("")) {
                typeface = (pictureThemeImpl.getFontName(ThemeFontType.MAJOR_LATIN, null));
            }
        } else if (typeface.equals("+mj-cs")) {
            typeface = (pictureThemeImpl.getFontName(ThemeFontType.MAJOR_COMPLEX_SCRIPT, null));
            if (typeface.equals("")) {
                typeface = (pictureThemeImpl.getFontName(ThemeFontType.MAJOR_LATIN, null));
            }
        } else if (typeface.equals("+mn-lt")) {
            typeface = (pictureThemeImpl.getFontName(ThemeFontType.MINOR_LATIN, null));
        } else if (typeface.equals("+mn-ea")) {
            typeface = (pictureThemeImpl.getFontName(ThemeFontType.MINOR_EAST_ASIAN, null));
            if (typeface.equals("")) {
                typeface = (pictureThemeImpl.getFontName(ThemeFontType.MINOR_LATIN, null));
            }
        } else if (typeface.equals("+mn-cs")) {
            typeface = (pictureThemeImpl.getFontName(ThemeFontType.MINOR_COMPLEX_SCRIPT, null));
            if (typeface.equals("")) {
                typeface = (pictureThemeImpl.getFontName(ThemeFontType.MINOR_LATIN, null));
            }
        }
        int cbFnt = fontNameTable.getFontIndex(typeface);
        // A lookup result of -1 means the name is not in the table yet; addFontName supplies the
        // index of the new entry.
        if (cbFnt == -1) {
            cbFnt = fontNameTable.addFontName(typeface);
        }
        return cbFnt;
    }

    /**
     * Applies paragraph properties and returns a style index. The result is -1 unless a numbered
     * or picture bullet is met while isNewLevelOfParagraph is false; then it is the shared style
     * index from getOrAddStyleIndex. isRun picks where margins, indents and tabs go: onto
     * attributeWriter when true, otherwise into the DocumentModel per level. A null pPr returns -1
     * with nothing written.
     */
    public static int applyParagraphProperties(DocumentModel documentModel, MutableAttributeSet attributeWriter,
            TextParagraphProperties pPr, ThemeResolver pictureThemeImpl, FontNameTable fontNameTable,
            PartContext zipHandler, boolean isNewLevelOfParagraph, boolean isRun) {

        int pStyleIndex = -1;

        if (pPr == null) {
            return pStyleIndex;
        }

        int placeholder = documentModel.getPlaceholderType();
        // Placeholder kinds 0, 5 and 6 use alignment 1, the index getAlignmentIndex gives for
        // centered, when a new level starts with no alignment. All other kinds use 0.
        boolean bodyText = placeholder == 6 ||
                placeholder == 5 ||
                placeholder == 0;

        // All three spacings go through getSpacingValue, so percentages are positive and point
        // spacing is negative. On a new level, missing values reset to 100 for line spacing and 0
        // above and below.
        if (pPr.getLineSpacing() != null) {
            TextAttributes
                    .setLineSpacing(attributeWriter, getSpacingValue(pPr.getLineSpacing().getValue()));
        } else if (isNewLevelOfParagraph) {
            TextAttributes.setLineSpacing(attributeWriter, 100);
        }
        if (pPr.getSpaceBefore() != null) {
            TextAttributes.setSpaceAbove(attributeWriter, getSpacingValue(pPr.getSpaceBefore().getValue()));
        } else if (isNewLevelOfParagraph) {
            TextAttributes.setSpaceAbove(attributeWriter, 0);
        }
        if (pPr.getSpaceAfter() != null) {
            TextAttributes.setSpaceBelow(attributeWriter, getSpacingValue(pPr.getSpaceAfter().getValue()));
        } else if (isNewLevelOfParagraph) {
            TextAttributes.setSpaceBelow(attributeWriter, 0);
        }

        // the attribute gets the level capped at 4, the document model below uses the raw level
        int level = 0;
        int clampedLevel = level;
        if (pPr.getLevel() != null) {
            level = pPr.getLevel().getValue();
            // Example: level 7 stores 4 in the attribute. The raw 7 fails the 0..4 check further
            // down, so no per-level margins are written to the document model.
            clampedLevel = level > 4 ? 4 : level;
        }
        TextAttributes.setLevel(attributeWriter, clampedLevel);

        if (pPr.getAlignment() != null) {
            TextAttributes.setAlignment(attributeWriter, getAlignmentIndex(pPr.getAlignment()));
        } else if (isNewLevelOfParagraph) {
            TextAttributes.setAlignment(attributeWriter, bodyText ? 1 : 0);
        }

        // A follow-text marker switches the bullet color off. An explicit color switches it on and
        // stores the resolved packed value.
        if (pPr.getBulletColor() != null) {
            Object paint = pPr.getBulletColor().getValue();

            if (paint instanceof BulletColorFollowText) {
                TextAttributes.setBulletColorOn(attributeWriter, false);
            } else if (paint instanceof BulletColor) {
                TextAttributes.setBulletColorOn(attributeWriter, true);
                TextAttributes.setBulletColorIndex(attributeWriter,
                        getColorRgb(((BulletColor) paint).getColor(), pictureThemeImpl));
            }
        } else if (isNewLevelOfParagraph) {
            TextAttributes.setBulletColorOn(attributeWriter, false);
        }

        if (pPr.getBulletSize() != null) {
            Object bullet = pPr.getBulletSize().getValue();

            // The percent value is divided by 1000; for example, 75000 gives a bullet size of 75.
            // On a new level with no size, only the size is reset to 100; the size-on flag is left
            // as it is.
            if (bullet instanceof BulletSizeFollowText) {
                TextAttributes.setBulletSizeOn(attributeWriter, false);
            } else if (bullet instanceof BulletSizePercent) {
                TextAttributes.setBulletSizeOn(attributeWriter, true);
                TextAttributes.setBulletSize(attributeWriter, ((BulletSizePercent) bullet).getSize().getValue()
                        .getValue() / 1000);
            } else if (bullet instanceof BulletSizePoints) {

            }
        } else if (isNewLevelOfParagraph) {
            TextAttributes.setBulletSize(attributeWriter, 100);
        }

        // A bullet font resolves like run fonts and may add to fontNameTable. Unlike the other
        // bullet settings, a missing bullet font is never reset on a new level.
        if (pPr.getBulletFont() != null) {
            Object bullet = pPr.getBulletFont().getValue();

            if (bullet instanceof BulletFontFollowText) {
                TextAttributes.setBulletFontOn(attributeWriter, false);
            } else if (bullet instanceof BulletFont) {
                TextAttributes.setBulletFontOn(attributeWriter, true);
                int cbFnt = resolveFontIndex(fontNameTable, ((BulletFont) bullet).getFont().getTypeface(),
                        pictureThemeImpl);
                TextAttributes.setBulletFontIndex(attributeWriter, cbFnt);
            }
        }

        if (pPr.getBullet() != null) {
            Object bullet = pPr.getBullet().getValue();

            // Only a NoBullet switches bullets off. Each of the other three kinds switches them
            // on.
            if (bullet instanceof NoBullet) {
                TextAttributes.setBulletOn(attributeWriter, false);
            } else if (bullet instanceof AutoNumberBullet) {
                TextAttributes.setBulletOn(attributeWriter, true);
                AutoNumberBullet autoNumber = (AutoNumberBullet) bullet;
                int numType = getAutoNumberType((AutoNumberBullet) bullet);
                // Numbering starts at 1 unless the bullet gives an explicit start value.
                int stListStart = 1;
                if (autoNumber.getStartAt() != null) {
                    stListStart = autoNumber.getStartAt().getValue();
                }
                // On a new level, the numbering settings go straight onto attributeWriter.
                // Otherwise they go into a separate attribute set that holds only the numbering,
                // and that set is shared through the document's style table. Equal numbering
                // settings then reuse one style index, and attributeWriter gets only bullet-on.
                if (isNewLevelOfParagraph) {
                    TextAttributes.setBulletNumberedOn(attributeWriter, true);

                    TextAttributes.setBulletNumberKind(attributeWriter, numType);
                    TextAttributes.setBulletNumberStart(attributeWriter, stListStart);
                } else {

                    SimpleAttributeSet store = new SimpleAttributeSet();
                    TextAttributes.setBulletNumberedOn(store, true);

                    TextAttributes.setBulletNumberKind(store, numType);
                    TextAttributes.setBulletNumberStart(store, stListStart);
                    pStyleIndex = getOrAddStyleIndex(documentModel, store);
                }
            } else if (bullet instanceof BulletCharacter) {
                // Only the first character of the bullet text is kept. Numbering and picture are
                // switched off so that the character bullet replaces whichever kind was active.
                TextAttributes.setBulletChar(attributeWriter, ((BulletCharacter) bullet).getCharacter().charAt(0));
                TextAttributes.setBulletOn(attributeWriter, true);
                TextAttributes.setBulletNumberedOn(attributeWriter, false);
                TextAttributes.setBulletImageOn(attributeWriter, false);

            } else if (bullet instanceof PictureBullet) {
                TextAttributes.setBulletOn(attributeWriter, true);
                // The image index stays 0 when the relationship is missing, is not an image, has
                // no stream, or any Throwable is raised while reading. The bullet is still
                // switched on and receives index 0.
                int cbPicBullet = 0;

                String outerId = ((PictureBullet) bullet).getBlip().getEmbed()
                        .getValue();
                CT_Relationships relations = zipHandler.getCurrentRelationships();
                CT_Relationship rela = relations.getByID(outerId);
                try {
                    // The embed id is looked up in the current part's relationships, and only a
                    // relationship of the image type is read.
                    if (rela != null && rela.getType().equals(PackageConstants.imageUri)) {
                        InputStream is = zipHandler.getPackageReader().getPartStream(relations, outerId,
                                PackageConstants.imageUri, null);
                        if (is != null) {

                            DataInputStream dis = new DataInputStream(is);
                            // The whole bullet image is read to the end of the stream into one
                            // array. The image cache entry is then keyed by a freshly
                            // reserved index.
                            byte[] temp = dis.readAllBytes();


                            HashImageCache cache = zipHandler.getDocument().getImageStore();
                            // The cache index is reserved before the bytes are stored, and the
                            // image type is detected from the bytes themselves.
                            cbPicBullet = cache.nextIndex();
                            cache.putImage(cbPicBullet, ImageTypeDetector.detect(temp), temp);

                            is.close();
                            dis.close();
                        }
                    }
                } catch (Throwable e) {
                    ShowLog.error(e);
                }
                // As with numbering, a picture bullet goes directly onto attributeWriter on a new
                // level and is otherwise shared through the style table.
                if (isNewLevelOfParagraph) {
                    TextAttributes.setBulletImageOn(attributeWriter, true);
                    TextAttributes.setBulletImageIndex(attributeWriter, cbPicBullet);
                } else {
                    SimpleAttributeSet store = new SimpleAttributeSet();
                    TextAttributes.setBulletImageOn(store, true);
                    TextAttributes.setBulletImageIndex(store, cbPicBullet);
                    pStyleIndex = getOrAddStyleIndex(documentModel, store);
                }
            }

        }

        if (pPr.getEastAsianLineBreak() != null) {
            TextAttributes.setAllowKoreanWordBreak(attributeWriter, pPr.getEastAsianLineBreak());
        } else if (isNewLevelOfParagraph) {
            // On a new level, the word-break attribute defaults to true when the paragraph does
            // not set it.
            TextAttributes.setAllowKoreanWordBreak(attributeWriter, true);
        }

        // Run path. Lengths are converted with UnitConverter. The first-line indent stored is
        // margin plus indent, an absolute position rather than an offset: a margin of 20 and an
        // indent of -10 store 10. When the margin is absent but the indent is present, the margin
        // counts as 0. For placeholder kind 4, missing values are written as zeros.
        if (isRun) {
            int marL = 0;
            int indent = 0;
            if (pPr.getMarginLeft() != null) {
                marL = UnitConverter.convertInt(pPr.getMarginLeft().getValue()
                        .getValue(), 3, 2);
                TextAttributes.setLeftIndent(attributeWriter, marL);
            } else if (placeholder == 4) {
                TextAttributes.setLeftIndent(attributeWriter, marL);
            }

            if (pPr.getIndent() != null) {
                indent = UnitConverter.convertInt(pPr.getIndent().getValue()
                        .getValue(), 3, 2);
                TextAttributes.setFirstLineIndent(attributeWriter, marL + indent);
            } else if (placeholder == 4) {
                TextAttributes.setFirstLineIndent(attributeWriter, marL + indent);
            }


            if (pPr.getDefaultTabSize() != null) {
                int deflTabSz = UnitConverter.convertInt(pPr.getDefaultTabSize().getValue().intValue(),
                        3, 2);
                TextAttributes.setDefaultTabStop(attributeWriter, deflTabSz);
            }

            // Each tab stop keeps its converted position and its mapped alignment, with no leader.
            // The new TabSet replaces the old one entirely, and an empty list gives an empty set.
            if (pPr.getTabStopList() != null) {
                Iterator i = pPr.getTabStopList().getTabStops();
                ArrayList tabList = new ArrayList();
                while (i.hasNext()) {
                    TextTabStop t = (TextTabStop) i.next();
                    float pos = UnitConverter.convertFloat(t.getPosition().getValue(), 3,
                            2);
                    int alignment = getTabAlignIndex(t.getAlignment());
                    TabStop tab = new TabStop(pos, alignment, TabStop.LEAD_NONE);
                    tabList.add(tab);
                }
                TabStop[] tabArr = new TabStop[tabList.size()];
                TextAttributes.setTabSet(attributeWriter, new TabSet((TabStop[]) tabList.toArray(tabArr)));
            }


        } else if (level >= 0 && level < 5) {
            int marL = 0;
            int indent = 0;
            if (pPr.getMarginLeft() != null) {
                marL = UnitConverter.convertInt(pPr.getMarginLeft().getValue()
                        .getValue(), 3, 2);
                documentModel.setLevelLeftMargin(level, marL);
            }

            if (pPr.getIndent() != null) {
                indent = UnitConverter.convertInt(pPr.getIndent().getValue()
                        .getValue(), 3, 2);
                documentModel.setLevelIndent(level, marL + indent);
            }

            if (level == 0) {

                if (pPr.getDefaultTabSize() != null) {
                    int deflTabSz = UnitConverter.convertInt(pPr.getDefaultTabSize().getValue().intValue(),
                            3, 2);
                    documentModel.setDefaultTabSize(deflTabSz);
                }

                if (pPr.getTabStopList() != null) {
                    Iterator i = pPr.getTabStopList().getTabStops();
                    ArrayList tabList = new ArrayList();
                    while (i.hasNext()) {
                        TextTabStop t = (TextTabStop) i.next();
                        float pos = UnitConverter.convertFloat(t.getPosition().getValue(), 3,
                                2);

                        int alignment = getTabAlignIndex(t.getAlignment());

                        TabStop tab = new TabStop(pos, alignment, TabStop.LEAD_NONE);

                        tabList.add(tab);
                    }

                    TabStop[] tabArr = new TabStop[tabList.size()];
                    documentModel.setTabStops(new TabSet((TabStop[]) tabList.toArray(tabArr)));
                }

            }
        }
        return pStyleIndex;
    }

    /**
     * Maps seven autonumber schemes to the integer codes used by TextAttributes. A null scheme or
     * any other scheme gives 0, which autoNumberName does not map back; it returns its
     * "arabicPeriod" default.
     */
    private static int getAutoNumberType(AutoNumberBullet paint) {
        int numType = 0;
        TextAutonumberScheme type = paint.getScheme();
        if (type != null) {
            if (type.equals(TextAutonumberScheme.arabicPeriod)) {
                numType = 196609;
            } else if (type.equals(TextAutonumberScheme.circleNumDbPlain)) {
                numType = 1179649;
            } else if (type.equals(TextAutonumberScheme.romanUcPeriod)) {
                numType = 458753;
            } else if (type.equals(TextAutonumberScheme.alphaUcPeriod)) {
                numType = 65537;
            } else if (type.equals(TextAutonumberScheme.arabicParenR)) {
                numType = 131073;
            } else if (type.equals(TextAutonumberScheme.alphaLcPeriod)) {
                numType = 1;
            } else if (type.equals(TextAutonumberScheme.ea1JpnKorPeriod)) {
                numType = 1769473;
            }
        }
        return numType;
    }

    /**
     * Inverse of getAutoNumberType for its seven codes. Any other code, 0 included, gives
     * "arabicPeriod".
     */
    public static String autoNumberName(int numType) {
        String val = "arabicPeriod";
        switch (numType) {
        case 196609:
            val = "arabicPeriod";
            break;
        case 1179649:
            val = "circleNumDbPlain";
            break;
        case 458753:
            val = "romanUcPeriod";
            break;
        case 65537:
            val = "alphaUcPeriod";
            break;
        case 131073:
            val = "arabicParenR";
            break;
        case 1:
            val = "alphaLcPeriod";
            break;
        case 1769473:
            val = "ea1JpnKorPeriod";
            break;
        }
        return val;
    }

    /**
     * Scans the document's style table for an attribute set equal to values and returns its key as
     * an int, so every key must be a numeric string. When none matches, values is stored under the
     * last style index plus one. Hashtable enumeration order is unspecified, so if several equal
     * styles exist, any one of them may be returned.
     */
    private static int getOrAddStyleIndex(DocumentModel document, AttributeSet values) {
        Hashtable styles = document.getStyles();
        Integer foundIndex = null;

        Enumeration keys = styles.keys();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            AttributeSet style = (AttributeSet) styles.get(key);
            if (style.equals(values)) {
                foundIndex = new Integer(key);
                break;
            }
        }

        if (foundIndex == null) {
            foundIndex = document.getLastStyleIndex() + 1;
            document.putStyle(foundIndex, values);
        }
        return foundIndex.intValue();
    }

    /**
     * Percent spacing is divided by 1000; for example, 150000 gives 150. Point spacing is rounded
     * from hundredths to whole points, multiplied by 8 and negated; for example, 1200 gives 12 and
     * then -96. Any other object gives 0.
     */
    public static int getSpacingValue(Object spcValue) {
        int val = 0;
        if (spcValue instanceof SpacingPercent) {
            val = ((SpacingPercent) spcValue).getPercent().getValue().getValue().intValue() / 1000;
        } else if (spcValue instanceof SpacingPoints) {
            // point spacing is stored as a negative value
            val = -Math.round(((SpacingPoints) spcValue).getPoints().getValue().intValue() / 100f) * 8;
        }
        return val;
    }

    /**
     * Five indices cover seven alignment types: justLow shares 3 with just, and thaiDist shares 4
     * with dist. Null or an unlisted type gives 0, the same as left.
     */
    public static int getAlignmentIndex(TextAlignType alignment) {
        int index = 0;

        if (alignment == null) {
            return index;
        }

        if (alignment.equals(TextAlignType.ctr)) {
            index = 1;
        } else if (alignment.equals(TextAlignType.dist)) {
            index = 4;
        } else if (alignment.equals(TextAlignType.just)) {
            index = 3;
        } else if (alignment.equals(TextAlignType.justLow)) {
            index = 3;
        } else if (alignment.equals(TextAlignType.l)) {
            index = 0;
        } else if (alignment.equals(TextAlignType.r)) {
            index = 2;
        } else if (alignment.equals(TextAlignType.thaiDist)) {
            index = 4;
        }
        return index;
    }

    /**
     * Inverse of getAlignmentIndex. Because types share indices, 3 always comes back as "just" and
     * 4 as "dist". Any index outside 0 to 4 gives "l".
     */
    public static String getAlignmentName(int alignIndex) {
        String name = "l";
        switch (alignIndex) {
        case 1:
            name = "ctr";
            break;
        case 2:
            name = "r";
            break;
        case 3:
            name = "just";
            break;
        case 4:
            name = "dist";
            break;
        case 0:
            name = "l";
            break;
        }
        return name;
    }

    /**
     * Maps centered, right and decimal tab alignment to 1, 2 and 3. Left, null and any other type
     * give 0. The result is passed as the TabStop alignment argument.
     */
    public static int getTabAlignIndex(TextTabAlignType alignment) {
        int index = 0;

        if (alignment == null) {
            return index;
        }

        if (alignment.equals(TextTabAlignType.ctr)) {
            index = 1;
        } else if (alignment.equals(TextTabAlignType.l)) {
            index = 0;
        } else if (alignment.equals(TextTabAlignType.r)) {
            index = 2;
        } else if (alignment.equals(TextTabAlignType.dec)) {
            index = 3;
        }
        return index;
    }

    /**
     * Inverse of getTabAlignIndex. Any index outside 0 to 3 gives "l".
     */
    public static String getTabAlignName(int alignIndex) {
        String name = "l";
        switch (alignIndex) {
        case 1:
            name = "ctr";
            break;
        case 2:
            name = "r";
            break;
        case 3:
            name = "dec";
            break;
        case 0:
            name = "l";
            break;
        }
        return name;
    }

    /**
     * Only the exact strings "1" and "true" give true; any other non-null value, such as "TRUE" or
     * "0", gives false. A null value returns defaultValue unboxed, so defaultValue must be
     * non-null whenever value may be null.
     */
    public static Boolean parseBooleanOrDefault(final String value, Boolean defaultValue) {
        if (value != null) {
            return ("1".equals(value) || "true".equals(value));
        }
        return defaultValue.booleanValue();
    }
}
