package com.tf.showviewer.filter.binary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.drawing.Shape2;
import com.tf.drawing.filter.RecordHeader;
import com.tf.io.DocumentSource;
import com.tf.io.XFUtil;
import com.tf.io.XFile;
import com.tf.showviewer.doc.HeaderFooterSettings;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.anim.CTHyperlink;
import com.tf.showviewer.doc.drawingmodel.TextContainer;
import com.tf.showviewer.doc.external.HyperlinkTarget;
import com.tf.showviewer.filter.Filter;
import com.tf.showviewer.filter.FilterFactory;
import com.tf.showviewer.filter.binary.record.GeometryRecord;
import com.tf.showviewer.filter.exception.EncryptedFileException;
import com.tf.showviewer.filter.exception.NotPptFormatException;
import com.tf.showviewer.filter.exception.OldVersionFormatException;
import com.tf.showviewer.filter.util.HyperlinkActionUtil;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.TextAttributes;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;

import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Reads .ppt files the way OpenTask does: FilterFactory.create, then readDocument.
 */
class PowerPointFilterTest {

    @TempDir
    Path dir;

    static Presentation open(File file) throws Exception {
        DocumentSource source = XFUtil.openInput(new XFile(file.getPath()));
        Filter filter = FilterFactory.create(source);
        return filter.readDocument(source);
    }

    static String text(Shape2 shape) throws Exception {
        DocumentModel doc = ((TextContainer) shape.getTextContainer()).getText();
        return doc.getText(0, doc.getLength());
    }

    /** An OLE2 file holding the given streams (name, bytes, name, bytes, ...). */
    File oleFile(Object... streams) throws Exception {
        File file = dir.resolve("test.ppt").toFile();
        try (POIFSFileSystem fs = new POIFSFileSystem(); OutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < streams.length; i += 2) {
                fs.createDocument(new ByteArrayInputStream((byte[]) streams[i + 1]), (String) streams[i]);
            }
            fs.writeFilesystem(out);
        }
        return file;
    }

    @Test
    void readsSamplePresentation() throws Exception {
        Presentation doc = open(new File(getClass().getResource("/sample.ppt").toURI()));

        assertEquals(3, doc.getSlideCount());
        assertEquals(new Dimension(14400, 10800), doc.getPageSetup().getSlideSize());
        ShowModel first = doc.getSlide(0);
        assertEquals("Sample Title", text(first.getShapeList().get(0)));
        assertEquals("First slide note", first.getDocumentDescription());
        // header/footer flags: the slide's own (a fixed date, nothing shown), the slides' (date
        // and footer shown) and the notes pages' (slide number shown)
        HeaderFooterSettings own = first.getHeaderFooter();
        assertTrue(own.isUserDate() && !own.isDateAndTime() && !own.isShowFooter());
        HeaderFooterSettings slides = doc.getHeaderFooter();
        assertTrue(slides.isDateAndTime() && slides.isShowFooter() && !slides.isSlideNumber());
        assertTrue(doc.getNotesHeaderFooter().isSlideNumber());
        assertEquals("First level\nSecond level", text(doc.getSlide(1).getShapeList().get(1)));

        ShowModel third = doc.getSlide(2);
        Shape2 rect = third.getShapeList().get(1);
        assertEquals(new Rectangle(2000, 3000, 4000, 2000), rect.getRect());
        assertTrue(rect.getFillFormat().isFilled());
        assertEquals(Color.RED, rect.getFillFormat().getColor(third, 255));
        assertEquals("Shapes note", third.getDocumentDescription());

        Shape2 picture = third.getShapeList().get(2);
        assertEquals(75, picture.getShapeType());
        Image image = doc.getImageManager().getImage(picture.getPictureFormat().getBlipIndex()).getImage();
        assertEquals(16, image.getWidth(null));
    }

    @Test
    void bodyTextTakesItsRunsAndRuler() throws Exception {
        // slide 2's body: its paragraph runs hold a left margin (mask 0x100) before the
        // character runs; its ruler gives level 0 text at 27 pt, bullet at 0
        ShowModel slide = open(new File(getClass().getResource("/sample.ppt").toURI())).getSlide(1);
        DocumentModel title = ((TextContainer) slide.getShapeList().get(0).getTextContainer()).getText();
        DocumentModel body = ((TextContainer) slide.getShapeList().get(1).getTextContainer()).getText();
        long titleColor = TextAttributes.getFontColorIndex(title.getCharacterElement(0).getAttributes());
        int[][] expected = { { 0, 32, 540, 0 }, { 1, 28, 1170, 720 } }; // level, size, left, first (twips)
        for (int i = 0; i < 2; i++) {
            Element para = body.getDefaultRootElement().getElement(i);
            AttributeSet chars = body.getCharacterElement(para.getStartOffset()).getAttributes();
            assertEquals(expected[i][0], TextAttributes.getLevel(para.getAttributes()));
            assertEquals(expected[i][1], TextAttributes.getFontSize(chars));
            assertEquals(expected[i][2], TextAttributes.getLeftIndent(para.getAttributes()));
            assertEquals(expected[i][3], TextAttributes.getFirstLineIndent(para.getAttributes()));
            assertEquals(titleColor, TextAttributes.getFontColorIndex(chars));
            assertFalse(TextAttributes.isShadow(chars));
        }
    }

    @Test
    void encryptedFileIsRefused() throws Exception {
        File file = oleFile("EncryptedSummary", new byte[16], "Current User", new byte[16]);
        assertThrows(EncryptedFileException.class, () -> open(file));
    }

    @Test
    void otherFilesAreNotPresentations() throws Exception {
        File ole = oleFile("WordDocument", new byte[512]);
        assertThrows(NotPptFormatException.class, () -> open(ole));

        File text = dir.resolve("plain.ppt").toFile();
        Files.write(text.toPath(), "just some text, not a compound file".getBytes("US-ASCII"));
        assertThrows(NotPptFormatException.class, () -> open(text));
    }

    @Test
    void oldVersionsAreRefused() throws Exception {
        assertThrows(OldVersionFormatException.class, () -> open(oleFile("PP40", new byte[64])));

        // a current user atom (record 0x0FF6) of file version 1000 instead of 1012
        byte[] user = new byte[28];
        user[2] = (byte) 0xF6;
        user[3] = 0x0F;
        user[4] = 20;
        user[8] = 20;
        user[12] = 0x5F;
        user[13] = (byte) 0xC0;
        user[14] = (byte) 0x91;
        user[15] = (byte) 0xE3;
        user[22] = (byte) 0xE8;
        user[23] = 0x03;
        assertThrows(OldVersionFormatException.class, () -> open(oleFile("Current User", user)));
    }

    @Test
    void secureHyperlinkKeepsItsAddress() throws Exception {
        // a hyperlink record (action 4, kind 8) as the file gives it: name and address, no location
        Presentation doc = new Presentation();
        CTHyperlink link = new CTHyperlink("hlinkClick");
        link.setTargets(new String[] {"https://example.org/", "https://example.org/", null, null});
        doc.putExternalObject(1, new HyperlinkTarget(link));
        GeometryRecord action = new GeometryRecord(new RecordHeader());
        action.right = 4;
        action.flipY = 8;
        action.top = 1;
        HyperlinkActionUtil.resolveHyperlinkAction(doc, action, null);
        assertEquals(new URI("https://example.org/"), link.getTarget());
    }
}
