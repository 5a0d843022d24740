package com.tf.showviewer.doc.table;

import com.tf.drawing.LineFormat;

import java.awt.geom.Line2D;

/**
 * A straight run of border sharing one LineFormat, grown segment by segment.
 */
public class BorderLine {
  private Line2D line;
  private LineFormat owner;

  private BorderLine() {
  }

  private BorderLine(LineFormat owner, Line2D line) {
    this.owner = owner;
    this.line = line;
  }

  private boolean extend(LineFormat owner, Line2D line2) {
    // If there is no set owner, then extending is fine.
    if(this.owner != null && !this.owner.equals(owner))
      return false;

    this.owner = owner;
    // Keeps the original start point and moves the end to the new segment's end, so segments must
    // be passed in drawing order.
    this.line = new Line2D.Double((this.line != null ?
                                   this.line.getP1() :
                                   line2.getP1()),
                                  line2.getP2());
    return true;
  }

  public Line2D getLine() {
    return line;
  }

  public LineFormat getOwner() {
    return owner;
  }

  BorderLine(BuilderMarker marker) {
    this();
  }
  
  /**
   * Try to extend the first BorderLine with the other properties. Returns
   * true if successful.
   */
  static boolean tryExtend(BorderLine line1, LineFormat owner2, Line2D line2) {
    return line1.extend(owner2, line2);
  }

  BorderLine(LineFormat owner, Line2D line, BuilderMarker marker) {
    this(owner, line);
  }

  /**
   * @return the line format of the border (same as {@link #getOwner()})
   */
  public LineFormat getLineFormat() {
    return getOwner();
  }
}
