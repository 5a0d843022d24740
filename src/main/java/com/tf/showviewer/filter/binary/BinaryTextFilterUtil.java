package com.tf.showviewer.filter.binary;

import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordDataReader;
import com.tf.drawing.filter.FilterUtil;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.NotesSlot;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShapeSlot;
import com.tf.showviewer.filter.binary.record.CharArrayRecord;
import com.tf.showviewer.filter.binary.record.EmbeddedPictureRecord;
import com.tf.showviewer.filter.binary.record.ExtendedCountedRecord;
import com.tf.showviewer.filter.binary.record.PairRecord2;
import com.tf.showviewer.filter.binary.record.SizedRecordA;
import com.tf.showviewer.filter.binary.record.SizedRecordB;
import com.tf.showviewer.filter.binary.record.SizedRecordC;
import com.tf.showviewer.filter.binary.record.SizedRecordD;
import com.tf.showviewer.filter.binary.record.TypedRecord;
import com.tf.showviewer.filter.binary.record.UnicodeStringRecord;
import com.tf.showviewer.filter.binary.record.ValueRecord;
import com.tf.showviewer.filter.util.DocumentFilter;
import com.tf.showviewer.filter.util.FilterRecordFactory;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.MutableAttributeSet;
import com.tf.showviewer.text.DocumentModel;
import javax.swing.text.Element;
import javax.swing.text.Style;
import javax.swing.text.TabStop;
import javax.swing.text.TabSet;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.util.UnitConverter;

import java.lang.reflect.Array;

public class BinaryTextFilterUtil implements DocumentFilter {
    public static int getTextRecordValue(ContainerRecord record) {
        if (record == null)
            return -1;

        PairRecord2 paired = (PairRecord2)record.findChild(3999);
        if (paired != null) {
            return paired.index;
        }
        return -1;
    }
    
    public static String getTextString(ContainerRecord record) {
        String result = null;
        CharArrayRecord charArray = (CharArrayRecord)record.findChild(4008);
        if (charArray != null) {
            int type = getTextRecordValue(record);
            if (type == 0 || type == 6) {
                for (int i = 0; i < Array.getLength(charArray.chars); i++) {
                    if (charArray.chars[i] == '\n') {
                        charArray.chars[i] = '\u000B';
                    }
                }
            }

            result = new String(charArray.chars);
        }

        UnicodeStringRecord unicode = (UnicodeStringRecord)record.findChild(4000);
        if (unicode != null) {
            int type = getTextRecordValue(record);
            if (type == 0 || type == 6) {
                for (int i = 0; i < Array.getLength(unicode.chars); i++) {
                    if (unicode.chars[i] == '\n') {
                        unicode.chars[i] = '\u000B';
                    }
                }
            }

            result = new String(unicode.chars);
        }

        return result;
    }
    
    public static boolean hasTextRecord(ContainerRecord record) {
        CharArrayRecord charArray = (CharArrayRecord)record.findChild(4008);
        UnicodeStringRecord unicode = (UnicodeStringRecord)record.findChild(4000);
        if (unicode == null && charArray == null)
            return false;

        return true;
    }
    
    public static int[] getSpanIndexArray(ContainerRecord record) {
        AtomRecord rec = (AtomRecord)record.findChild(4001);
        if (rec != null) {
            return rec.getData();
        }
        return null;
    }
    
    public static int[] getSpanLengthArray(ContainerRecord record) {
        AtomRecord rec = (AtomRecord)record.findChild(4006);
        if (rec != null) {
            return rec.getData();
        }
        return null;
    }
    
    public static int getFlagValue(ContainerRecord record) {
        ValueRecord rec = (ValueRecord)record.findChild(3998);
        if (rec != null) {
            return rec.value;
        }
        return -1;
    }
    
    public static SizedRecordB getSizedRecordB(ContainerRecord record) {
        return (SizedRecordB)record.findChild(4088);
    }
    
    public static SizedRecordC getSizedRecordC(ContainerRecord record) {
        return (SizedRecordC)record.findChild(4089);
    }
    
    public static SizedRecordA getSizedRecordA(ContainerRecord record) {
        return (SizedRecordA)record.findChild(4090);
    }
    
    public static SizedRecordD getSizedRecordD(ContainerRecord record) {
        return (SizedRecordD)record.findChild(4056);
    }

