package com.tf.showviewer.filter.binary;

import com.tf.drawing.Shape2;
import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.TextPropWriter;
import com.tf.showviewer.ShowDebug;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.drawingmodel.ShapeModel;
import com.tf.showviewer.doc.drawingmodel.ShowAutoShape;
import com.tf.showviewer.doc.drawingmodel.TextContainer;
import com.tf.showviewer.filter.binary.record.ExtendedCountedRecord;
import com.tf.showviewer.filter.binary.record.GeometryRecord;
import com.tf.showviewer.filter.binary.record.PairRecord3;
import com.tf.showviewer.filter.binary.record.SizedRecordA;
import com.tf.showviewer.filter.binary.record.SizedRecordB;
import com.tf.showviewer.filter.binary.record.SizedRecordC;
import com.tf.showviewer.filter.binary.record.SizedRecordD;
import com.tf.showviewer.filter.binary.record.TypedRecord;
import com.tf.showviewer.filter.binary.record.UnknownRecord;
import com.tf.showviewer.filter.util.DocumentFilter;
import com.tf.showviewer.filter.util.FilterRecordFactory;
import com.tf.showviewer.filter.util.HyperlinkActionUtil;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.BadLocationException;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.text.TextUtils;
import com.tf.showviewer.util.DrawingModelUtil;
import com.tf.showviewer.util.ShowViewerUtils;

