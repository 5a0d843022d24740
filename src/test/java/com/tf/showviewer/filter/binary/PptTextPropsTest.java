package com.tf.showviewer.filter.binary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.drawingmodel.TextContainer;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.TextAttributes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.util.List;

import javax.swing.text.AttributeSet;

import org.apache.poi.hslf.model.textproperties.HSLFTabStop;
import org.apache.poi.hslf.model.textproperties.HSLFTabStopPropCollection;
import org.apache.poi.hslf.model.textproperties.TextPropCollection;
import org.apache.poi.hslf.record.Record;
import org.apache.poi.hslf.record.TextHeaderAtom;
import org.apache.poi.hslf.record.TxMasterStyleAtom;
import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hslf.usermodel.HSLFTextBox;
import org.apache.poi.hslf.usermodel.HSLFTextParagraph;
import org.apache.poi.hslf.usermodel.HSLFTextRun;
import org.apache.poi.sl.usermodel.TabStop.TabStopType;
import org.apache.poi.sl.usermodel.TextParagraph.TextAlign;
import org.apache.poi.util.LittleEndian;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Text properties of a .ppt read through FilterFactory: the variable fields (tab sizes, tab stops,
 * level count) are stepped over so that what follows them is read at its offset.
 */
class PptTextPropsTest {

    @TempDir
    Path dir;

    static DocumentModel text(Shape2 shape) {
        return ((TextContainer) shape.getTextContainer()).getText();
    }

    @Test
    void fieldsAfterTabsAreReadAtTheirOffset() throws Exception {
        File file = dir.resolve("tabs.ppt").toFile();
        try (HSLFSlideShow show = new HSLFSlideShow(); OutputStream out = new FileOutputStream(file)) {
            // the title style's level 0 gives its left margin (0x100, 36 pt) and no indent (0x400)
            for (Record r : show.getSlideMasters().get(0).getSheetContainer().getChildRecords()) {
                if (r instanceof TxMasterStyleAtom && ((TxMasterStyleAtom) r).getTextType() == 0) {
                    TextPropCollection title = ((TxMasterStyleAtom) r).getParagraphStyles().get(0);
                    title.findByName("text.offset").setValue(288);
                    title.removeByName("bullet.offset");
                    ((TxMasterStyleAtom) r).updateStyles();
                }
            }
            HSLFSlide slide = show.createSlide();
            // paragraph runs with a default tab size (0x8000), then tab stops (0x100000)
            HSLFTextBox box = slide.createTextBox();
            box.setText("A\tB\rC\tD\rBig");
            List<HSLFTextParagraph> paras = box.getTextParagraphs();
            paras.get(0).getParagraphStyle().addWithName("defaultTabSize").setValue(288);
            HSLFTabStopPropCollection stops = paras.get(1).getParagraphStyle().addWithName(HSLFTabStopPropCollection.NAME);
            stops.addTabStop(new HSLFTabStop(576, TabStopType.LEFT));
            paras.get(2).setTextAlign(TextAlign.RIGHT);
            HSLFTextRun big = paras.get(2).getTextRuns().get(0);
            big.setFontSize(40d);
            big.setBold(true);
            // a ruler holding a level count (0x02) and a default tab size (0x01) before its tab
            // stop at 72 pt and level 0's left margin 36 pt and indent 9 pt
            HSLFTextBox ruled = slide.createTextBox();
            ruled.setText("E\tF");
            short[] words = { 0, 0x0FA6, 18, 0, 0x10F, 0, 1, 288, 1, 576, 0, 288, 72 };
            byte[] ruler = new byte[words.length * 2];
            for (int i = 0; i < words.length; i++) {
                LittleEndian.putShort(ruler, i * 2, words[i]);
            }
            HSLFTextParagraph ruledPara = ruled.getTextParagraphs().get(0);
            ((TextHeaderAtom) ruledPara.getRecords()[0]).getParentRecord().appendChildRecord(Record.buildRecordAtOffset(ruler, 0));
            HSLFTextBox title = slide.createTextBox();
            title.setText("Title");
            title.setRunType(0);
            show.write(out);
        }
        ShowModel slide = PowerPointFilterTest.open(file).getSlide(0);

        DocumentModel body = text(slide.getShapeList().get(0));
        AttributeSet last = body.getDefaultRootElement().getElement(2).getAttributes();
        AttributeSet chars = body.getCharacterElement(body.getLength() - 1).getAttributes();
        assertEquals(2, TextAttributes.getAlignment(last));
        assertEquals(40, TextAttributes.getFontSize(chars));
        assertTrue(TextAttributes.isBold(chars));

        DocumentModel ruled = text(slide.getShapeList().get(1));
        AttributeSet para = ruled.getDefaultRootElement().getElement(0).getAttributes();
        assertEquals(1440f, ruled.getTabStops().getTab(0).getPosition());
        assertEquals(720, TextAttributes.getLeftIndent(para));
        assertEquals(180, TextAttributes.getFirstLineIndent(para));

        DocumentModel title = text(slide.getShapeList().get(2));
        assertEquals(720, TextAttributes.getLeftIndent(title.getDefaultRootElement().getElement(0).getAttributes()));
    }
}
