package com.tf.showviewer.ui.dlg;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The layout the viewer's dialogs share: their form above an OK and a Cancel button; Cancel
 * closes the dialog, OK is the default button and does what the dialog gives it to do.
 */
final class DialogButtons {

    private DialogButtons() {
    }

    /**
     * Call this once the form is complete. pack() sizes the dialog to what it holds at this point,
     * so anything added afterwards is not measured.
     */
    static void layOut(final JDialog dialog, Component form, JButton ok) {
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);

        dialog.getContentPane().setLayout(new BorderLayout());
        ((JPanel) dialog.getContentPane()).setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        dialog.getContentPane().add(form, BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.getRootPane().setDefaultButton(ok);
        dialog.pack();
        // With a null owner the dialog is centred on the screen.
        dialog.setLocationRelativeTo(dialog.getOwner());
    }
}