    public static ExtendedCountedRecord getExtendedCountedRecord(ContainerRecord record) {
        return (ExtendedCountedRecord)record.findChild(4087);
    }
    
    public static void applyCharacterAttributes(int type, String s, int[] positions, DocumentModel document, Presentation m) {
        try {
            if (positions == null) {
                return;
            }

            int len = 0;
            int count = 0;
            int cursor = 0;

            if (s == null) {
                len = 1;
            } else {
                len = s.length();
                document.insertString(0, s, null);
            }
            
            while (count < len) {
                SimpleAttributeSet attrs = new SimpleAttributeSet();
                int recPos = RecordDataReader.readInt(positions, cursor);
                count += recPos;

                cursor += 4;
                
                // Level depth
                int depth = RecordDataReader.readShort(positions, cursor);
                
                ShapeSlot master = (ShapeSlot) m.getMasters().get(m.getMasters().size() - 1);
                if (master.isNotes()) {
                    master = m.getMasterOf((NotesSlot) master);
                }
                Style style = null;
                
                if (type == 4) {
                    style = m.getDefaultTextStyle().getStyle(type, depth);
                } else {
                    style = master.getStyle(type, depth);
                }
                
                TextAttributes.setLevel(attrs, depth);
                
                cursor += 2;
                
                document.setParagraphAttributes(count - recPos, recPos, attrs, true);
                
                Element el = document.getDefaultRootElement();
                int elementCount = el.getElementCount();
                int startPos = count - recPos;
                
                for (int i = 0; i < elementCount; i++) {
                    Element elem = el.getElement(i);
                    if (startPos <= elem.getStartOffset()) {
                        if (elem.getStartOffset() >= startPos + recPos) {
                            break;
                        }
                        document.setLogicalStyle(elem.getStartOffset(), style);
                    }
                }
            }

            SimpleAttributeSet attrs = new SimpleAttributeSet();
            TextAttributes.setDocument(attrs, document);
            document.setParagraphAttributes(0, document.getLength(), attrs, false);
        } catch (Exception e) {
            ShowLog.warn(e);
        }
    }
    
