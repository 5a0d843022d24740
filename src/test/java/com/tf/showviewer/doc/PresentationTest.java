/*
 * Tests Presentation as a slide and master container: ordering, lookup by id, master resolution,
 * notes text, header/footer fallback, moves and removals, and page setup sizes. buildMasters gives
 * each test a fresh document holding a main master with id 100 and a title master with id 101. The
 * slide helper makes a slide pointing at a master id before it is added. Both helpers share the
 * doc, master and titleMaster fields, so buildMasters must run first.
 */
package com.tf.showviewer.doc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The presentation as the readers build it (PresentationConverter, SldAction) and as the views
 * read it.
 */
class PresentationTest {

    private Presentation doc;
    private ShapeSlot master;
    private ShapeSlot titleMaster;

    /** A presentation with a main master (id 100) and a title master (id 101) following it. */
    private void buildMasters() {
        doc = new Presentation();
        master = new ShapeSlot(doc, 3);
        master.setIndex(100);
        doc.addShape(master);
        titleMaster = new ShowPageModel(doc, 100);
        titleMaster.setIndex(101);
        doc.addShape(titleMaster);
    }

    private ShowModel slide(int masterId) {
        ShowModel slide = new ShowModel(doc);
        slide.setMasterIndex(masterId);
        return slide;
    }

    @Test
    void holdsSlidesAndMastersAsTheViewsReadThem() {
        buildMasters();
        ShowModel a = slide(101);
        ShowModel b = slide(0);
        ShowModel c = slide(100);
        doc.addShape(a);
        doc.addShape(b);
        // addShape appends slides while insertShape puts c at position 0; the two masters added
        // earlier appear in getMasterCount but not in getSlides.
        doc.insertShape(c, 0);

        assertEquals(Arrays.asList(c, a, b), doc.getSlides());
        assertEquals(2, doc.getMasterCount());
        // indexOfShape is 0-based within the slide list, so a, second after c, is at 1.
        assertEquals(1, doc.indexOfShape(a));
        assertSame(a, doc.findSlideById(a.getIndex()));
        assertSame(titleMaster, doc.findMasterById(101));
        assertSame(titleMaster, doc.getMasterOf(a));
        assertSame(master, doc.getMasterOf(b)); // no master of its own: the main master
        // The title master records the ids of the slides that point to it; only a uses 101.
        assertEquals(Arrays.asList(Integer.valueOf(a.getIndex())), titleMaster.getSlideIds());

        NotesModel notes = new NotesModel();
        notes.setText("Speak slowly");
        a.setNotes(notes);
        assertEquals("Speak slowly", a.getDocumentDescription());
        // A slide without notes gives an empty string, not null.
        assertEquals("", b.getDocumentDescription());

        // a slide without its own header/footer settings shows the presentation's
        HeaderFooterSettings all = HeaderFooterSettings.createDefault();
        HeaderFooterSettings own = new HeaderFooterSettings();
        doc.setHeaderFooter(all);
        a.setHeaderFooter(own);
        assertSame(own, a.getHeaderFooter());
        assertSame(all, b.getHeaderFooter());
        // Without settings of its own, b follows the master's background and shows the master's
        // shapes.
        assertTrue(b.followsMasterBackground() && b.showsMasterShapes());
    }

    @Test
    void slideListKeepsIdsAndOrderThroughMovesAndRemovals() {
        buildMasters();
        ShowModel[] s = new ShowModel[5];
        // Each added slide gets the next id; s[2] takes 50 before it is added, so s[3] gets 51.
        for (int i = 0; i < s.length; i++) {
            s[i] = slide(101);
            if (i == 2) {
                s[i].setIndex(50); // an id read from the file raises the counter
            }
            doc.addShape(s[i]);
        }
        assertEquals(51, s[3].getIndex());
        // All five slides point at the title master, so it holds five ids.
        assertEquals(5, titleMaster.getSlideIds().size());

        // slides 1 and 2 dropped before slide 4
        doc.reorderSlides(new java.util.ArrayList(Arrays.asList(1, 2)), new java.util.ArrayList(Arrays.asList(4)));
        // Slides at indexes 1 and 2 (s1 and s2) move in front of index 4 (s4), and s3 moves up: s0
        // s3 s1 s2 s4.
        assertEquals(Arrays.asList(s[0], s[3], s[1], s[2], s[4]), doc.getSlides());

        // Removing a slide takes it out of the slide list, the id lookup and the master's id list,
        // which drops from 5 to 4.
        doc.removeShape(s[1]);
        assertEquals(Arrays.asList(s[0], s[3], s[2], s[4]), doc.getSlides());
        assertNull(doc.findSlideById(s[1].getIndex()));
        assertEquals(4, titleMaster.getSlideIds().size());
    }

    @Test
    void pageSetupSizes() {
        PageSetup setup = new PageSetup();
        // 14400 by 10800 for 10 by 7.5 inches means 1440 units per inch.
        assertEquals(new Dimension(14400, 10800), setup.getSlideSize()); // on-screen show, 10 x 7.5 in

        setup.setSlideSize(2, true, false); // A4, portrait (as SldSzAction passes it)
        // In portrait the narrower side is the width.
        assertEquals(new Dimension(10800, 15602), setup.getSlideSize());
        assertTrue(setup.isPortrait());

        // A custom size is kept exactly as given.
        setup.setCustomSlideSize(6, new Dimension(5000, 3000), true);
        assertEquals(new Dimension(5000, 3000), setup.getSlideSize());
        // Size index 9 is rejected with an IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> setup.setSlideSize(9, false, true));
    }
}
