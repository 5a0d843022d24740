/*
 * Starts and stops slide shows for the application's document and keeps at most one
 * SlideShowWindow in its window field. Full shows and custom shows go through startShow with null
 * bounds, which gives a full-screen window. The current-slide variants go through startSlideRange,
 * which plays one slide inside the editor's area or the selected thumbnail's area and also stops
 * on focus loss. launchWindow stops any running show before attaching the shared
 * FocusStopListener, and stopShow detaches it again.
 */
package com.tf.showviewer.slideshow.xshow;

import com.tf.common.kong.Kong;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.PresentationOptions;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.SlideTimingHolder;
import com.tf.showviewer.doc.SlideTransitionHolder;
import com.tf.showviewer.documentview.editor.SlideEditor;
import com.tf.showviewer.documentview.sorter.SlideSorterView;
import com.tf.showviewer.slideview.SlideThumbnail;
import com.tf.showviewer.ui.ShowViewContext;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.SwingUtilities;

public class SlideShowLauncher
{
	private final IShowApplication app;

	private SlideShowWindow window;

	private final FocusStopListener focusStopListener = new FocusStopListener(this);

	public SlideShowLauncher(IShowApplication app)
	{
		this.app = app;
	}

	public void start()
	{
		// -1 becomes start position 0 in forStartIndex, because no slides come before it.
		startSlide(-1);
	}

	public void startSlide(int slideIndex)
	{
		startShow(-1, slideIndex);
	}

	public void startCustomShow(int customShowIndex)
	{
		startShow(customShowIndex, -1);
	}

	public void startAtCurrentSlide()
	{
		ShowModel slide = getCurrentSlide();
		SlideTransitionHolder settings = buildSettings(slide);
		startSlideRange(settings, slide.getSlideTiming());
	}

	public void startCurrentSlideOnly()
	{
		startSlideRange(buildSettings(getCurrentSlide()), null);
	}

	public void startWithOptions(SlideTimingHolder options)
	{
		startSlideRange(defaultSettings(), options);
	}

	// //////////////////////////////////////////////////////////////////////////
	//
	// Private Helper Methods
	//
	// //////////////////////////////////////////////////////////////////////////

	private void startShow(int customShowIndex, int startIndex)
	{
		Presentation doc = getDocument();
		PresentationOptions options = doc.getViewState();

		ShowRange range;
		// When the document has no custom show for the index, the full show is built from
		// startIndex instead.
		if (doc.hasCustomShow(customShowIndex))
		{
			range = ShowRange.forCustomShow(doc, customShowIndex);
		}
		else
		{
			range = ShowRange.forStartIndex(doc, startIndex);
		}

		// Null bounds make the window full screen, and focus loss is not watched for these shows.
		launchWindow(options, range, null, false);
	}

	private void startSlideRange(SlideTransitionHolder settings, SlideTimingHolder options)
	{
		ShowModel slide = getCurrentSlide();
		PresentationOptions presentationOptions = new PresentationOptions();

		launchWindow(presentationOptions, ShowRange.forSlide(slide, settings, options), computeBounds(), true);
	}

	private void launchWindow(PresentationOptions options, ShowRange range, Rectangle bounds, boolean watchFocus)
	{
		Window owner = null;
		if (app instanceof Kong)
		{
			owner = ((Kong) app).getKongWindow().getDialogOwner();
		}

		// Stopping first hides the earlier window and removes the listener from it before the new
		// window replaces it.
		stopShow();
		
		window = SlideShowWindow.create(owner, options, range, bounds);
		// create returns null when the player class is unavailable or construction fails; window
		// then stays null.
		if (window == null)
			return;
		window.addChangeListener(focusStopListener);

		if (watchFocus)
			window.addFocusListener(focusStopListener);

		window.show();
	}

	private static SlideTransitionHolder buildSettings(ShowModel slide)
	{
		SlideTransitionHolder settings = defaultSettings();
		SlideTransitionHolder initial = slide.getEffectiveSlideTransition();
		if (initial != null)
		{
			settings.setElement(initial.getElement());
			settings.setSpeed(initial.getSpeed());
			settings.setSoundAction(initial.getSoundAction());
		}
		return settings;
	}

	private static SlideTransitionHolder defaultSettings()
	{
		SlideTransitionHolder settings = new SlideTransitionHolder();
		// Every transition built here has duration 100 and advance-on-click off. buildSettings
		// then copies element, speed and sound action from the slide's effective transition.
		settings.setDuration(100L);
		settings.setAdvanceOnClick(false);
		return settings;
	}

	/**
	 * Computes the screen bounds of the editor or of the current slide's
	 * thumbnail, depending on the display mode.
	 */
	private Rectangle computeBounds()
	{
		Rectangle bounds = null;
		ShowViewContext bpane = getBasePane();
		// Mode 0 uses the editor's bounds. Mode 1 uses the selected slide's thumbnail in the
		// sorter. Any other mode returns null, which makes the window full screen.
		switch (bpane.getDisplayMode())
		{
		case 0:
			SlideEditor editor = bpane.getEditor();
			bounds = editor.getBounds();
			Point location = bounds.getLocation();
			SwingUtilities.convertPointToScreen(location, editor);
			bounds.setLocation(location);
			break;

		case 1:
			SlideSorterView sorter = bpane.getSorter();
			SlideThumbnail thumbnail = sorter.getSlideView(getCurrentSlide());
			bounds = new Rectangle(thumbnail.getBounds());
			location = bounds.getLocation();
			// The scroll offset is subtracted before the conversion to screen coordinates, so the
			// rectangle matches where the thumbnail appears on screen.
			location.translate(-sorter.getScrollX(), -sorter.getScrollY());
			SwingUtilities.convertPointToScreen(location, sorter);
			bounds.setLocation(location);
			break;
		}
		return bounds;
	}

	private Presentation getDocument()
	{
		return app.getShowDocument();
	}

	private ShowModel getCurrentSlide()
	{
		return getBasePane().getEventHandler().getSelectedSlide();
	}

	private ShowViewContext getBasePane()
	{
		return app.getIBasePane();
	}

	public void stopShow()
	{
		if (window != null)
		{
			window.hide();
			window.removeChangeListener(focusStopListener);
			window.removeFocusListener(focusStopListener);
			window = null;
		}
	}
	
	/**
	 * Static accessor that FocusStopListener uses to read the private window field.
	 */
	static SlideShowWindow getWindow(final SlideShowLauncher slideShowLauncher)
	{
		return slideShowLauncher.window;
	}
}