    public static void applyParagraphAttributes(String s, int[] positions, DocumentModel document) {
        try {
            int len = 0;
            int count = 0;
            int cursor = 0;
            if (s == null) {
                len = 1;
            } else {
                len = s.length() + 1;
            }
            
            while (count < len) {
                SimpleAttributeSet attrs = new SimpleAttributeSet();
                TextAttributes.setDocument(attrs, document);
                
                int recPos = RecordDataReader.readInt(positions, cursor);
                count += recPos;
                
                cursor += 4; // pos(4)
                
                // Level depth
                TextAttributes.setLevel(attrs, positions[cursor]);
                
                int flag = RecordDataReader.readInt(positions, cursor + 2);
                cursor += 6;
                
                // Bullet on/off flags
                if ((flag & 0x0f) != 0) {
                    int fontFlag = RecordDataReader.readShort(positions, cursor);
                    applyFontStyle(attrs, flag, fontFlag);
                    cursor += 2;
                }
                
                // Bullet char
                if ((flag & 0x80) == 0x80) {
                    int bulletChar = RecordDataReader.readShort(positions, cursor);
                    TextAttributes.setBulletChar(attrs, bulletChar);
                    cursor += 2;
                }

                // Bullet Font
                if ((flag & 0x10) == 0x10) {
                    int fontIndex = RecordDataReader.readShort(positions, cursor);
                    TextAttributes.setBulletFontIndex(attrs, fontIndex);
                    cursor += 2;
                }
                
                // Bullet size
                if ((flag & 0x40) == 0x40) {
                    int size = RecordDataReader.readShort(positions, cursor);
                    TextAttributes.setBulletSize(attrs, size);
                    cursor += 2;
                }
                
                // Bullet color
                if ((flag & 0x20) == 0x20) {
                    TextAttributes.setBulletColorIndex(attrs, FilterRecordFactory.compressId(RecordDataReader.readUInt(positions, cursor)));
                    cursor += 4;
                }

                // Alignment
                if ((flag & 0x0800) == 0x0800) {
                    TextAttributes.setAlignment(attrs, RecordDataReader.readShort(positions, cursor));
                    cursor += 2;
                }

                // Line spacing
                if ((flag & 0x1000) == 0x1000) {
                    TextAttributes.setLineSpacing(attrs, RecordDataReader.readShort(positions, cursor));
                    cursor += 2;
                }

                // Space above
                if ((flag & 0x2000) == 0x2000) {
                    TextAttributes.setSpaceAbove(attrs, RecordDataReader.readShort(positions, cursor));
                    cursor += 2;
                }

                // Space below
                if ((flag & 0x4000) == 0x4000) {
                    TextAttributes.setSpaceBelow(attrs, RecordDataReader.readShort(positions, cursor));
                    cursor += 2;
                }

                // Left margin and indent
                if ((flag & 0x0100) == 0x0100) {
                    cursor += 2;
                }
                if ((flag & 0x0400) == 0x0400) {
                    cursor += 2;
                }

                // Skipped field
                if ((flag & 0x8000) == 0x8000) {
                    cursor += 2;
                }

                // Skipped field: tab stops, a count and 4 bytes each
                if ((flag & 0x100000) == 0x100000) {
                    cursor += 2 + 4 * RecordDataReader.readShort(positions, cursor);
                }

                // Font alignment
                if ((flag & 0x10000) == 0x10000) {
                    TextAttributes.setFontAlignment(attrs, RecordDataReader.readShort(positions, cursor));
                    cursor += 2;
                }

                // Line break rules
                if ((flag & 0x20000) == 0x20000 || (flag & 0x40000) == 0x40000 || (flag & 0x80000) == 0x80000 ) {
                    int data = RecordDataReader.readShort(positions, cursor);
                    
                    if ((data&1) == 1) {
                        TextAttributes.setLineBreak(attrs, true);
                    } else {
                        TextAttributes.setLineBreak(attrs, false);
                    }                    
                    
                    if ((data&2) == 2) {
                        TextAttributes.setAllowKoreanWordBreak(attrs, false);
                    } else {
                        TextAttributes.setAllowKoreanWordBreak(attrs, true);
                    }
                    
                    if ((data&4) == 4) {
                        TextAttributes.setHangingPunctuation(attrs, true);
                    } else {
                        TextAttributes.setHangingPunctuation(attrs, false);
                    }
                    
                    cursor += 2;
                }

                // Skipped field
                if ((flag & 0x200000) == 0x200000) {
                    cursor += 2;
                }

                if (s == null) {
                    document.setDefaultAttributes(attrs);
                } else {
                    document.setParagraphAttributes(count - recPos, recPos, attrs, true);
                }
            }
        } catch (Exception e) {
            ShowLog.warn("Text Error", s);
            ShowLog.warn(e);
        }
    }
    
    /** Applies the bullet on/off flags whose bits are set in the mask. */
    public static void applyFontStyle(MutableAttributeSet attrs, int flag, int fontFlag) {
        // Bullet on
        if (hasFlag(flag, 0x00000001)) {
            TextAttributes.setBulletOn(attrs, hasFlag(fontFlag, 0x00000001));
        }
        
        // Bullet font on
        if (hasFlag(flag, 0x00000002)) {
            TextAttributes.setBulletFontOn(attrs, hasFlag(fontFlag, 0x00000002));
        }
        
        // Bullet color on
        if (hasFlag(flag, 0x00000004)) {
            TextAttributes.setBulletColorOn(attrs, hasFlag(fontFlag, 0x00000004));
        }
        
        // Bullet size on
        if (hasFlag(flag, 0x00000008)) {
            TextAttributes.setBulletSizeOn(attrs, hasFlag(fontFlag, 0x00000008));
        }
    }

    /** Applies the bold, italic, underline, shadow and emboss flags whose bits are set in the mask. */
    public static void applyFontEffects(MutableAttributeSet attrs, int flag, int fontFlag) {
        // Bold effect
        if (hasFlag(flag, 0x00000001)) {
            TextAttributes.setBold(attrs, hasFlag(fontFlag, 0x00000001));
        }
        
        // Italic effect
        if (hasFlag(flag, 0x00000002)) {
            TextAttributes.setItalic(attrs, hasFlag(fontFlag, 0x00000002));
        }
        
        // underline effect
        if (hasFlag(flag, 0x00000004)) {
            TextAttributes.setUnderline(attrs, hasFlag(fontFlag, 0x00000004));
        }

        // shadow effect
        if (hasFlag(flag, 0x00000010)) {
            TextAttributes.setShadow(attrs, hasFlag(fontFlag, 0x00000010));
        }
        
        // emboss effect
        if (hasFlag(flag, 0x00000200)) {
            TextAttributes.setEmboss(attrs, hasFlag(fontFlag, 0x00000200));
        }
    }
    
