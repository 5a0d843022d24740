/*
 * Hosts a show player, reached only through XShowProxy, either in a full-screen window or in a
 * borderless JWindow at given bounds, and tears it down again. create checks that the player class
 * can be loaded, and returns null if it cannot or if construction fails. show builds the window
 * once, makes it visible and starts the player. hide removes the player's screen and disposes both
 * the window and the player. The frameMode flag adds a frame showing the player's timegraph canvas
 * on the right half of the screen.
 */
package com.tf.showviewer.slideshow.xshow;

import com.tf.showviewer.ShowApplicationManager;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.PresentationOptions;
import com.tf.showviewer.util.ScreenUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JWindow;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeListener;

public class SlideShowWindow
{
	/**
	 * Global switch read by show and hide: when true, a timegraph frame opens with the show and is
	 * disposed with it.
	 */
	public static boolean frameMode = false;

	private final XShowProxy bridge;
	/**
	 * Null means full screen; hide checks it again to pick how the window is disposed.
	 */
	private final Rectangle bounds;
	private final Window owner;
	private Window window;
	private JFrame frame;

	private SlideShowWindow(Window owner, PresentationOptions options, ShowRange range, Rectangle bounds)
			throws Exception
	{
		this.bridge = new XShowProxy(options, range);
		this.owner = owner;
		this.bounds = bounds;
	}

	// //////////////////////////////////////////////////////////////////////////
	//
	// Show Control
	//
	// //////////////////////////////////////////////////////////////////////////

	void show()
	{
		if (!isAvailable())
			return;

		// Nothing happens while the player is already running. Otherwise the window is made
		// visible before the player starts, and a WindowOpenListener requests focus for the screen
		// when the opened event is handled.
		if (!bridge.isRunning())
		{
			Window window = createWindow();
			window.pack();
			window.setVisible(true);
			window.addWindowListener(new WindowOpenListener(this));
			bridge.start();

			if (frameMode)
				showFrame();
		}
	}

	void hide()
	{
		if (!isAvailable())
			return;

		if (this.window != null)
		{
			// The screen is removed before disposal, and window is nulled so that a later
			// createWindow builds a new one.
			this.window.remove(this.bridge.getScreen());

			if (this.bounds == null)
			{
				ScreenUtil.disposeFullScreenWindow(this.window);
			}
			else
			{
				this.window.dispose();
			}

			this.window = null;
			this.bridge.dispose();
		}

		if (frameMode)
			this.hideFrame();
	}

	private Window createWindow()
	{
		if (this.window == null)
		{
			Window window = createTargetWindow(this.owner, this.bounds);
			window.setLayout(new BorderLayout());

			JComponent screen = bridge.getScreen();
			if (screen != null)
			{
				window.add(screen, BorderLayout.CENTER);
			}

			// The preferred size is the window's bounds after insetBounds, so the pack() in show
			// sizes the window around the screen.
			screen.setPreferredSize(insetBounds(window.getBounds()).getSize());

			this.window = window;
		}
		return this.window;
	}

	void addFocusListener(FocusListener listener)
	{
		this.bridge.getScreen().addFocusListener(listener);
	}

	void removeFocusListener(FocusListener listener)
	{
		JComponent screen = this.bridge.getScreen();
		if (screen != null)
		{
			screen.removeFocusListener(listener);
		}
	}

	void addChangeListener(ChangeListener listener)
	{
		this.bridge.addSceneChangeListener(listener);
	}

	void removeChangeListener(ChangeListener listener)
	{
		this.bridge.removeSceneChangeListener(listener);
	}

	int getCurrentSceneIndex()
	{
		return this.bridge.getCurrentSceneIndex();
	}

	// //////////////////////////////////////////////////////////////////////////
	//
	// Frame Support
	//
	// //////////////////////////////////////////////////////////////////////////

