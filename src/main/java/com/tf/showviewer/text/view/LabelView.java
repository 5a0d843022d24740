/*
 * Lazily caches the run's font, foreground and background from the document attributes. Each
 * getter calls ensureAttributes first, so the values load on first use. changedUpdate clears the
 * cache so that the next access reloads it.
 */
package com.tf.showviewer.text.view;

import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.TextException;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Shape;
import java.awt.Toolkit;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;

/**
 * A glyph view that caches the font, the foreground and the background of its
 * attributes.
 */
public class LabelView extends GlyphView implements ViewLayout {

   private Font font;
   private Color foreground;
   private Color background;

   public LabelView(Element elem) {
      super(elem);
   }

   /**
    * The font field doubles as the "loaded" flag, because foreground and background are only ever
    * loaded together with it.
    */
   final void ensureAttributes() {
      if (font == null) {
         loadAttributes();
      }
   }

   protected void loadAttributes() {
      AttributeSet a = getAttributes();
      // With null attributes nothing is cached and font stays null, so every later access retries
      // the load.
      if (a != null) {
         DocumentModel doc = getDocument();

         if (doc instanceof DocumentModel) {
            font = doc.getFont(a);
            foreground = super.getTextColor();
            background = doc.getBackground(a);
         } else {
            throw new TextException("LabelView needs StyledDocument");
         }
      }
   }

   protected FontMetrics getFontMetrics() {
      ensureAttributes();
      Toolkit kit = Toolkit.getDefaultToolkit();
      return kit.getFontMetrics(font);
   }

   public Color getBackground() {
      ensureAttributes();
      return background;
   }

   public Color getForeground() {
      ensureAttributes();
      return foreground;
   }

   public Font getFont() {
      ensureAttributes();
      return font;
   }

   // Drops the cached attributes so they are loaded again.
   @Override
   public void changedUpdate(DocumentEvent e, Shape a, ViewFactory f) {
      // Clearing font alone is enough, since ensureAttributes checks only font and then reloads
      // all three values.
      font = null;
      super.changedUpdate(e, a, f);
   }
}
