/*
 * The constructor sizes and shows the window, then every move (click, key, advance timer, window
 * close) passes through gotoSlide or endShow. gotoSlide sets slideIndex, clears the canvas image,
 * hands the slide to the media player and arms a one-shot timer. SlideCanvas reads slideIndex on
 * each paint and renders the slide only when the slide or the canvas size changed. endShow sets
 * slideIndex to -1, which both stops painting and marks the show as over.
 */
package com.tf.showviewer.slideshow;

import com.tf.showviewer.common.SlideImageLoader;
import com.tf.showviewer.common.WindowController;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.SlideTransitionHolder;
import com.tf.showviewer.doc.anim.CTSlideTransition;
import com.tf.showviewer.mediasupport.SlideMediaPlayer;
import com.tf.showviewer.slideshow.xshow.ShowRange;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.util.ScreenUtil;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * The viewer's own slide-show player (the "basic player", used when tfo.show.use.xshow is off):
 * a full-screen window that shows the slides of the show (ShowRange: the presentation's slides
 * less the hidden ones) one after another, from the first one or from the current one. A click, Space, Enter, Right, Down or Page Down goes on,
 * Left, Up, Page Up or Backspace back; a slide whose transition gives an advance time goes on by
 * itself; the media of a slide which start by themselves are played through JMF. The show ends
 * after the last slide or on Esc. ShowActions creates it by name.
 */
public class SlideShowFrame implements WindowController {

    protected final Presentation presentation;
    protected final ShowViewContext viewContext;
    /**
     * The canvas asks this loader for slide images at 100 percent and scales them itself.
     */
    protected final SlideImageLoader imageLoader;
    protected final JFrame frame;
    /**
     * Built by the field initializer, which runs before the constructor body, so the canvas exists
     * when it is added to the frame.
     */
    protected final SlideCanvas canvas = new SlideCanvas();
    protected final SlideMediaPlayer mediaPlayer;
    /**
     * Positions in the show map to slides through the range; the canvas maps them back to
     * presentation indexes with indexOfShape.
     */
    protected final ShowRange range;

    /** the position in the show of the slide shown, -1 once the show ended */
    protected int slideIndex;
    /**
     * A one-shot timer for the current slide's advance time; null when the slide has none or after
     * stopTimer.
     */
    protected Timer advanceTimer;

    /** the viewer window, minimized while the show runs */
    protected Window ownerWindow;