    /** Skips the paragraph runs, then applies the character runs that follow them. */
    public static void applyRunAttributes(String s, int[] positions, DocumentModel document, boolean resetExBullet) {
        try {
            if (positions == null) {
                return;
            }

            int len = 0;
            int count = 0;
            int cursor = 0;
            if (s == null) {
                len = 1;
            } else {
                len = s.length() + 1;
            }
            
            while (count < len) {
                count += RecordDataReader.readInt(positions, cursor);
                
                cursor += 4; // count(4)
                
                int flag = RecordDataReader.readInt(positions, cursor + 2);
                cursor += 6;
                
                // Bullet on/off flags
                if ((flag & 0x0f) != 0) {
                    cursor += 2;
                }
                
                // Bullet char
                if ((flag & 0x80) == 0x80) {
                    cursor += 2;
                }

                // Bullet Font
                if ((flag & 0x10) == 0x10) {
                    cursor += 2;
                }
                
                // Bullet size
                if ((flag & 0x40) == 0x40) {
                    cursor += 2;
                }
                
                // Bullet color
                if ((flag & 0x20) == 0x20) {
                    cursor += 4;
                }

                // Alignment
                if ((flag & 0x0800) == 0x0800) {
                    cursor += 2;
                }

                // Line spacing
                if ((flag & 0x1000) == 0x1000) {
                    cursor += 2;
                }

                // Space above
                if ((flag & 0x2000) == 0x2000) {
                    cursor += 2;
                }

                // Space below
                if ((flag & 0x4000) == 0x4000) {
                    cursor += 2;
                }

                // Left margin and indent
                if ((flag & 0x0100) == 0x0100) {
                    cursor += 2;
                }
                if ((flag & 0x0400) == 0x0400) {
                    cursor += 2;
                }

                // Skipped field
                if ((flag & 0x8000) == 0x8000) {
                    cursor += 2;
                }

                // Skipped field: tab stops, a count and 4 bytes each
                if ((flag & 0x100000) == 0x100000) {
                    cursor += 2 + 4 * RecordDataReader.readShort(positions, cursor);
                }

                // Font alignment
                if ((flag & 0x10000) == 0x10000) {
                    cursor += 2;
                }

                // Line break rules
                if ((flag & 0x20000) == 0x20000 || (flag & 0x40000) == 0x40000 || (flag & 0x80000) == 0x80000 ) {
                    cursor += 2;
                }

                // Skipped field
                if ((flag & 0x200000) == 0x200000) {
                    cursor += 2;
                }
            }
            
            // Apply attributes
            int cursor2 = cursor;
            int count2 = 0;
            int cursor3 = 0;
            int elCount = 0;
            int prevFontSize = -1;
            
            while (count2 < len) {
                SimpleAttributeSet attrs = new SimpleAttributeSet();
                
                int recPos = RecordDataReader.readInt(positions, cursor2);
                count2 += recPos;
                
                cursor2 += 4; // count(4)
                
                int fontFlag = RecordDataReader.readInt(positions, cursor2);
                cursor2 += 4; // flags(4)
                
                if ((fontFlag & 0xffff) != 0) {
                    int extraFontFlag = RecordDataReader.readShort(positions, cursor2);
                    applyFontEffects(attrs, fontFlag, extraFontFlag);
                    
                    if ((fontFlag & 0xfc00) != 0) {
                        int indentLevel = (extraFontFlag & 0xfc00) >> 8;
                        TextAttributes.setExBulletIndex(attrs, indentLevel / 4);
                    } else {
                        if (resetExBullet) {
                            TextAttributes.setExBulletIndex(attrs, 0);
                        }
                    }
                    
                    cursor2 += 2;
                } else 
                    if (resetExBullet) {
                        TextAttributes.setExBulletIndex(attrs, 0);
                    }
        
                // Font indices
                if ((fontFlag & 0x10000) == 0x10000) {
                    TextAttributes.setFontIndexLatin(attrs, RecordDataReader.readShort(positions, cursor2));
                    cursor2 += 2;
                }
                if ((fontFlag & 0x200000) == 0x200000) {
                    TextAttributes.setFontIndexAsia(attrs, RecordDataReader.readShort(positions, cursor2));
                    cursor2 += 2;
                }
                if ((fontFlag & 0x400000) == 0x400000) {
                    TextAttributes.setFontIndexCs(attrs, RecordDataReader.readShort(positions, cursor2));
                    cursor2 += 2;
                }
                if ((fontFlag & 0x800000) == 0x800000) {
                    TextAttributes.setFontIndexSymbol(attrs, RecordDataReader.readShort(positions, cursor2));
                    cursor2 += 2;
                }
                
                // Size
                if ((fontFlag & 0x20000) == 0x20000) {
                    TextAttributes.setFontSize(attrs, RecordDataReader.readShort(positions, cursor2));
                    cursor2 += 2;
                }
                
                // Font color index
                if ((fontFlag & 0x40000) == 0x40000) {
                    TextAttributes.setFontColorIndex(attrs, FilterRecordFactory.compressId(RecordDataReader.readUInt(positions, cursor2)));
                    cursor2 += 4;
                }
                
                // subscript/superscript value
                if ((fontFlag & 0x80000) == 0x80000) {
                    int value = RecordDataReader.readShort(positions, cursor2);
                    TextAttributes.setScriptPercent(attrs, value);
                    cursor2 += 2;
                }
                
                if (s == null) {
                    document.setDefaultAttributes(attrs);
                } else {
                	int startPos = count2 - recPos;
                	// A lone line break takes the font size of the run before it
                	if (recPos==1&& s.length()>startPos && s.charAt(startPos)=='\n' && prevFontSize!=-1&&count2 > 0&& s.charAt(startPos-1)!='\n'){
                		TextAttributes.setFontSize(attrs, prevFontSize);
                	}else if (s.length()== startPos&& prevFontSize!=-1){
                		TextAttributes.setFontSize(attrs, prevFontSize);
                	}
                    document.setCharacterAttributes(startPos, recPos, attrs, true);
                    
                    prevFontSize = attrs.isDefined(TextAttributes.FONT_SIZE)?TextAttributes.getFontSize(attrs):-1;
                    
                    if (!attrs.isDefined(TextAttributes.FONT_INDEX_SYMBOL)) {
                        continue;
                    }
                    
                    // Split the run into symbol and non-symbol character ranges
                    SimpleAttributeSet symbolAttrs = new SimpleAttributeSet();
                    cursor3 = count2 - recPos;
                    elCount = 0;
                    boolean prevSymbol = false;
                    
                    for (int i = count2 - recPos; i < count2; i++) {
                        boolean symbolChar = false;
                        if (s.length() > i) {
                            char c = s.charAt(i);
                            if ((c&0xF000) == 0xF000) {
                                symbolChar = true;
                            }
                        }
                        
                        if (i == 0) {
                            prevSymbol = symbolChar;
                        }
                        
                        if (prevSymbol != symbolChar) {
                            TextAttributes.setSymbol(symbolAttrs, prevSymbol);
                            
                            document.setCharacterAttributes(cursor3, elCount, symbolAttrs, false);
                            
                            cursor3 = i;
                            elCount = 1;
                            prevSymbol = symbolChar;
                        } else {
                            elCount++;
                        }
                    }
                    
                    if (elCount > 0) {
                        TextAttributes.setSymbol(symbolAttrs, prevSymbol);
                        document.setCharacterAttributes(cursor3, elCount, symbolAttrs, false);
                    }
                }
            }
        } catch (Exception e) {
            ShowLog.warn(e);
        }
    }
    
