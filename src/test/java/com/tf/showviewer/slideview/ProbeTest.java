package com.tf.showviewer.slideview;
import com.tf.showviewer.*;
import com.tf.showviewer.documentview.editor.SlideEditor;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
class ProbeTest {
    @Test
    void probe() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            ShowViewer v = ShowViewer.launch(null);
            SlideEditor ed = v.getIBasePane().getEditor();
            System.out.println("PROBE view=" + ed.getCurrentView() + " doc=" + ed.getCurrentView().getDocument() + " enabled=" + ed.isEnabled() + " showing=" + ed.isShowing() + " slides=" + v.getShowDocument().getSlideCount());
            System.out.println("PROBE sel=" + v.getIBasePane().getEventHandler().getSelectedSlide() + " slide0=" + v.getShowDocument().getSlide(0) + " idx=" + v.getShowDocument().indexOfShape(v.getShowDocument().getSlide(0)));
            if (ed.getCurrentView().getDocument() != null) {
                var d = ed.getCurrentView().getDocument();
                System.out.println("PROBE shapes=" + d.getShapeList().size() + " root=" + d.getRootShape() + " fill=" + d.getRootShape().getFillFormat().isFilled() + " " + d.getRootShape().getFillFormat().getFillColor());
            }
        });
        Thread.sleep(1500);
        SwingUtilities.invokeAndWait(() -> {});
    }
}