	private void showFrame()
	{
		if (!isAvailable())
			return;

		// The frame is built once. hideFrame disposes it but keeps the reference, so a later
		// showFrame makes the same frame visible again.
		if (this.frame == null)
		{
			JComponent canvas = bridge.getTimegraphCanvas();
			JScrollPane pane = new JScrollPane(canvas);
			this.frame = new JFrame("Timegraph Viewer");
			this.frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);

			Rectangle bounds = screenRightHalf();
			this.frame.setPreferredSize(new Dimension(bounds.width, bounds.height));
			this.frame.setLocation(bounds.x, bounds.y);

			this.frame.add(pane);
			this.frame.pack();
		}

		this.frame.setVisible(true);
	}

	private void hideFrame()
	{
		if (!isAvailable())
			return;

		if (frame != null)
			frame.dispose();
	}

	// //////////////////////////////////////////////////////////////////////////
	//
	// Private Helper Methods
	//
	// //////////////////////////////////////////////////////////////////////////

	private Window createTargetWindow(Window owner, Rectangle bounds)
	{
		Window window;
		if (bounds == null)
		{
			// With no bounds the window comes from ScreenUtil. If that window is a Frame, it takes
			// the owner's icon (when the owner is a Frame) and a title from buildTitle.
			window = ScreenUtil.createDefaultWindow();
			if (window instanceof Frame)
			{
				Image icon = (owner instanceof Frame) ? ((Frame) owner).getIconImage() : null;
				((Frame) window).setIconImage(icon);
				((Frame) window).setTitle(buildTitle());
			}
		}
		else
		{
			window = new JWindow(owner);
			window.setBounds(bounds);
		}
		return window;
	}

	private String buildTitle()
	{
		StringBuilder buffer = new StringBuilder();
		buffer.append("Brightdeck");
		buffer.append(" Slide Show");

		String scenarioName = bridge.getScenarioName();
		// A non-empty scenario name is appended in brackets; null or empty leaves only the base
		// title.
		if (scenarioName != null && scenarioName.length() > 0)
		{
			buffer.append(" - [").append(scenarioName).append("]");
		}
		return buffer.toString();
	}

	private static Rectangle insetBounds(Rectangle rect)
	{
		// In mobile mode edge is -1, which grows the rectangle by one pixel on every side: 800 by
		// 600 at 0,0 becomes 802 by 602 at -1,-1. Otherwise the rectangle is unchanged.
		final int edge = (ShowApplicationManager.isMobileMode()) ? -1 : 0;
		int x = rect.x + edge;
		int y = rect.y + edge;
		int w = rect.width - edge * 2;
		int h = rect.height - edge * 2;
		return new Rectangle(x, y, w, h);
	}

	private static Rectangle screenRightHalf()
	{
		Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
		int w = size.width;
		int h = size.height;
		// Example: a 1920 by 1080 screen gives x 960, width 960 and height 1080.
		return new Rectangle((int) (w * 0.5f), 0, (int) (w * 0.5f), h);
	}

	// //////////////////////////////////////////////////////////////////////////
	//
	// Look, ma, I'm a factory!
	//
	// //////////////////////////////////////////////////////////////////////////

	static SlideShowWindow create(Window owner, PresentationOptions options, ShowRange range, Rectangle bounds)
	{
		SlideShowWindow window = null;
		if (isAvailable())
		{
			try
			{
				// The proxy constructor may throw; the exception is logged and null is returned.
				window = new SlideShowWindow(owner, options, range, bounds);
			}
			catch (Exception ex)
			{
				ShowLog.warn(ex);
			}
		}
		else
		{
			ShowLog.warn("XShow is not available. Please check classpath.");
		}
		return window;
	}

	public static boolean isAvailable()
	{
		return XShowProxy.isXShowAvailable();
	}
	
	/**
	 * Static accessor that FocusRequestRunnable uses to reach the private proxy.
	 */
	static XShowProxy getBridge (final SlideShowWindow slideShowWindow)
	{
		return slideShowWindow.bridge;
	}
}