    public static void applyShapeRecords(DocumentModel controller, TypedRecord rec, ContainerRecord record, Presentation m) {
        if (controller == null || rec == null) {
            return;
        }

        try {            
            int[] positions = rec.getData();
            int textSize = (int)rec.getLength();
            int cursor = 0;
            int paraIndex = 0;
            
            while (cursor < textSize) {
                int bulletStartNum = -1;
                int bulletKind = -1;
                int bulletFlag = -1;
    
                SimpleAttributeSet attrs = controller.getParagraphAttributes(paraIndex);
                int flag = RecordDataReader.readInt(positions, cursor);
                cursor += 4;

                // Bullet Image
                if ((flag & 0x00800000) == 0x00800000) {
                    int bulletImageIndex = RecordDataReader.readShort(positions, cursor);
                    TextAttributes.setBulletImageIndex(attrs, bulletImageIndex);
                    if (bulletImageIndex != -1 && record != null) {
                        FilterRecord[] defs = record.getChildren();
                        TextAttributes.setBulletImageOn(attrs, true);
                    
                        EmbeddedPictureRecord pict = (EmbeddedPictureRecord)defs[bulletImageIndex];
                        m.putImage(bulletImageIndex, FilterUtil.toPictureType(pict.left), pict.getPictureBytes());
                    }
                    
                    cursor += 2;
                }
                
                // Number bullet
                if ((flag & 0x01000000) == 0x01000000) {
                    bulletFlag = RecordDataReader.readInt(positions, cursor);
                    if (bulletFlag != -1 && ((bulletFlag&1) == 1 || bulletFlag ==0)) {
                        TextAttributes.setBulletNumberedOn(attrs, true);
                    }
                    
                    bulletKind = RecordDataReader.readShort(positions, cursor + 2);
                    TextAttributes.setBulletNumberKind(attrs, bulletKind);
                    cursor += 4;
                }
    
                // Bullet start ordinary number
                if ((flag & 0x02000000) == 0x02000000) {
                    int start = RecordDataReader.readShort(positions, cursor);
                    TextAttributes.setBulletNumberStart(attrs, RecordDataReader.readShort(positions, cursor));
                    cursor += 2;
                    if ((flag == 0x02000000 || flag == 0x02800000) && start == 1) {
                        TextAttributes.setBulletNumberedOn(attrs, true);
                    }
                }
    
                // Skip the rest of the paragraph entry
                if (cursor < textSize) {
                    int value = RecordDataReader.readInt(positions, cursor);
                    cursor += 4;
                    if ((value & 0x00100000) == 0x00100000) {
                        cursor += 4;
                    } else {
                        if ((RecordDataReader.readInt(positions, cursor) & 0x00000020) == 0x00000020) {
                            cursor += 4;
                        }
                    }
                    cursor += 4;
                }
                
                paraIndex += 1;
            }
        } catch (Exception e) {
            ShowLog.warn(e);
        }
    }

