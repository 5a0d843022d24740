package com.tf.showviewer.filter;

import com.tf.drawing.*;
import com.tf.io.*;
import com.tf.showviewer.doc.*;
import org.junit.jupiter.api.Test;
import java.io.File;

class ExploreTest {
    void dump(String name) throws Exception {
        File f = new File(getClass().getResource("/" + name).toURI());
        DocumentSource source = XFUtil.openInput(new XFile(f.getPath()));
        Filter filter = FilterFactory.create(source);
        Presentation p = filter.readDocument(source);
        com.tf.showviewer.doc.HeaderFooterSettings hf = p.getBackground(); System.out.println("HF " + hf + (hf==null?"":" sn=" + hf.isSlideNumber() + " d=" + hf.isDateAndTime() + " f=" + hf.getUserDate()+ " ft=" + hf.getThirdText()) + " notesHF=" + p.getFillBackground());
        System.out.println(name + " slides=" + p.getSlideCount() + " masters=" + p.getMasterCount());
        for (int i = 0; i < p.getSlideCount(); i++) {
            ShowModel s = p.getSlide(i);
            System.out.println(" slide " + i + " id=" + s + " notes=[" + s.getDocumentDescription() + "] master=" + p.getMasterOf(s));
            IShapeList l = s.getShapeList();
            for (int j = 0; j < l.size(); j++) {
                Shape2 sh = l.get(j);
                Object tc = sh.getTextContainer();
                String txt = null;
                if (tc instanceof com.tf.showviewer.doc.drawingmodel.TextContainer) {
                    com.tf.showviewer.text.DocumentModel d = ((com.tf.showviewer.doc.drawingmodel.TextContainer) tc).getText();
                    txt = d == null ? null : d.getText(0, d.getLength());
                }
                System.out.println("  shape " + sh.getClass().getSimpleName() + " type=" + sh.getShapeType() + " rect=" + sh.getRect()
                    + " style=" + sh.getShapeStyle() + " fill=" + sh.getFillFormat().getColor() + " filled=" + sh.getFillFormat().isFilled()
                    + " colour=" + sh.getFillFormat().getColor(s, 255) + " blip=" + sh.getFillFormat().getBlipId() + " text=" + txt + " pic=" + sh.getPictureFormat().getBlipIndex());
            }
        }
        com.tf.common.imageutil.ImageData im = p.getImageManager().getImage(1);
        System.out.println("image1=" + im + (im == null ? "" : " type=" + im.getType() + " img=" + im.getImage()));
    }
    @Test void ppt() throws Exception { dump("sample.ppt"); }
    @Test void pptx() throws Exception { dump("sample.pptx"); }
}
