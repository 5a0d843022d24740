/*
 * Decides which slides of a Presentation a show plays and in what order. Positions 0 to
 * getSlideCount()-1 map to document slide indexes according to the options' slide list choice: all
 * shown slides, a numbered range, or a custom show. The static factories build the options, the
 * start position and the looping flag. forSlide also stores a transition and a timing that replace
 * that one slide's own. getSlide, getSettings and getTiming are the lookups made per position.
 */
package com.tf.showviewer.slideshow.xshow;

import com.tf.showviewer.doc.CustomShow;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.PresentationOptions;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.ShowType2;
import com.tf.showviewer.doc.SlideTimingHolder;
import com.tf.showviewer.doc.SlideTransitionHolder;

import java.util.HashMap;
import java.util.Map;

public class ShowRange
{
	private final PresentationOptions options;
	private final Presentation document;
	private final int startIndex;
	private final boolean looping;
	/**
	 * Keyed by slide index (an autoboxed Integer); an entry replaces the slide's own transition.
	 * Only forSlide fills these maps.
	 */
	private final Map settingsBySlide;
	private final Map timingsBySlide;

	private ShowRange(PresentationOptions options, Presentation document, int startIndex, boolean looping)
	{
		this.options = options;
		this.document = document;
		this.startIndex = startIndex;
		this.looping = looping;

		int slideCount = getSlideCount();
		settingsBySlide = new HashMap(slideCount);
		timingsBySlide = new HashMap(slideCount);
	}

	// //////////////////////////////////////////////////////////////////////////
	//
	// Public API (visible to XShow)
	//
	// //////////////////////////////////////////////////////////////////////////

	public String getTitle()
	{
		return document.getFullName();
	}

	public Presentation getDocument()
	{
		return document;
	}

	public ShowModel getSlide(int position)
	{
		int index = slideIndexAt(position);
		return document.getSlide(index);
	}

	public SlideTransitionHolder getSettings(ShowModel slide)
	{
		SlideTransitionHolder transition = null;
		if (slide != null)
		{
			int index = slide.getIndex();
			if (settingsBySlide.containsKey(index))
			{
				transition = (SlideTransitionHolder) settingsBySlide.get(index);
			}
			else
			{
				transition = slide.getEffectiveSlideTransition();
			}
		}
		return transition;
	}

	public SlideTimingHolder getTiming(ShowModel slide)
	{
		SlideTimingHolder options = null;
		// When the options turn animation off, null is returned even for a slide with an
		// overriding timing.
		if (this.options.getShowAnimation() && slide != null)
		{
			int index = slide.getIndex();
			if (timingsBySlide.containsKey(index))
			{
				options = (SlideTimingHolder) timingsBySlide.get(index);
			}
			else
			{
				options = slide.getSlideTiming();
			}
		}
		return options;
	}

	public int getSlideCount()
	{
		int count = document.getSlideCount();
		if (count > 0)
		{
			switch (options.getSlideListChoice())
			{
			case ALL_SLIDES:
				// default case - the slides of the document, less the hidden ones
				count = shownBefore(document, count);
				break;

			case SLIDE_RANGE:
				int start = options.getSlideListRangeStart().intValue();
				int finish = options.getSlideListRangeEnd().intValue();
				int total = count;
				// Both ends are clamped to 1..total before counting. Example: 10 slides with range
				// 3 to 15 gives start 3, finish 10, count 8. A finish below the start gives zero
				// or a negative count.
				start = Math.max(1, Math.min(start, total));
				finish = Math.max(1, Math.min(finish, total));
				count = finish - start + 1;
				break;

			case CUSTOM_SHOW:
				int num = 0;
				CustomShow show = customShow();
				int slideCount = show.getSlideCount();
				for (int i = 0; i < slideCount; i++)
				{
					Integer id = show.getSlideId(i);
					ShowModel slide = document.findSlideById(id.intValue());
					if (slide != null)
						num++;
				}
				// missing slides are not counted
				count = num;
				break;
			}
		}
		return count;
	}

