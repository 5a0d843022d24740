package com.tf.showviewer.common.image;

import com.tf.common.kong.Kong;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShapeChangeEvent;
import com.tf.showviewer.doc.ShapeSlot;
import com.tf.showviewer.doc.ShowEventListener;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.SlideList;
import com.tf.showviewer.documentview.DocumentView2;
import com.tf.showviewer.documentview.sorter.SlideSorterView;
import com.tf.showviewer.filter.event.FilterEvent;
import com.tf.showviewer.filter.event.FilterEventListener;
import com.tf.showviewer.slideview.SlideImageRenderer;
import com.tf.showviewer.slideview.SlideThumbnail;
import com.tf.showviewer.ui.OutlineSlidesPanel;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.event.SelectionEvent;
import com.tf.showviewer.ui.event.SelectionListener;
import com.tf.showviewer.util.ShowViewerUtils;
import com.tf.showviewer.util.UnitConverter;

import java.awt.Dimension;
import java.awt.Image;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;

/**
 * Caches rendered slide images in memory, keyed per slide, with separate
 * tables for normal slides and master slides.
 */
public class SlideImageCache2 extends DocumentView2 implements ShowEventListener, FilterEventListener,
		SelectionListener, ThumbnailCache {

	/** Thumbnail size used for normal slides */
	private Dimension normalSize = new Dimension(0, 0);

	/** Thumbnail size used for master slides */
	private Dimension masterSize = new Dimension(0, 0);

	/**
	 * Holds normal-slide images keyed by the slide itself. A slide whose isLocked() is true goes
	 * into masterImages instead, so every lookup and store must branch on isLocked() the same way.
	 */
	private Hashtable normalImages = new Hashtable();
	private Hashtable masterImages = new Hashtable();

	private ImagePreloadThread loader;
	private boolean cursorSet;
	/**
	 * Slides queued by removeImage for the background worker. Adds from removeImage are made under
	 * this list's monitor, and the list never holds a slide twice.
	 */
	ArrayList pendingSlides = new ArrayList();
	/**
	 * Created lazily by reset or flushCache. release interrupts it and sets it back to null, so
	 * the next reset starts a new thread.
	 */
	ImageDisposerThread worker = null;

	/** How many slides on either side of the selected slide keep their images */
	private static final int PRELOAD_RANGE = 5;

	public SlideImageCache2(ShowViewContext context) {
		super(context);
		setZoom(100);
		// The thumbnail width is a quarter of the slides view width, truncated to int. For
		// example, a view width of 803 gives 200.
		normalSize = UnitConverter.zoomedDimensionToTwips((int) (context.getSlides().getZoom() * 0.25f),
				getShowDocument().getPageSetup().getPageSize());
		// Both fields refer to the same Dimension object, not to copies.
		masterSize = normalSize;
	}

	/**
	 * Removes the image from the current cache. This does not do this lazily in
	 * a background thread but immediately
	 * 
	 * @param slide
	 *            the slide whose image is to be removed
	 */
	private void removeImageNow(ShowModel slide) {
		// The table is chosen by isLocked(). This must match the choice made in createImage, or
		// the removal misses the stored entry.
		if (slide.isLocked()) {
			masterImages.remove(slide);
		} else {
			normalImages.remove(slide);
		}
	}

	/**
	 * Gets the image for this slide from the cache. If the image was not cached
	 * it will be recreated immediately.
	 * 
	 * @param slide
	 *            the slide
	 * @return the cached or recreated image
	 */
	public Image getImage(ShowModel slide) {
		if (slide == null) {
			return null;
		}
		if (slide.isLocked()) {
			// A null entry is treated as a cache miss. The slide is then rendered synchronously,
			// and the result is stored for later calls.
			if (masterImages.get(slide) == null) {
				return createImage(slide);
			}
			return (Image) masterImages.get(slide);
		}
		if (normalImages.get(slide) == null) {
			return createImage(slide);
		}
		return (Image) normalImages.get(slide);
	}

	/**
	 * Gets the image for this slide from the cache. If the image was not cached
	 * it will not be recreated.
	 * 
	 * @param slide
	 *            the slide
	 * @return the cached image, or null
	 */
	private Image getCachedImage(ShowModel slide) {
		if (slide == null) {
			return null;
		}
		if (slide.isLocked()) {
			if (masterImages.get(slide) == null) {
				return null;
			}
			return (Image) masterImages.get(slide);
		}
		if (normalImages.get(slide) == null) {
			return null;
		}
		return (Image) normalImages.get(slide);
	}

	/**
	 * Creates the image for this slide.
	 * 
	 * @param slide
	 *            the slide
	 * @return the image
	 */
	private Image createImage(ShowModel slide) {
		if (slide == null) {
			throw new IllegalArgumentException("Can not create SlideImage : slide is null");
		}
		// The slide is rendered on the calling thread. A null result is returned without caching,
		// so the next getImage call renders the slide again.
		Image image = (new SlideImageRenderer(slide, this)).renderAtSlideSize();
		if (image == null) {
			return null;
		}
		if (slide.isLocked()) {
			masterImages.put(slide, image);
		} else {
			normalImages.put(slide, image);
		}
		return image;
	}

	/**
	 * Handles changes to the slides, shapes etc
	 * 
	 * @param evt
	 *            the change event
	 */
	public void onShowEvent(ShapeChangeEvent evt) {
		ShowModel shape = evt.getShape();
		Image image = null;
		switch (evt.getType()) {
		// Event type 1 renders the shape again at once. If the shape is a master slide, the cached
		// images of the slides that use it are also dropped, because those images show the old
		// master.
		case 1:
			// Refresh anything that needs to change
			if (shape != null) {
				image = createImage(shape);
				if (shape.isLocked()) {
					// The cast requires every locked ShowModel to be a ShapeSlot. Otherwise it
					// throws ClassCastException.
					removeStaleImages((((ShapeSlot) shape)));
				}
			}
			break;
		// Event type 2 drops the image immediately rather than through the worker queue.
		case 2:
			if (shape != null) {
				removeImageNow(shape);
				if (shape.isLocked()) {
					removeStaleImages((((ShapeSlot) shape)));
				}
			}
			break;
		case 6:
			// Refresh anything that needs to change
			if (shape != null) {
				image = createImage(shape);
			}
			SlideSorterView sorter = getActiveSorter();
			if (sorter != null) {
				sorter.repaint();
			}
			break;
		case 8:
			// Event type 8 empties both tables. The sizes computed below are discarded, and
			// normalSize and masterSize keep their old values.
			masterImages.clear();
			normalImages.clear();
			if (context.isReady()) {
				UnitConverter.zoomedDimensionToTwips((int) (context.getSlides().getZoom() * 0.25f),
						getShowDocument().getPageSetup().getPageSize());
			} else {
				if (getActiveSorter() != null) {
					sorter = getActiveSorter();
					UnitConverter.zoomedDimensionToTwips((int) (context.getSlides().getZoom() * 0.25f),
							getShowDocument().getPageSetup().getPageSize());
				}
			}
			break;
		case 9:
			handleDocumentChange(evt);
			break;
		case 10:
			// Event type 10 renders every master slide again. The shape is then cast without a
			// null check, so a null shape here causes a NullPointerException inside
			// removeStaleImages.
			SlideList master = context.getApplication().getShowDocument().getMasterList();
			for (int i = 0; i < master.size(); i++) {
				image = createImage(master.get(i));
			}
			removeStaleImages((((ShapeSlot) shape)));
			break;
		default:
			break;
		}
		image = null;
		shape = null;
	}

	/**
	 * Queues the image of the slide for removal by the background worker. This
	 * method returns immediately.
	 * 
	 * @param slide
	 *            the slide whose image is to be removed
	 */
	public void removeImage(ShowModel slide) {
		synchronized (pendingSlides) {
			if (!pendingSlides.contains(slide)) {
				// Duplicates are ignored, so a slide queued several times is processed once.
				pendingSlides.add(slide);
			}
		}
	}

	/**
	 * Refresh an image in the current cache
	 * 
	 * @param slide
	 *            the slide whose image is to be refreshed
	 */
	public void refreshImage(ShowModel slide) {
		removeImage(slide);
		reset();
	}

	/**
	 * Starts the background worker if needed and wakes it
	 */
	public void reset() {
		if (worker == null) {
			worker = new ImageDisposerThread(this);
			worker.start();
		}
		// Wakes the worker even when it has just been started.
		worker.wake();
	}

	/**
	 * Queues the images of all slides for removal and wakes the background
	 * worker
	 */
	public void flushCache() {
		if (worker == null) {
			worker = new ImageDisposerThread(this);
			worker.start();
		}
		synchronized (pendingSlides) {
			for (int i = 0; i < getShowDocument().getSlideCount(); i++) {
				// As in removeImage, these adds are synchronized and checked for duplicates.
				ShowModel slide = getShowDocument().getSlide(i);
				if (!pendingSlides.contains(slide)) {
					pendingSlides.add(slide);
				}
			}
		}
		worker.wake();
	}

	/**
	 * Handles document changes at a high level
	 * 
	 * @param evt
	 *            the change event
	 */
	private void handleDocumentChange(ShapeChangeEvent evt) {
		int type = evt.getHandler().getChangeType();
		boolean forcedUpdate = evt.isChangeRelevant();

		if (forcedUpdate) {
			// Queue the slide for disposal unless the handler type is 1 or 6
			if ((type != 1) && (type != 6)) {
				removeImage(evt.getShape());
				reset();
			}
		}
	}

	/**
	 * This is called when a slide is changed and needs to be updated. This
	 * causes changes to any master slides to be updated in the normal slides
	 * 
	 * @param slide
	 *            the slide that has changed
	 */
	public void onSlideChanged(ShowModel slide) {
		// Nothing is done while the UI container manager reports busy, so cached images may stay
		// stale until a later event.
		if (context.getApplication().getUIContainerManager().isBusy()) {
			return;
		}
		// With no visible sorter, the image is only dropped, and getImage renders it again on
		// demand. With a sorter showing, the image is rendered now so that the sorter can repaint
		// it.
		if (getActiveSorter() == null) {
			removeImageNow(slide);
		} else {
			createImage(slide);
			getActiveSorter().repaintSlide(slide);
		}
		if (slide.isLocked()) {
			removeStaleImages((((ShapeSlot) slide)));
		}
	}

	/**
	 * Removes all cached images related to a master slide
	 * 
	 * @param master
	 *            the master slide
	 */
	private void removeStaleImages(ShapeSlot master) {
		ArrayList slideIds = master.getSlideIds();
		LinkedList slides = new LinkedList();

		for (int i = 0, n = slideIds.size(); i < n; i++) {
			Integer id = (Integer) slideIds.get(i);
			// Ids that no longer resolve to a slide are skipped.
			ShowModel slide = getShowDocument().findSlideById(id.intValue());

			if (slide != null) {
				slides.add(slide);
			}
		}

		// Removing through the key set also removes the entries from normalImages. Master images
		// are left in place.
		normalImages.keySet().removeAll(slides);
	}

	/**
	 * Loads images on a background thread, cancelling any load in progress
	 */
	public void loadImages(String path, LinkedList slides, boolean masterSlide) {
		// Any running preload is stopped first, so at most one loader runs at a time.
		disableCache();
		loader = new ImagePreloadThread(this, path, slides, masterSlide);
		loader.start();
	}

	/**
	 * Cancels the loading of the image cache
	 */
	public void disableCache() {
		// A loader that has already finished is kept, not cleared.
		if ((loader != null) && loader.isRunning()) {
			loader.stopRunning();
			loader = null;
		}
	}

	/**
	 * Gets the slide sorter for the current display mode
	 * 
	 * @return the active sorter, or null
	 */
	private SlideSorterView getActiveSorter() {
		SlideSorterView sorter = null;

		// Display modes 0 and 4 use the slides panel only when layout is enabled and it is in
		// SLIDES_MODE. Mode 1 uses the sorter, and any other mode gives null.
		if ((context.getDisplayMode() == 0) || (context.getDisplayMode() == 4)) {
			if (context.isLayoutEnabled() && (context.getCurrentState() == OutlineSlidesPanel.SLIDES_MODE)) {
				sorter = context.getSlides();
			}
		} else if (context.getDisplayMode() == 1) {
			sorter = context.getSorter();
		}

		return sorter;
	}

	/**
	 * Sets the zoom level for images in the cache
	 * 
	 * @param percent
	 *            the zoom
	 */
	@Override
	public void setZoom(int percent) {
		zoomPercent = percent;
		// For example, a zoom of 100 gives a scaledZoom of 25.
		displayZoom = (int) (zoomPercent * 0.25f);
	}

	/**
	 * Updates the zoom size for the cache for all images
	 * 
	 * @param size
	 *            the new size of the slides
	 */
	private void updateSize(Dimension size) {
		if (context != null) {
			// When the context is ready, only masterSize changes; otherwise only normalSize
			// changes. Both change only when there is no context.
			if (context.isReady()) {
				masterSize = size;
			} else {
				normalSize = size;
			}
		} else {
			masterSize = size;
			normalSize = size;
		}
	}

	/**
	 * Unregisters the listeners, drops the cached images and stops the
	 * background worker.
	 */
	@Override
	public void release() {
		// The superclass is released first, and then the listeners are removed before the tables
		// are cleared.
		super.release();

		// Remove listener
		if (context.getApplication().getDocumentController() != null) {
			context.getApplication().getDocumentController().removeListener(this);
		}
		if (context.getEventHandler() != null) {
			context.getEventHandler().removeListener(this);
		}

		// Release the slides
		normalImages.clear();
		masterImages.clear();
		cursorSet = false;
		if (worker != null) {
			worker.interrupt();
			worker = null;
		}
	}

	@Override
	public void onClose() {
	}

	/**
	 * Flushes the images of all slides outside the window
	 * ([selection - 5, selection + 5]) around the current selected slide
	 * 
	 * @param presentation
	 *            the presentation
	 * @param selection
	 *            the current selection
	 */
	public static void preloadAround(Presentation presentation, int selection) {
		int slideCount = presentation.getSlideCount();

		for (int ii = 0; ii < slideCount; ii++) {
			// The window is inclusive. With selection 7, slides 2 through 12 are kept and every
			// other slide is examined for eviction.
			if ((ii < (selection - PRELOAD_RANGE)) || (ii > (selection + PRELOAD_RANGE))) {
				ShowModel slide = presentation.getSlide(ii);

				if (slide != null) {
					evictUnused(presentation, slide, selection);
				}
			}
		}
	}

	/**
	 * Evicts the images of a slide that is beyond the valid range for
	 * preloading, unless a slide inside the range still uses them.
	 * 
	 * @param presentation
	 *            the presentation
	 * @param slide
	 *            the slide to be evicted
	 * @param selection
	 *            the current selected slide
	 */
	public static void evictUnused(Presentation presentation, ShowModel slide, int selection) {
		if (slide == null)
			return;

		LinkedList slideIndices = getSlideIndices(presentation, slide);

		for (int i = 0; i < slideIndices.size(); i++) {
			int slideIndex = ((Integer) slideIndices.get(i)).intValue();

			// An image is kept while any slide in the window still uses it, because images can be
			// shared between slides.
			if (!isNeeded(presentation, slideIndex, selection)) {
				((ImageCache) presentation.getImageManager()).flushImage(slideIndex);
			}
		}
	}

	/**
	 * Checks if an image is still needed for preloading, based on its closeness
	 * to the currently selected slide
	 * 
	 * @param presentation
	 *            the presentation
	 * @param index
	 *            the index to be tested
	 * @param selection
	 *            the currently selected slide
	 * @return whether the image is still needed
	 */
	private static boolean isNeeded(Presentation presentation, int index, int selection) {
		boolean needed = false;

		// The window is clamped to [0, slideCount - 1]. For example, with selection 2 and 10
		// slides, it covers 0 through 7.
		int startIndex = ((selection - PRELOAD_RANGE) < 0) ? 0 : (selection - PRELOAD_RANGE);
		int endIndex = ((selection + PRELOAD_RANGE) > (presentation.getSlideCount() - 1)) ? (presentation
				.getSlideCount() - 1) : (selection + PRELOAD_RANGE);

		for (int i = startIndex; i <= endIndex; i++) {
			ShowModel slide = presentation.getSlide(i);

			LinkedList indices = getSlideIndices(presentation, slide);

			// The lookup is boxed because the list holds Integer values.
			if (indices.contains(new Integer(index))) {
				needed = true;
				break;
			}
		}

		return needed;
	}

	/**
	 * Gets a list of all images used by this slide.
	 * 
	 * @param presentation
	 *            the presentation
	 * @param slide
	 *            the slide to get indices for
	 * @return the image indices
	 */
	private static LinkedList getSlideIndices(Presentation presentation, ShowModel slide) {
		return ((ImageCache) presentation.getImageManager()).getImageIds(slide);
	}

	/** {@inheritDoc} */
	@Override
	public Dimension getPreferredSize() {
		return context.getSize();
	}

	/** {@inheritDoc} */
	@Override
	public int getOffsetX() {
		return 0;
	}

	/** {@inheritDoc} */
	@Override
	public int getOffsetY() {
		return 0;
	}

	/** {@inheritDoc} */
	@Override
	public int getScrollX() {
		return 0;
	}

	/** {@inheritDoc} */
	@Override
	public int getScrollY() {
		return 0;
	}

	/** {@inheritDoc} */
	@Override
	public void onActivate() {
	}

	/** {@inheritDoc} */
	@Override
	public void onDeactivate() {
	}

	public void onFilterEvent(FilterEvent evt) {
		ShowModel slide = evt.getSlide();
		if (slide != null) {
			SlideSorterView sorter = getActiveSorter();
			if (sorter != null) {
				SlideThumbnail thumbnail = sorter.getSlideView(slide);
				if (thumbnail != null) {
					if (sorter.isOnScreen(thumbnail)) {
						createImage(slide);
						sorter.repaintSlide(slide);
					} else {
						if (!cursorSet) {
							((Kong) context.getApplication()).setCursor(ShowViewerUtils.defaultCursor);
							cursorSet = true;
						}
					}
				}
			}
		}
	}

	public void onDocumentEvent(FilterEvent evt) {
	}

	public void onSelectionChanged(SelectionEvent evt) {
		ShowModel slide = context.getEventHandler().getSelectedSlide();
		// Preloading happens only when the context is not ready and a non-master slide is
		// selected.
		if (context.isReady())
			return;
		if (slide == null) {
			return;
		}
		if (slide.isLocked()) {
			return;
		}
		int index = getShowDocument().indexOfShape(slide);
		preloadAround(getShowDocument(), index);
	}

	/*
	 * Accessors for the worker threads and tasks of this cache.
	 */

	static SlideSorterView sorterOf(SlideImageCache2 cache) {
		return cache.getActiveSorter();
	}

	static Image normalImageOf(SlideImageCache2 cache, ShowModel slide) {
		return (Image) cache.normalImages.get(slide);
	}

	static Image createImageOf(SlideImageCache2 cache, ShowModel slide) {
		return cache.createImage(slide);
	}
}