    public static void applyParagraphFormat(DocumentModel controller, int[] positions) {
        int cursor = 0;
        if (positions == null)
            return;

        int flag = RecordDataReader.readInt(positions, cursor);
        cursor += 4;

        int startIndent = -1;
        int indent = -1;
        float OriginalIdentation=-1;
        int[][] tabs = null;

        // count of levels, then the default tab size
        if ((flag & 0x02) == 0x02) {
            cursor += 2;
        }
        if ((flag & 0x01) == 0x01) {
            OriginalIdentation= (float)toStandardUnit(RecordDataReader.readShort(positions, cursor));
            controller.setIndentation(OriginalIdentation);
            cursor += 2;
        }

        if ((flag & 0x04) == 0x04) {
            int tabCount = RecordDataReader.readShort(positions, cursor);
            cursor += 2;

            // Each tab stop occupies 4 entries (position and type)
            int availableTabs = Math.max(0, (positions.length - cursor) / 4);
            tabCount = Math.max(0, Math.min(tabCount, availableTabs));

            int[][] tabInfo = new int[tabCount][2];
            if (tabCount > 0) {
                TabStop[] stops = new TabStop[tabCount];
                for (int index = 0; index < tabCount; index++) {
                    int pt = RecordDataReader.readShort(positions, cursor);
                    cursor += 2;
                    int tabType = RecordDataReader.readShort(positions, cursor);
                    cursor += 2;

                    stops[index] = new TabStop(toStandardUnit(pt), tabType, TabStop.LEAD_NONE);
                }

                controller.setTabStops(new TabSet(stops));
            } else {
                controller.setTabStops(new TabSet(null));
            }
        }
        if ((flag & 0x08) == 0x08) {
            startIndent = toStandardUnit(RecordDataReader.readShort(positions, cursor));
            cursor += 2;
        }

        if ((flag & 0x0100) == 0x0100) {
            indent = toStandardUnit(RecordDataReader.readShort(positions, cursor));
            cursor += 2;
        }
        if (startIndent != -1) {
            controller.setLevelStartIndent(0, startIndent);
            startIndent = -1;
        }
        if (indent != -1) {
            controller.setLevelIndent(0, indent);
            indent = -1;
        }

        if ((flag & 0x10) == 0x10) {
            startIndent = toStandardUnit(RecordDataReader.readShort(positions, cursor));
            cursor += 2;
        }
        if ((flag & 0x0200) == 0x0200) {
            indent = toStandardUnit(RecordDataReader.readShort(positions, cursor));
            cursor += 2;
        }

        if (startIndent != -1) {
            controller.setLevelStartIndent(1, startIndent);
            startIndent = -1;
        }
        if (indent != -1) {
            controller.setLevelIndent(1, indent);
            indent = -1;
        }

        if ((flag & 0x20) == 0x20) {
            startIndent = toStandardUnit(RecordDataReader.readShort(positions, cursor));
            cursor += 2;
        }
        if ((flag & 0x0400) == 0x0400) {
            indent = toStandardUnit(RecordDataReader.readShort(positions, cursor));
            cursor += 2;
        }

        if (startIndent != -1) {
            controller.setLevelStartIndent(2, startIndent);
            startIndent = -1;
        }
        if (indent != -1) {
            controller.setLevelIndent(2, indent);
            indent = -1;
        }
        
        if ((flag & 0x40) == 0x40) {
            startIndent = toStandardUnit(RecordDataReader.readShort(positions, cursor));
            cursor += 2;
        }
        if ((flag & 0x0800) == 0x0800) {
            indent = toStandardUnit(RecordDataReader.readShort(positions, cursor));
            cursor += 2;
        }

        if (startIndent != -1) {
            controller.setLevelStartIndent(3, startIndent);
            startIndent = -1;
        }
        if (indent != -1) {
            controller.setLevelIndent(3, indent);
            indent = -1;
        }
        
        if ((flag & 0x80) == 0x80) {
            startIndent = toStandardUnit(RecordDataReader.readShort(positions, cursor));
            cursor += 2;
        }
        if ((flag & 0x1000) == 0x1000) {
            indent = toStandardUnit(RecordDataReader.readShort(positions, cursor));
            cursor += 2;
        }

        if (startIndent != -1) {
            controller.setLevelStartIndent(4, startIndent);
            startIndent = -1;
        }
        if (indent != -1) {
            controller.setLevelIndent(4, indent);
            indent = -1;
        }
    }

