/*
 * Stand-in for the office framework's colour chooser (com.tf.common.control.TFColorChooser), which
 * can't be had: a JColorChooser with a first tab of custom colours (such as a document's own).
 */
package com.tf.common.control;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.colorchooser.AbstractColorChooserPanel;

public class TFColorChooser extends JColorChooser
{
    private static final long serialVersionUID = 1L;

    private final CustomPanel customPanel = new CustomPanel();

    public TFColorChooser()
    {
        AbstractColorChooserPanel[] panels = getChooserPanels();
        AbstractColorChooserPanel[] all = new AbstractColorChooserPanel[panels.length + 1];
        all[0] = customPanel;
        System.arraycopy(panels, 0, all, 1, panels.length);
        setChooserPanels(all);
    }

    /**
     * Sets the custom colours.
     * @param rgbs the colours as RGB values; -1 marks an unset slot
     */
    public void setCustomColors(int[] rgbs)
    {
        customPanel.setColors(rgbs);
    }

    /** A row of buttons, one per custom colour. */
    private class CustomPanel extends AbstractColorChooserPanel
    {
        private static final long serialVersionUID = 1L;

        void setColors(int[] rgbs)
        {
            removeAll();
            setLayout(new FlowLayout(FlowLayout.LEFT));
            for (int i = 0; i < rgbs.length; i++) {
                if (rgbs[i] == -1) {
                    continue;
                }
                final Color c = new Color(rgbs[i], true);
                JButton b = new JButton();
                b.setBackground(c);
                b.setOpaque(true);
                b.setPreferredSize(new Dimension(24, 24));
                b.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        getColorSelectionModel().setSelectedColor(c);
                    }
                });
                add(b);
            }
            revalidate();
            repaint();
        }

        public void updateChooser()
        {
        }

        protected void buildChooser()
        {
            setLayout(new FlowLayout(FlowLayout.LEFT));
        }

        public String getDisplayName()
        {
            return "Custom";
        }

        public Icon getSmallDisplayIcon()
        {
            return null;
        }

        public Icon getLargeDisplayIcon()
        {
            return null;
        }
    }
}
