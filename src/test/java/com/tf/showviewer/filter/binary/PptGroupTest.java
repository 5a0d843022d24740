package com.tf.showviewer.filter.binary;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.tf.drawing.GroupShape;
import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.ShowModel;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;

import org.apache.poi.ddf.EscherPropertyTypes;
import org.apache.poi.hslf.usermodel.HSLFAutoShape;
import org.apache.poi.hslf.usermodel.HSLFGroupShape;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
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
}
