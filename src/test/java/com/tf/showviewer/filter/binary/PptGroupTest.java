package com.tf.showviewer.filter.binary;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.tf.drawing.GroupShape;
import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.drawingmodel.TextContainer;
import com.tf.showviewer.doc.table.TableShape;
import com.tf.showviewer.text.DocumentModel;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;

import org.apache.poi.ddf.EscherOptRecord;
import org.apache.poi.ddf.EscherPropertyTypes;
import org.apache.poi.ddf.EscherSimpleProperty;
import org.apache.poi.hslf.usermodel.HSLFAutoShape;
import org.apache.poi.hslf.usermodel.HSLFGroupShape;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hslf.usermodel.HSLFTable;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A group of a .ppt read through FilterFactory: its children are placed on the slide.
 */
class PptGroupTest {

    @TempDir
    Path dir;

    @Test
    void groupChildrenAreMappedToTheSlide() throws Exception {
        // a group at 50,50 pt, 200x100 pt, whose own space runs from 100,100 and is twice that
        // size; its rectangle sits at 200,150 in that space, 200x100, with no fill colour
        File file = dir.resolve("group.ppt").toFile();
        try (HSLFSlideShow show = new HSLFSlideShow(); OutputStream out = new FileOutputStream(file)) {
            HSLFGroupShape group = show.createSlide().createGroup();
            group.setAnchor(new Rectangle2D.Double(50, 50, 200, 100));
            group.setInteriorAnchor(new Rectangle2D.Double(100, 100, 400, 200));
            HSLFAutoShape rect = group.createAutoShape();
            rect.setAnchor(new Rectangle2D.Double(200, 150, 200, 100));
            rect.getEscherOptRecord().removeEscherProperty(EscherPropertyTypes.FILL__FILLCOLOR);
            show.write(out);
        }
        ShowModel slide = PowerPointFilterTest.open(file).getSlide(0);
        Shape2 shape = slide.getShapeList().get(0);
        assertEquals(new Rectangle(1000, 1000, 4000, 2000), shape.getRect());
        // on the slide: 100,75 pt, 100x50 pt (20 units a point)
        Shape2 child = ((GroupShape) shape).getShapeList().get(0);
        assertEquals(new Rectangle(2000, 1500, 2000, 1000), child.getRect());
        // a fill without a colour is the drawing format's default, white
        assertEquals(Color.WHITE, child.getFillFormat().getColor(slide, 255));
    }

    @Test
    void tableCellsGiveTheGrid() throws Exception {
        // a table is a group of cells, as LibreOffice writes it: 3 rows of 20 pt, columns of 200
        // and 100 pt (1600 and 800 in the file's 576-a-inch units)
        File file = dir.resolve("table.ppt").toFile();
        try (HSLFSlideShow show = new HSLFSlideShow(); OutputStream out = new FileOutputStream(file)) {
            HSLFTable table = show.createSlide().createTable(3, 2);
            table.setColumnWidth(0, 200);
            table.setColumnWidth(1, 100);
            table.getCell(1, 1).setText("8.2");
            // LibreOffice also marks the table's group shape against grouping
            EscherOptRecord opt = new EscherOptRecord();
            opt.setRecordId(EscherOptRecord.RECORD_ID);
            opt.addEscherProperty(new EscherSimpleProperty(EscherPropertyTypes.PROTECTION__LOCKAGAINSTGROUPING, 0x01000100));
            table.getSpContainer().getChildContainers().get(0).addChildRecord(opt);
            show.write(out);
        }
        TableShape table = (TableShape) PowerPointFilterTest.open(file).getSlide(0).getShapeList().get(0);
        assertEquals(3, table.getRowGrid().getCount());
        assertArrayEquals(new int[] {1600, 800}, table.getColGrid().getSizes());
        DocumentModel text = ((TextContainer) table.findShapeAt(1, 1).getTextContainer()).getText();
        assertEquals("8.2", text.getText(0, text.getLength()));
    }
}
