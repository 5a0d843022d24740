package com.tf.showviewer.text;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.UIManager;
import javax.swing.text.BadLocationException;
import javax.swing.text.Position.Bias;

import com.tf.showviewer.documentview.outline.OutlinePanel;
import com.tf.showviewer.text.view.BaseView;

/**
 * Paints the selection of a text component under the text of each line it covers.
 */
public class EditorPainter implements Painter {

    /** The outline panel the component belongs to, when it is the outline. */
    private OutlinePanel outlinePanel;

    public void setOutlinePanel(OutlinePanel panel) {
        outlinePanel = panel;
    }

    public OutlinePanel getOutlinePanel() {
        return outlinePanel;
    }

    public void paint(Graphics g, int p0, int p1, Shape bounds, LineContext component, BaseView line) {
        // Only the part of the selection inside this line is painted. A line from 10 to 20 with a
        // selection from 15 to 30 paints 15 to 20; no overlap paints nothing.
        int s0 = Math.max(p0, component.getSelectionStart());
        int s1 = Math.min(p1, component.getSelectionEnd());
        if (s0 >= s1) {
            return;
        }
        try {
            // Forward at the start and Backward at the end keep the shape to the selected
            // characters of this line.
            Shape area = line.modelToView(s0, Bias.Forward, s1, Bias.Backward, bounds);
            if (area != null) {
                Rectangle r = area.getBounds();
                Color c = UIManager.getColor("TextArea.selectionBackground");
                g.setColor(c != null ? c : new Color(184, 207, 229));
                g.fillRect(r.x, r.y, r.width, r.height);
            }
        } catch (BadLocationException e) {
            // the selection is outside the line
        }
    }
}