    public static int toStandardUnit(int point) {
        return UnitConverter.longToTwips(point);
    }
    
    public static char[] toEditorChars(String text) {
        char[] buf = text.toCharArray();
        
        for (int i = 0; i < text.length(); i++) {
            if (buf[i] == '\n') {
                buf[i] = '\r';
            } else if (buf[i] == '\u00B0') {
                buf[i] = '\u000B';
            } 
        }
        return buf;
    }
    
    public static char[] fromEditorChars(char[] buf) {
        for (int i = 0; i < Array.getLength(buf); i++) {
            if (buf[i] == '\r') {
                buf[i] = '\n';
            } else if (buf[i] == '\u000B') {
                buf[i] = '\u00B0';
            }
        }
        return buf;
    }
    
    public static boolean hasFlag(int value, int flag) {
        if ((value & flag) == flag) {
            return true;
        }
        return false;
    }

    public static int getFontFlags(AttributeSet attrs) {
        int flag = 0;
        
        if (attrs.isDefined(TextAttributes.BULLET_ON)) {
            flag |= 0x00000001;
        }
        if (attrs.isDefined(TextAttributes.BULLET_FONT_ON)) {
            flag |= 0x00000002;
        }
        if (attrs.isDefined(TextAttributes.BULLET_SIZE_ON)) {
            flag |= 0x00000008;
        }
        if (attrs.isDefined(TextAttributes.BULLET_COLOR_ON)) {
            flag |= 0x00000004;
        }
        
        // Bullet char
        if (attrs.isDefined(TextAttributes.BULLET_CHAR)) {
            flag |= 0x0080;
        }

        // Bullet Font
        if (attrs.isDefined(TextAttributes.BULLET_FONT_INDEX)) {
            flag |= 0x0010;
        }
        
        // Bullet size
        if (attrs.isDefined(TextAttributes.BULLET_SIZE)) {
            flag |= 0x0040;
        }
        
        // Bullet color
        if (attrs.isDefined(TextAttributes.BULLET_COLOR_INDEX)) {
            flag |= 0x0020;
        }

        // Alignment
        if (attrs.isDefined(TextAttributes.ALIGNMENT)) {
            flag |= 0x0800;
        }

        // Line spacing
        if (attrs.isDefined(TextAttributes.LINE_SPACING)) {
            flag |= 0x1000;
        }

        // Space above
        if (attrs.isDefined(TextAttributes.SPACE_ABOVE)) {
            flag |= 0x2000;
        }

        // Space below
        if (attrs.isDefined(TextAttributes.SPACE_BELOW)) {
            flag |= 0x4000;
        }

        // Font alignment
        if (attrs.isDefined(TextAttributes.FONT_ALIGNMENT)) {
            flag |= 0x10000;
        }

        // Line break rules
        if (attrs.isDefined(TextAttributes.LINE_BREAK)) {
            flag |= 0x20000;
            }
        if (attrs.isDefined(TextAttributes.ALLOW_KOREAN_WORD_BREAK)) {
            flag |= 0x40000;
            }
        if (attrs.isDefined(TextAttributes.HANGING_PUNCTUATION)) {
            flag |= 0x80000;
            }
        
        return flag;
    }