	public int getStartIndex()
	{
		return startIndex;
	}

	public boolean isLooping()
	{
		return looping;
	}

	// //////////////////////////////////////////////////////////////////////////
	//
	// Internal Methods
	//
	// //////////////////////////////////////////////////////////////////////////

	private CustomShow customShow()
	{
		return document.getCustomShow(options.getCustomShowId().intValue());
	}

	private int slideIndexAt(int position)
	{
		int index = -1;
		// A position outside 0 to getSlideCount()-1 leaves the index at -1.
		if (position >= 0 && position < getSlideCount())
		{
			switch (options.getSlideListChoice())
			{
			case ALL_SLIDES:
				// Hidden slides are stepped over: the position counts only the shown ones.
				for (index = 0; !document.getSlide(index).isVisible() || position-- > 0; index++)
					;
				break;

			case SLIDE_RANGE:
				// The range start is clamped as in getSlideCount and turned from 1-based into
				// 0-based. Example: start 3 and position 2 give index 4.
				index = Math.max(1, Math.min(options.getSlideListRangeStart().intValue(), document.getSlideCount())) - 1 + position;
				break;

			case CUSTOM_SHOW:
				// Advances to the entry whose slide exists at the given position. The position
				// counts only existing slides, so missing slides in the list are skipped over.
				CustomShow show = customShow();
				for (int entry = 0; entry < show.getSlideCount(); entry++)
				{
					Integer id = show.getSlideId(entry);
					ShowModel slide = document.findSlideById(id.intValue());
					if (slide != null && position-- == 0)
					{
						index = document.indexOfShape(slide);
						break;
					}
				}
				break;
			}
		}
		return index;
	}

	// //////////////////////////////////////////////////////////////////////////
	//
	// Look, ma, I'm a factory!
	//
	// //////////////////////////////////////////////////////////////////////////

	@Override
	public String toString()
	{
		return getTitle();
	}

	public static ShowRange forDocument(Presentation doc)
	{
		return forStartIndex(doc, 0);
	}

	public static ShowRange forStartIndex(Presentation doc, int index)
	{
		PresentationOptions options = doc.getViewState();
		// The start is a position in the show, where the hidden slides before it have none.
		return new ShowRange(options, doc, shownBefore(doc, index), true);
	}

	/**
	 * @return how many of the slides before the index are not hidden
	 */
	private static int shownBefore(Presentation doc, int index)
	{
		int shown = 0;
		// A zero or negative index gives 0. Example: five slides with slide 2 hidden and index 4
		// give 3.
		for (int i = 0; i < index; i++)
		{
			if (doc.getSlide(i).isVisible())
				shown++;
		}
		return shown;
	}

	public static ShowRange forCustomShow(Presentation doc, int show)
	{
		// The choice and the custom show id are set on the object returned by copy(), not on the
		// view state object itself.
		PresentationOptions options = doc.getViewState().copy();
		options.setSlideListChoice(ShowType2.CUSTOM_SHOW);
		options.setCustomShowId(show);
		return new ShowRange(options, doc, 0, true);
	}

	public static ShowRange forSlide(ShowModel slide, SlideTransitionHolder settings, SlideTimingHolder timing)
	{
		Presentation doc = slide.getDocument();
		int index = doc.indexOfShape(slide);

		PresentationOptions options = new PresentationOptions();
		options.setSlideListChoice(ShowType2.SLIDE_RANGE);
		// Range ends are 1-based, so index + 1 on both ends gives a one-slide range holding just
		// this slide, and the range does not loop.
		options.setSlideListRangeStart(index + 1);
		options.setSlideListRangeEnd(index + 1);

		ShowRange range = new ShowRange(options, doc, 0, false);
		// The overrides are keyed by getIndex(), the same key that getSettings and getTiming look
		// up.
		range.settingsBySlide.put(slide.getIndex(), settings);
		range.timingsBySlide.put(slide.getIndex(), timing);
		return range;
	}
}
