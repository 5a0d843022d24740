/*
 * Stand-in for the office framework's slide-show engine com.tf.xshow.XShow, which can't be had.
 * The engine is not rebuilt: this plays the slides of a ShowRange one after another on its screen
 * component, each slide painted through the project's own slide image rendering
 * (SlideImageLoader), without animations or transition effects. A click, Space, Enter, Right,
 * Down or Page Down goes to the next slide, Left, Up, Page Up or Backspace to the previous one,
 * Home and End to the first and last; a slide whose transition gives an advance time goes on by
 * itself after that time. The media of a slide which start by themselves are played through JMF
 * (SlideMediaPlayer). After the last slide (unless the range loops) or on Esc the scene index
 * becomes -1, which SlideShowWindow watches to end the show. (ShowRange.isLooping() tells a
 * whole show from a one-slide preview; only the presentation's own loop setting makes the show
 * start again after the last slide.)
 * SlideShowWindow's XShowProxy creates it reflectively with (PresentationOptions, ShowRange).
 */
package com.tf.xshow;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ShowApplicationManager;
import com.tf.showviewer.ShowContext;
import com.tf.showviewer.common.SlideImageLoader;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.PresentationOptions;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.SlideTransitionHolder;
import com.tf.showviewer.doc.anim.CTSlideTransition;
import com.tf.showviewer.mediasupport.SlideMediaPlayer;
import com.tf.showviewer.slideshow.xshow.ShowRange;
import com.tf.showviewer.slideview.ShapeViewFactory;
import com.tf.showviewer.slideview.SlideViewBase;
import com.tf.drawing.IShapeViewFactory;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class XShow
{
    private final PresentationOptions options;
    private final ShowRange range;
    private final SlideImageLoader imageLoader;
    private final SlideMediaPlayer mediaPlayer;
    private final Screen screen = new Screen();
    private final List listeners = new ArrayList();

    /** the slides of the show, in order */
    private final List scenes = new ArrayList();

    /** -1 when not running or ended */
    private int sceneIndex = -1;
    private boolean running = false;
    private Timer advanceTimer;

    public XShow(PresentationOptions options, ShowRange range)
    {
        this.options = options;
        this.range = range;
        for (int i = 0; i < range.getSlideCount(); i++) {
            ShowModel slide = range.getSlide(i);
            if (slide != null) {
                scenes.add(slide);
            }
        }
        this.imageLoader = new SlideImageLoader(findContext(range.getDocument()));
        this.imageLoader.onDocumentChanged(range.getDocument());
        this.mediaPlayer = new SlideMediaPlayer(range.getDocument());
    }

    /**
     * The viewer showing the document renders its slides; a document no viewer shows gets a
     * context of its own.
     */
    private static ShowContext findContext(final Presentation document)
    {
        List apps = ShowApplicationManager.getInstance().getApplications();
        for (int i = 0; i < apps.size(); i++) {
            IShowApplication app = (IShowApplication) apps.get(i);
            if (app.getShowDocument() == document) {
                return app;
            }
        }
        return new ShowContext() {
            private SlideImageLoader loader;
            public Presentation getShowDocument() {
                return document;
            }
            public SlideImageLoader getSlideImageBuilder() {
                if (loader == null) {
                    loader = new SlideImageLoader(this);
                }
                return loader;
            }
            public IShapeViewFactory getShapeViewFactoryOf(SlideViewBase slideView) {
                return new ShapeViewFactory(slideView);
            }
        };
    }

    public void start()
    {
        if (running) {
            return;
        }
        running = true;
        int start = Math.max(0, range.getStartIndex());
        gotoScene(start < scenes.size() ? start : (scenes.isEmpty() ? -1 : 0));
        // the window may not have the focus yet when the show starts
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                screen.requestFocus();
            }
        });
    }

    public void stop()
    {
        if (!running) {
            return;
        }
        gotoScene(-1);
    }

    public void dispose()
    {
        stopTimer();
        mediaPlayer.stopAll();
        running = false;
        sceneIndex = -1;
        listeners.clear();
        screen.image = null;
    }

    public void gotoSlide(long index)
    {
        if (running) {
            gotoScene((int) index);
        }
    }

    public boolean isRunning()
    {
        return running;
    }

    public String getScenarioName()
    {
        return range.getTitle();
    }

    public Integer getCurrentSceneIndex()
    {
        return Integer.valueOf(sceneIndex);
    }

    public JComponent getScreen()
    {
        return screen;
    }

    /**
     * The scenes with the way each one advances.
     */
    public JComponent getTimegraphCanvas()
    {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < scenes.size(); i++) {
            long time = getAdvanceTime((ShowModel) scenes.get(i));
            text.append("Scene ").append(i).append(": slide ")
                .append(range.getDocument().indexOfShape((ShowModel) scenes.get(i)) + 1)
                .append(time >= 0 ? ", advances after " + time + " ms" : ", advances on click").append('\n');
        }
        JTextArea area = new JTextArea(text.toString());
        area.setEditable(false);
        return area;
    }

    public void addSceneChangeListener(ChangeListener listener)
    {
        listeners.add(listener);
    }

    public void removeSceneChangeListener(ChangeListener listener)
    {
        listeners.remove(listener);
    }

    // ------------------------------------------------------------------

    private void next()
    {
        if (sceneIndex + 1 < scenes.size()) {
            gotoScene(sceneIndex + 1);
        } else if (isLoop()) {
            gotoScene(0);
        } else {
            gotoScene(-1);
        }
    }

    private void previous()
    {
        if (sceneIndex > 0) {
            gotoScene(sceneIndex - 1);
        }
    }

    /**
     * The presentation's "loop until Esc" setting; without it the show ends after the last slide.
     */
    private boolean isLoop()
    {
        return options != null && Boolean.TRUE.equals(options.getLoop());
    }

    private void gotoScene(int index)
    {
        stopTimer();
        if (index < 0 || index >= scenes.size()) {
            sceneIndex = -1;
            running = false;
            mediaPlayer.stopAll();
            screen.image = null;
            screen.repaint();
        } else {
            sceneIndex = index;
            screen.image = null;
            screen.repaint();
            mediaPlayer.enterSlide((ShowModel) scenes.get(index));
            long time = getAdvanceTime((ShowModel) scenes.get(index));
            if (time >= 0) {
                advanceTimer = new Timer((int) Math.max(1, time), new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        next();
                    }
                });
                advanceTimer.setRepeats(false);
                advanceTimer.start();
            }
        }
        fireSceneChanged();
    }

    private void stopTimer()
    {
        if (advanceTimer != null) {
            advanceTimer.stop();
            advanceTimer = null;
        }
    }

    /**
     * @return the time after which the slide advances by itself, or -1 if it waits for a click
     */
    private long getAdvanceTime(ShowModel slide)
    {
        SlideTransitionHolder settings = range.getSettings(slide);
        if (settings != null && settings.getTransition() != null) {
            CTSlideTransition transition = settings.getTransition();
            Long time = transition.getAdvTm();
            if (time != null) {
                return time.longValue();
            }
        }
        return -1;
    }

    private void fireSceneChanged()
    {
        final ChangeEvent event = new ChangeEvent(this);
        Runnable fire = new Runnable() {
            public void run() {
                Object[] copy = listeners.toArray();
                for (int i = 0; i < copy.length; i++) {
                    ((ChangeListener) copy[i]).stateChanged(event);
                }
            }
        };
        if (SwingUtilities.isEventDispatchThread()) {
            fire.run();
        } else {
            SwingUtilities.invokeLater(fire);
        }
    }

    /**
     * The screen: the current slide on black, as large as fits.
     */
    private class Screen extends JComponent
    {
        private static final long serialVersionUID = 1L;

        Image image;
        int imageIndex = -1, imageWidth, imageHeight;

        Screen()
        {
            setOpaque(true);
            setFocusable(true);
            setBackground(Color.black);
            addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    requestFocusInWindow();
                    if (SwingUtilities.isLeftMouseButton(e)) {
                        next();
                    } else if (SwingUtilities.isRightMouseButton(e)) {
                        previous();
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
                        gotoScene(0);
                        break;
                    case KeyEvent.VK_END:
                        gotoScene(scenes.size() - 1);
                        break;
                    case KeyEvent.VK_ESCAPE:
                        stop();
                        break;
                    }
                }
            });
        }

        protected void paintComponent(Graphics g)
        {
            g.setColor(Color.black);
            g.fillRect(0, 0, getWidth(), getHeight());
            if (sceneIndex < 0 || sceneIndex >= scenes.size()) {
                return;
            }
            ShowModel slide = (ShowModel) scenes.get(sceneIndex);
            if (image == null || imageIndex != sceneIndex || imageWidth != getWidth() || imageHeight != getHeight()) {
                Image full = imageLoader.renderImage(slide, 100);
                image = null;
                if (full != null && full.getWidth(null) > 0 && full.getHeight(null) > 0) {
                    double scale = Math.min((double) getWidth() / full.getWidth(null),
                            (double) getHeight() / full.getHeight(null));
                    int w = Math.max(1, (int) (full.getWidth(null) * scale));
                    int h = Math.max(1, (int) (full.getHeight(null) * scale));
                    image = full.getScaledInstance(w, h, Image.SCALE_SMOOTH);
                }
                imageIndex = sceneIndex;
                imageWidth = getWidth();
                imageHeight = getHeight();
            }
            if (image != null) {
                int w = image.getWidth(this), h = image.getHeight(this);
                g.drawImage(image, (getWidth() - w) / 2, (getHeight() - h) / 2, this);
            }
        }
    }
}