    public static int getParagraphFlags(DocumentModel controller, AttributeSet attrs) {
        int flag = 0;
        
        if (attrs.isDefined(TextAttributes.BOLD)) {
            flag |= 0x00000001;
        }
        if (attrs.isDefined(TextAttributes.ITALIC)) {
            flag |= 0x00000002;
        }
        if (attrs.isDefined(TextAttributes.UNDERLINE)) {
            flag |= 0x00000004;
        }
        if (attrs.isDefined(TextAttributes.SHADOW)) {
            flag |= 0x00000010;
        }
        if (attrs.isDefined(TextAttributes.EMBOSS)) {
            flag |= 0x00000200;
        }

        // Latin font index
        if (attrs.isDefined(TextAttributes.FONT_INDEX_LATIN)) {
            flag |= 0x00010000;
        }

        // East Asia font index
        if (attrs.isDefined(TextAttributes.FONT_INDEX_ASIA)) {
            flag |= 0x00200000;
        }

        // Complex text layout font index
        if (attrs.isDefined(TextAttributes.FONT_INDEX_CS)) {
            flag |= 0x00400000;
        }

        // Symbol   
        if (attrs.isDefined(TextAttributes.FONT_INDEX_SYMBOL)) {
            flag |= 0x00800000;
        }
        
        // Size
        if (attrs.isDefined(TextAttributes.FONT_SIZE) || attrs.isDefined(TextAttributes.FONT_SIZE_LEVEL)) {
            flag |= 0x00020000;
        }

        // Font color index
        if (attrs.isDefined(TextAttributes.FONT_COLOR_INDEX)) {
            flag |= 0x00040000;
        }

        // Superscript/subscript level
        if (attrs.isDefined(TextAttributes.SCRIPT_PERCENT)) {
            flag |= 0x00080000;
        }
        
        if (attrs.isDefined(TextAttributes.EX_BULLET_INDEX)) {
            int bulletIndex = TextAttributes.getExBulletIndex(attrs);
            if (bulletIndex != -1) {
                int bulletLevel = controller.getExBulletLevel(bulletIndex);
                if (bulletLevel != -1) {
                    flag |= (bulletLevel * 4) << 8;
                }
            }
        }
        
        return flag;
    }

    public static int getCharacterFlags(AttributeSet attrs) {
        int flag = 0;
        
        // Bullet image index
        if (attrs.isDefined(TextAttributes.BULLET_IMAGE_ON)) {
            flag |= 0x00800000;
        }

        // Numbered bullet
        if (attrs.isDefined(TextAttributes.BULLET_NUMBER_KIND)) {
            flag |= 0x01000000;
            flag |= 0x02000000;
        }

        // Bullet start ordinary number
        if (attrs.isDefined(TextAttributes.BULLET_NUMBER_START)) {
            flag |= 0x02000000;
        }
        
        return flag;
    }
}