    public SlideShowFrame(Presentation presentation, ShowViewContext viewContext, boolean fromCurrentSlide) {
        this.presentation = presentation;
        this.viewContext = viewContext;
        this.imageLoader = viewContext.getApplication().getDocumentController().getViewInfo();
        // The view context must be an AWT Component for this cast. If it sits in no window,
        // minimize and restore leave the viewer alone, because a null owner is not a Frame.
        this.ownerWindow = SwingUtilities.getWindowAncestor((java.awt.Component) viewContext);
        this.mediaPlayer = new SlideMediaPlayer(presentation);

        int start = 0;
        if (fromCurrentSlide && viewContext.getActiveSlide() != null) {
            // start is a presentation index, and a negative result is clamped to 0. gotoSlide
            // later takes the position the range reports, not start itself.
            start = Math.max(0, presentation.indexOfShape(viewContext.getActiveSlide()));
        }
        this.range = ShowRange.forStartIndex(presentation, start);

        Window window = ScreenUtil.createDefaultWindow();
        // If the default window is not a JFrame, a plain JFrame is used instead.
        frame = (window instanceof JFrame) ? (JFrame) window : new JFrame();
        frame.setTitle("Slide Show - " + presentation.getBaseName());
        frame.getContentPane().add(canvas);
        // Closing the window goes through the listener to endShow, so media stop and the viewer
        // comes back.
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                endShow();
            }
        });
        // A window that has no size yet is maximized and sized to the screen.
        if (frame.getWidth() == 0 || frame.getHeight() == 0) {
            frame.setExtendedState(Frame.MAXIMIZED_BOTH);
            frame.setSize(java.awt.Toolkit.getDefaultToolkit().getScreenSize());
        }
        frame.setVisible(true);
        gotoSlide(range.getStartIndex());
        // Focus is requested after pending events so that the shown canvas, not the viewer,
        // receives the keys.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                canvas.requestFocus();
            }
        });
    }

    /**
     * @return the position in the show of the slide shown (0-based), -1 once the show ended
     */
    public int getSlideIndex() {
        return slideIndex;
    }

    public boolean isShowing() {
        return slideIndex >= 0;
    }

    /**
     * Past the last slide the show ends: with 5 slides at position 4, 5 < 5 is false, so endShow
     * runs.
     */
    public void next() {
        if (slideIndex + 1 < range.getSlideCount()) {
            gotoSlide(slideIndex + 1);
        } else {
            endShow();
        }
    }

    public void previous() {
        // On the first slide, going back does nothing.
        if (slideIndex > 0) {
            gotoSlide(slideIndex - 1);
        }
    }

    public void gotoSlide(int index) {
        // The old slide's timer is stopped first, so it cannot fire next() after the move.
        stopTimer();
        // Any out-of-range position ends the show. With an empty range, End calls gotoSlide(-1)
        // and the constructor's first call ends the show at once.
        if (index < 0 || index >= range.getSlideCount()) {
            endShow();
            return;
        }
        slideIndex = index;
        // Dropping the cached image makes the next paint render the new slide.
        canvas.image = null;
        canvas.repaint();
        // enterSlide first rewinds the media of the previous slide.
        mediaPlayer.enterSlide(range.getSlide(index));
        long time = getAdvanceTime(range.getSlide(index));
        if (time >= 0) {
            // A negative time means no automatic advance. An advance time of 0 becomes a 1 ms
            // delay.
            advanceTimer = new Timer((int) Math.max(1, time), new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    next();
                }
            });
            // The timer fires once; the gotoSlide that next() calls arms a fresh one for the
            // following slide.
            advanceTimer.setRepeats(false);
            advanceTimer.start();
        }
    }

    /**
     * Ends the show: the window closes and the viewer comes back.
     */
    public void endShow() {
        stopTimer();
        // A second call, such as windowClosing after Esc, finds the show ended and the frame
        // disposed, and returns.
        if (slideIndex == -1 && !frame.isDisplayable()) {
            return;
        }
        slideIndex = -1;
        mediaPlayer.stopAll();
        // A frame in full-screen mode on its device leaves it through ScreenUtil; any other frame
        // is simply disposed.
        if (frame.getGraphicsConfiguration().getDevice().getFullScreenWindow() == frame) {
            ScreenUtil.disposeFullScreenWindow(frame);
        } else {
            frame.dispose();
        }
        restore();
    }

    protected long getAdvanceTime(ShowModel slide) {
        // Returns the advTm of the slide's effective transition, which the Timer uses as
        // milliseconds. It returns -1 when the slide, the transition or advTm is missing.
        SlideTransitionHolder settings = (slide != null) ? slide.getEffectiveSlideTransition() : null;
        if (settings != null && settings.getTransition() != null) {
            CTSlideTransition transition = settings.getTransition();
            if (transition.getAdvTm() != null) {
                return transition.getAdvTm().longValue();
            }
        }
        return -1;
    }

    protected void stopTimer() {
        if (advanceTimer != null) {
            advanceTimer.stop();
            advanceTimer = null;
        }
    }

    //////////////////////////////////////////// WindowController

    public void toFront() {
        frame.toFront();
        // The canvas takes keyboard focus again so that keys keep driving the show.
        canvas.requestFocusInWindow();
    }

    /**
     * Minimizes the viewer window while the show runs.
     */
    public void minimize() {
        // The show window itself is never iconified, even if it is also the owner.
        if (ownerWindow instanceof Frame && ownerWindow != frame) {
            ((Frame) ownerWindow).setExtendedState(Frame.ICONIFIED);
        }
        toFront();
    }

    /**
     * Brings the viewer window back.
     */
    public void restore() {
        // NORMAL also undoes a maximized viewer state.
        if (ownerWindow instanceof Frame) {
            ((Frame) ownerWindow).setExtendedState(Frame.NORMAL);
            ownerWindow.toFront();
        }
    }

    public void setMaximized(boolean state) {
        frame.setExtendedState(state ? Frame.MAXIMIZED_BOTH : Frame.NORMAL);
    }

    /**
     * Paints the current slide on black, as large as fits.
     */
    protected class SlideCanvas extends JComponent {

        private static final long serialVersionUID = 1L;

        /**
         * image is the scaled slide, cached under imageIndex and the canvas size it was made for.
         * An imageIndex of -1 means nothing is cached yet.
         */
        Image image;
        int imageIndex = -1, imageWidth, imageHeight;

        SlideCanvas() {
            // paintComponent fills the whole area, so the component can declare itself opaque.
            setOpaque(true);
            // Focusable so that the key listener below receives events.
            setFocusable(true);
            addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    // The right button goes back; any other button goes on.
                    if (SwingUtilities.isRightMouseButton(e)) {
                        previous();
                    } else {
                        next();
                    }
                }
            });
            addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    switch (e.getKeyCode()) {
                    case KeyEvent.VK_SPACE: case KeyEvent.VK_ENTER: case KeyEvent.VK_RIGHT:
                    case KeyEvent.VK_DOWN: case KeyEvent.VK_PAGE_DOWN: case KeyEvent.VK_N:
                        next();
                        break;
                    case KeyEvent.VK_LEFT: case KeyEvent.VK_UP: case KeyEvent.VK_PAGE_UP:
                    case KeyEvent.VK_BACK_SPACE: case KeyEvent.VK_P:
                        previous();
                        break;
                    case KeyEvent.VK_HOME:
                        gotoSlide(0);
                        break;
                    case KeyEvent.VK_END:
                        // With an empty range this is gotoSlide(-1), which ends the show.
                        gotoSlide(range.getSlideCount() - 1);
                        break;
                    case KeyEvent.VK_ESCAPE:
                        endShow();
                        break;
                    }
                }
            });
        }

        protected void paintComponent(Graphics g) {
            g.setColor(Color.black);
            g.fillRect(0, 0, getWidth(), getHeight());
            // After the show ended, only the black background is painted.
            if (slideIndex < 0) {
                return;
            }
            // A slide is rendered again only when the slide or the canvas size changed.
            if (image == null || imageIndex != slideIndex || imageWidth != getWidth() || imageHeight != getHeight()) {
                Image full = imageLoader.getImage(presentation.indexOfShape(range.getSlide(slideIndex)), 100);
                image = null;
                if (full != null && full.getWidth(null) > 0 && full.getHeight(null) > 0) {
                    // For example, a 1920x1080 canvas and a 960x720 image give min(2.0, 1.5) = 1.5
                    // and a 1440x1080 image.
                    double scale = Math.min((double) getWidth() / full.getWidth(null),
                            (double) getHeight() / full.getHeight(null));
                    // Math.max(1, ...) keeps a tiny canvas from asking for a zero-sized image.
                    image = full.getScaledInstance(Math.max(1, (int) (full.getWidth(null) * scale)),
                            Math.max(1, (int) (full.getHeight(null) * scale)), Image.SCALE_SMOOTH);
                }
                // The key is stored even when rendering gave no image, so a failed render is not
                // retried until the slide or the size changes.
                imageIndex = slideIndex;
                imageWidth = getWidth();
                imageHeight = getHeight();
            }
            if (image != null) {
                // Centres the image: 1440 wide on 1920 gives x = 240. With the canvas as observer,
                // AWT repaints it once the scaled image is ready.
                g.drawImage(image, (getWidth() - image.getWidth(this)) / 2,
                        (getHeight() - image.getHeight(this)) / 2, this);
            }
        }
    }
}