import java.io.CharArrayWriter;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class ShapeTextFilter implements DocumentFilter {

    private Presentation document;

    protected PptBinaryReader context;

    private ArrayList textList;

    public ShapeTextFilter(Presentation document, PptBinaryReader context) {
        this.document = document;
        this.context = context;
    }

    public void setTextList(ArrayList list) {
        textList = list;
    }

    public ArrayList getTextList() {
        return textList;
    }

    public DocumentModel buildText(ContainerRecord escher, Shape2 shape, boolean hasShapeTextFormat) {
        DocumentModel text = new DocumentModel();
        // first, get unprocessed text string (which may contain vertical tabs)
        String textString = BinaryTextFilterUtil.getTextString(escher);
        // get an integer array containing the position information for word and character formatting
        int[] spans = BinaryTextFilterUtil.getSpanIndexArray(escher);
        try {
            text.insertString(0, textString, null);
        } catch (BadLocationException e) {
            ShowLog.warn(e);
        }
        // if spans is null then there is no formatting for this text
        if (spans != null) {
            /*
             * do we have a master shape that we can check for text formatting settings?
             */
            TypedRecord shapeInfo = null;
            if (shape != null && shape.getMaster() != null) {
                ShapeModel shapeModel = (ShapeModel) ((ShowAutoShape) shape).getMaster();
                shapeInfo = shapeModel.getShapeInfo();
            }
            // if there is master text info.
            if (shapeInfo != null)
                hasShapeTextFormat = true;

            BinaryTextFilterUtil.applyParagraphAttributes(textString, spans, text);
            BinaryTextFilterUtil.applyRunAttributes(textString, spans, text, hasShapeTextFormat);
            if (shapeInfo != null) {
                BinaryTextFilterUtil.applyShapeRecords(text, shapeInfo, context.getDocumentRecord().getNextAnimation(), document);
            }
        }

        TextUtils.applyDrawingRuns(escher, text);

        // vertical tabs represent "soft" breaks
        applyLineBreaks(text, textString);
        if (ShowDebug.USE_XSHOW) {
            if (escher.findChild(4082) != null) {
                FilterRecord[] children = escher.getChildren();
                for (int i = 0; i < escher.getChildCount(); ++i) {
                    if (children[i] != null && children[i].getRecordType() == 4082)
                        applyAutoNumber(escher, i, text, shape);
                }
            }
        }
        return text;
    }

    protected void applyLineBreaks(DocumentModel text, String textString) {
        if (textString != null && textString.length() > 0) {
            SimpleAttributeSet myAtts = new SimpleAttributeSet();
            TextAttributes.setSoftBreak(myAtts, true);
            for (int i = 0; i < textString.length(); i++)
                if (textString.charAt(i) == '\u000B') {
                    // make all vertical tabs soft breaks
                    text.setCharacterAttributes(i, 1, myAtts, false);
                }
        }
        
        // Detects CJK character and adjust the line height and baseline.
        if (textString != null) {
            TextUtils.markWordRuns(text);
        } else {
            // in case textString is null, let's just check the Data locale.
            SimpleAttributeSet atts = new SimpleAttributeSet();
            if (com.tf.common.i18n.LocaleUtil.isEastAsian(ShowViewerUtils.getDataLocale())) {
                TextAttributes.setFontCharType(atts, 1);
                text.setCharacterAttributes(0, 1, atts, false);
            }
        }
    }

    final int MODE_DEFAULT = 0;

    final int MODE_CACHED = 1;

    final int MODE_FRESH = 2;

    public void convertShape(FilterRecord record, Shape2 out) {
        // true when the text was taken from the text list
        boolean fromTextList = false;
        DocumentModel text = null;
        ShowAutoShape shape = (ShowAutoShape) out;
        ContainerRecord escher = (ContainerRecord) record;
        int myMode = selectMode(escher, shape);
        // step 1. build text
        switch (myMode) {
            case MODE_DEFAULT:
                text = createText(escher, out);
                break;
            case MODE_CACHED:
                if (!DrawingModelUtil.isSimpleKind(out)) {
                    text = buildText(escher, out, false);
                    break;
                }

                int flagValue = BinaryTextFilterUtil.getFlagValue((ContainerRecord) record);
                List list = getTextList();
                // if the flag value is out of range of the text list size, create a new text model.
                if (list == null || flagValue < 0 || flagValue >= list.size()) {
                    text = buildText(escher, out, false);
                    break;
                }
                text = (DocumentModel) list.get(flagValue);
                fromTextList = true;
                break;
            case MODE_FRESH:
                text = buildText(escher, out, false);
                break;
        }
        if (text == null) {
            return;
        }
        // set the text type.
        if (!fromTextList) {
            int type = BinaryTextFilterUtil.getTextRecordValue(escher);
            text.setTextType(type);
        }

        text.setShape(out);
        applyStoredParams(text, escher);

        // step 2. build text container with text.
        TextContainer container = new TextContainer(text);
        FilterRecord[] children = escher.getChildren();
        
        for (int i = 0; i < children.length; i++) {

            if (children[i] instanceof SizedRecordC) {
                container.setSizedRecordC((SizedRecordC) children[i]);
            } else if (children[i] instanceof SizedRecordA) {
                container.setSizedRecordA((SizedRecordA) children[i]);
            } else if (children[i] instanceof SizedRecordB) {
                container.setSizedRecordB((SizedRecordB) children[i]);
            } else if (children[i] instanceof SizedRecordD) {
                container.setSizedRecordD((SizedRecordD) children[i]);
            } else if (children[i] instanceof ExtendedCountedRecord) {
                container.setExtendedCountedRecord((ExtendedCountedRecord) children[i]);
            }
            else if (children[i] != null && children[i].getRecordType() == 4082) {

                if (ShowDebug.USE_XSHOW)
                    applyAutoNumber(escher, i, container.getText(), shape);

            }
        }

        shape.setTextContainer(container);

        Presentation presentation = (Presentation) out.getOwner().getDocument();
        if (!ShowDebug.USE_XSHOW) {
            if (escher.findChild(4082) != null) {
                presentation.setFlag(256);
            }
        }

    }

    private void applyAutoNumber(ContainerRecord escher, int i, DocumentModel text, Shape2 shape) {

        if (escher.getChildCount() < i + 2) {
            return;
        }

        FilterRecord[] children = escher.getChildren();
        ContainerRecord child = (ContainerRecord) children[i];
        FilterRecord autonumber = child.findChild(4083);
        FilterRecord pb = children[i + 1];
        if (autonumber != null) {
            if (pb instanceof PairRecord3) {
                GeometryRecord geo = (GeometryRecord) autonumber;
                Integer hyperlinkIndex = null;
                try {
                    hyperlinkIndex = HyperlinkActionUtil.resolveHyperlinkAction(document, geo, shape);

                } catch (URISyntaxException e) {
                    ShowLog.info(e.getMessage());
                }
                if (hyperlinkIndex != null) {
                    PairRecord3 range = (PairRecord3) pb;
                    SimpleAttributeSet atts = new SimpleAttributeSet();
                    TextAttributes.setHyperlinkIndex(atts, hyperlinkIndex.intValue());
                    text.applyAttributes(range.first, range.second - range.first, atts, false);
                }
            }
        }
    }

    private int selectMode(ContainerRecord escher, ShowAutoShape shape) {
        // if it has text string
        if (escher.findChild(4002) != null) {
            return MODE_DEFAULT;
        } else if (DrawingModelUtil.hasArrowMode(shape)) {
            return MODE_CACHED;
        } else {
            return MODE_FRESH;
        }
    }

    private void applyStoredParams(DocumentModel text, ContainerRecord escher) {
        if (text == null)
            return;
        int[] spans = BinaryTextFilterUtil.getSpanLengthArray(escher);
        if (spans != null) {
            BinaryTextFilterUtil.applyParagraphFormat(text, spans);
        }
    }

    protected DocumentModel createText(ContainerRecord escher, Shape2 shape) {
        // step 1. build text
        if (context.isEnabled())
            return createTextFromRecords(escher, shape);
        else
            return createPlaceholderText(escher, shape);
    }

    /**
     * Builds the text from the text records of the shape.
     * 
     * @param escher
     * @return the text model
     */
    protected DocumentModel createTextFromRecords(ContainerRecord escher, Shape2 shape) {
        String textString = null;
        DocumentModel text = new DocumentModel();
        textString = BinaryTextFilterUtil.getTextString(escher);
        int textTypeValue = BinaryTextFilterUtil.getTextRecordValue(escher);
        AtomRecord textRecord = (AtomRecord) escher.findChild(4002);
        Presentation presentation = (Presentation) shape.getOwner().getDocument();

        BinaryTextFilterUtil.applyCharacterAttributes(textTypeValue, textString, textRecord.getData(), text, presentation);

        return text;
    }

    private DocumentModel createPlaceholderText(ContainerRecord escher, Shape2 shape) {
        String textString = null;
        DocumentModel text = new DocumentModel();

        int textTypeValue = BinaryTextFilterUtil.getTextRecordValue(escher);
        switch (textTypeValue) {
            case 0:// title
            case 6:// ctrtitle
                textString = ShowStrings.getString("IDS_TEMPLATE_CLICKTOEDITMASTERTITLE");
                break;
            case 1:// body
                textString = ShowStrings.getString("IDS_TEMPLATE_CLICKTOEDITMASTERTEXT");
                textString += "\n";
                textString += ShowStrings.getString("IDS_TEMPLATE_SECONDLEVEL");
                textString += "\n";
                textString += ShowStrings.getString("IDS_TEMPLATE_THIRDLEVEL");
                textString += "\n";
                textString += ShowStrings.getString("IDS_TEMPLATE_FORTHLEVEL");
                textString += "\n";
                textString += ShowStrings.getString("IDS_TEMPLATE_FIFTHLEVEL");
                break;
            case 5:// subtitle
                textString = ShowStrings.getString("IDS_TEMPLATE_CLICKTOEDITMASTERSUBTITLE");
                break;
            default:
                ShowLog.warn(" 마스터 템플릿 개체 생성 실패 ");
                return text;
        }

        CharArrayWriter caw = new CharArrayWriter();
        if (textTypeValue != 1) {
            TextPropWriter.writeCount(caw, textString.length());
            // flag
            TextPropWriter.writeLevel(caw, 0x00);
        } else {
            // one entry per line with its indent level
            TextPropWriter.writeCount(caw, ShowStrings.getString("IDS_TEMPLATE_CLICKTOEDITMASTERTEXT").length() + 1);// \n 포함
            TextPropWriter.writeLevel(caw, 0x00);

            TextPropWriter.writeCount(caw, ShowStrings.getString("IDS_TEMPLATE_SECONDLEVEL").length() + 1);// \n 포함
            TextPropWriter.writeLevel(caw, 0x01);

            TextPropWriter.writeCount(caw, ShowStrings.getString("IDS_TEMPLATE_THIRDLEVEL").length() + 1);// \n 포함
            TextPropWriter.writeLevel(caw, 0x02);

            TextPropWriter.writeCount(caw, ShowStrings.getString("IDS_TEMPLATE_FORTHLEVEL").length() + 1);// \n 포함
            TextPropWriter.writeLevel(caw, 0x03);

            TextPropWriter.writeCount(caw, ShowStrings.getString("IDS_TEMPLATE_FIFTHLEVEL").length());
            TextPropWriter.writeLevel(caw, 0x04);
        }

        UnknownRecord record = (UnknownRecord) FilterRecordFactory.createRecord(4002);
        int[] tmp = new int[caw.size()];
        char[] tmpChar = caw.toCharArray();
        for (int j = 0; j < caw.size(); j++) {
            tmp[j] = tmpChar[j];
        }
        record.data = tmp;
        record.setLength(caw.size());

        Presentation presentation = (Presentation) shape.getOwner().getDocument();
        BinaryTextFilterUtil.applyCharacterAttributes(textTypeValue, textString, record.getData(), text, presentation);

        // vertical tabs represent "soft" breaks
        applyLineBreaks(text, textString);
        return text;
    }
}
