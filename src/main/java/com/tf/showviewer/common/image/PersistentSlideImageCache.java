package com.tf.showviewer.common.image;

import com.tf.common.kong.Kong;
import com.tf.showviewer.ShowLog;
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
import java.util.LinkedList;

/**
 * Keeps rendered slide images, keyed per slide, in image stores: one for
 * normal slides and one for master slides.
 */
public class PersistentSlideImageCache extends DocumentView2 implements ShowEventListener, FilterEventListener,
		SelectionListener, ThumbnailCache {

	private static final long serialVersionUID = 899000406535472103L;

	/** Thumbnail size used for normal slides */
	private Dimension normalSize = new Dimension(0, 0);

	/** Thumbnail size used for master slides */
	private Dimension masterSize = new Dimension(0, 0);

	/** The slide images cached for normal slides */
	private SlideImageCache normalCache = new SlideImageCache();

	/** The cached images for master slides */
	private SlideImageCache masterCache = new SlideImageCache("MasterImage.st");

	private SlideImagePreloadThread loader;
	/**
	 * This field is never read here. Parameters and locals named slide hide it.
	 */
	private ShowModel slide = null;
	private boolean cursorSet;
	/**
	 * Slides queued by removeImage for the background worker. Adds from removeImage are made under
	 * this list's monitor, and the list never holds a slide twice.
	 */
	private ArrayList pendingSlides = new ArrayList();
	SlideImageDisposerThread worker = null;

	/** How many slides on either side of the selected slide keep their images */
	private static final int PRELOAD_RANGE = 5;

	public PersistentSlideImageCache(ShowViewContext context) {
		super(context);
		// The thumbnail width is a quarter of the slides view width, truncated to int. For
		// example, a view width of 803 gives 200.
		setZoom(100);
		normalSize = UnitConverter.zoomedDimensionToTwips((int) (context.getSlides().getZoom() * 0.25f),
				getShowDocument().getPageSetup().getPageSize());
		// Both fields refer to the same Dimension object.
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
		// The store is chosen by isLocked(). This must match the choice made in createImage and
		// getCacheFor.
		if (slide.isLocked()) {
			masterCache.removeImage(slide);
		} else {
			normalCache.removeImage(slide);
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
			// On a miss, the slide is rendered synchronously and the result is saved to the
			// matching store.
			if (!masterCache.hasImage(slide)) {
				return createImage(slide);
			}
			return masterCache.getImage(slide);
		}
		if (!normalCache.hasImage(slide)) {
			return createImage(slide);
		}

		return normalCache.getImage(slide);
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
		// Logs a 1-based slide number.
		ShowLog.info("get Original Slide Image : " + (slide.getSlideIndex() + 1));
		if (slide.isLocked()) {
			if (!masterCache.hasImage(slide)) {
				return null;
			}
			return masterCache.getImage(slide);
		}
		if (!normalCache.hasImage(slide)) {
			return null;
		}
		return normalCache.getImage(slide);
	}

	/**
	 * Creates the image for this slide.
	 * 
	 * @param slide
	 *            the slide to create an image for
	 * @return the image
	 */
	private Image createImage(ShowModel slide) {
		if (slide == null) {
			throw new IllegalArgumentException("Can not create SlideImage : slide is null");
		}
		SlideImageRenderer renderer = new SlideImageRenderer(slide, this);
		Image image = renderer.renderAtSlideSize();
		// The renderer's image and view are released once the result is held, and only then is the
		// result saved. A null render is not saved.
		renderer.releaseImage();
		renderer.releaseView();

		renderer = null;
		if (image == null) {
			return null;
		}
		if (slide.isLocked()) {
			masterCache.saveImage(slide, image);
		} else {
			normalCache.saveImage(slide, image);
		}
		return image;
	}

	/**
	 * Reports whether the store for this kind of slide holds an image.
	 */
	private boolean isCached(ShowModel slide) {
		if (slide.isLocked()) {
			if (!masterCache.hasImage(slide))
				return false;
		} else if (!normalCache.hasImage(slide))
			return false;

		return true;
	}

	/**
	 * Handles changes to the slides, shapes etc
	 * 
	 * @param evt
	 *            the change event
	 */
	public void onShowEvent(ShapeChangeEvent evt) {
		Image image = null;
		ShowModel shape = evt.getShape();

		switch (evt.getType()) {
		// Event type 1 renders the shape again. For a master slide, the images of the slides that
		// use it are dropped as well.
		case 1:
			// Refresh anything that needs to change
			if (shape != null) {
				image = createImage(shape);
				if (shape.isLocked()) {
					removeStaleImages(((ShapeSlot) shape));
				}
			}
			break;

		case 2:
			if (shape != null) {
				removeImageNow(shape);
				if (shape.isLocked()) {
					removeStaleImages(((ShapeSlot) shape));
				}
			}
			break;

		case 6:
			// Refresh anything that needs to change
			if (shape != null && !isCached(shape)) {
				image = createImage(shape);
			}
			SlideSorterView sorter = getActiveSorter();
			if (sorter != null) {
				sorter.repaint();
			}

			break;

		case 8:
			// Drop every cached image
			masterCache.clear();
			normalCache.clear();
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
			SlideList master = context.getApplication().getShowDocument().getMasterList();
			for (int i = 0; i < master.size(); i++) {
				image = createImage(master.get(i));
			}
			// The shape is cast without a null check, so a null shape here causes a
			// NullPointerException inside removeStaleImages.
			removeStaleImages(((ShapeSlot) shape));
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
			worker = new SlideImageDisposerThread(this);
			worker.start();
		}
		worker.wake();
	}

	/**
	 * Queues the images of all slides for removal and wakes the background
	 * worker
	 */
	public void flushCache() {
		if (worker == null) {
			worker = new SlideImageDisposerThread(this);
			worker.start();
		}
		for (int i = 0; i < getShowDocument().getSlideCount(); i++) {
			// Queued through removeImage, so adds are synchronized and duplicates are ignored.
			removeImage(getShowDocument().getSlide(i));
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
		// Nothing is done while the UI container manager reports busy.
		if (context.getApplication().getUIContainerManager().isBusy()) {
			return;
		}
		// With no visible sorter, the image is only dropped; with a sorter showing, it is rendered
		// now and repainted.
		if (getActiveSorter() == null) {
			removeImageNow(slide);
		} else {
			createImage(slide);
			getActiveSorter().repaintSlide(slide);
		}
		if (slide.isLocked()) {
			removeStaleImages(((ShapeSlot) slide));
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
			ShowModel slide = getShowDocument().findSlideById(id.intValue());

			if (slide != null) {
				slides.add(slide);
			}
		}

		// Only the normal store is purged. Master images stay in place.
		normalCache.removeImages(slides);
	}

	/**
	 * Loads images on a background thread, cancelling any load in progress
	 */
	public void loadImages(String path, LinkedList slides, boolean masterSlide) {
		// Any running preload is stopped first, so at most one loader runs at a time.
		disableCache();
		loader = new SlideImagePreloadThread(this, path, slides, masterSlide);
		loader.start();
	}

	/**
	 * Cancels the loading of the image cache
	 */
	public void disableCache() {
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
	 * Gets the cached slide images for the slide
	 * 
	 * @param slide
	 *            the slide
	 * @return the cache for the type of slide
	 */
	public SlideImageCache getCacheFor(ShowModel slide) {
		// The same isLocked() split as in storage and removal.
		if (slide.isLocked()) {
			return masterCache;
		}
		return normalCache;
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
			// changes.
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
		super.release();

		// Remove listener
		if (context.getApplication().getDocumentController() != null) {
			context.getApplication().getDocumentController().removeListener(this);
		}
		if (context.getEventHandler() != null) {
			context.getEventHandler().removeListener(this);
		}

		// Release the slides
		normalCache.clear();
		masterCache.clear();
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
			// The window is inclusive. With selection 7, slides 2 through 12 are left alone.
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
	 * preloading.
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
			// Because isNeeded returns false, every image of this slide is flushed, even one
			// shared with a slide inside the window.
			if (!isNeeded(presentation, slideIndex, selection)) {
				((ImageCache) presentation.getImageManager()).flushImage(slideIndex);
			}
		}

		// Clears the list returned by the image manager. This affects the caller's list if the
		// manager returns one it keeps.
		slideIndices.clear();
	}

	/**
	 * Always reports an image as not needed, so every image of a slide outside
	 * the preload window is flushed.
	 * 
	 * @param presentation
	 *            the presentation
	 * @param index
	 *            the index to be tested
	 * @param selection
	 *            the currently selected slide
	 * @return always false
	 */
	private static boolean isNeeded(Presentation presentation, int index, int selection) {
		return false;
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

	/**
	 * Removes the images of the given slides from the normal slide cache
	 * 
	 * @param images
	 *            the slides whose images are to be removed
	 */
	public void removeAll(ArrayList images) {
		// Only the normal store is affected.
		normalCache.releaseImages(images);
	}

	/*
	 * Accessors for the worker threads and tasks of this cache.
	 */

	static SlideSorterView sorterOf(PersistentSlideImageCache cache) {
		return cache.getActiveSorter();
	}

	static ArrayList pendingOf(PersistentSlideImageCache cache) {
		return cache.pendingSlides;
	}

	static Image imageOf(PersistentSlideImageCache cache, ShowModel slide) {
		return cache.createImage(slide);
	}
}
