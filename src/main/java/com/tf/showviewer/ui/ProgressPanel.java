package com.tf.showviewer.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * The status bar: a message on the left (tooltips of the commands, the name of a running task
 * with its progress bar) and a detail on the right (the slide "n / N", or the view's name).
 */
public class ProgressPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    protected JPanel leftPanel;
    protected JLabel messageLabel;
    protected JProgressBar progressBar;
    protected JLabel detailLabel;

    public ProgressPanel() {
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(1, 4, 3, 4));

        leftPanel = new JPanel(new BorderLayout(6, 0));
        leftPanel.setOpaque(false);
        // A single space keeps the label's height while there is no message.
        messageLabel = new JLabel(" ");
        progressBar = new JProgressBar(0, 100);
        // A fixed preferred size stops the bar from taking the message's width.
        progressBar.setPreferredSize(new Dimension(160, 14));
        progressBar.setVisible(false);
        leftPanel.add(messageLabel, BorderLayout.CENTER);
        leftPanel.add(progressBar, BorderLayout.EAST);

        detailLabel = new JLabel(" ");
        detailLabel.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 4));

        add(leftPanel, BorderLayout.CENTER);
        add(detailLabel, BorderLayout.EAST);
    }

    /** sets the message on the left side */
    public void setMessage(String text) {
        // Null or empty text becomes a single space so the bar keeps its height; getMessage trims
        // it back to "".
        messageLabel.setText(text == null || text.length() == 0 ? " " : text);
    }

    public String getMessage() {
        return messageLabel.getText().trim();
    }

    /** sets the detail on the right side, e.g. "Slide 1 / 3" */
    public void setDetail(String text) {
        detailLabel.setText(text == null || text.length() == 0 ? " " : text);
    }

    public String getDetail() {
        return detailLabel.getText().trim();
    }

    /** shows the progress bar for the named task */
    public void showProgress(String taskName) {
        setMessage(taskName);
        // Each task starts with an empty bar.
        progressBar.setValue(0);
        progressBar.setVisible(true);
    }

    /** hides the progress bar and clears the task's name */
    public void hideProgress() {
        progressBar.setVisible(false);
        setMessage("");
        // Hiding the bar changes the layout of the left panel, so it is laid out and painted
        // again.
        leftPanel.revalidate();
        leftPanel.repaint();
    }

    /**
     * Sets the progress, from 0 to 1; NaN (not yet reported) leaves the bar as it is.
     */
    public void setProgress(float progress) {
        if (!Float.isNaN(progress)) {
            // The progress is clamped to 0..1 and shown as a percentage. 0.456 shows 46, 1.5 shows
            // 100, and a negative value shows 0.
            progressBar.setValue(Math.round(Math.max(0f, Math.min(1f, progress)) * 100));
        }
    }

    public boolean isProgressVisible() {
        return progressBar.isVisible();
    }

    /** the left part, repainted while a task reports progress */
    public JPanel getLeftPanel() {
        return leftPanel;
    }
}
