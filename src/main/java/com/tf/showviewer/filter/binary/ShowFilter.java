/*
 * Adapts the generic drawing filter to the presentation model. It turns anchor records into
 * rectangles converted to twips, and picks the container or sheet class for each shape container
 * record by inspecting its child records. It also applies group, shape, table-column and shape-id
 * records to the model. Shape conversion goes through the converter's shape factory, and shape ids
 * are registered in and released from the presentation's shape table. Much of the group and shape
 * handling branches on ShowDebug.USE_XSHOW.
 */
package com.tf.showviewer.filter.binary;

import com.tf.drawing.BaseShape;
import com.tf.drawing.Bounds;
import com.tf.drawing.DocumentBase;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.GroupShape;
import com.tf.drawing.PropertyKey;
import com.tf.drawing.RectShapeStyle;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeParent;
import com.tf.drawing.ShapeStyle;
import com.tf.drawing.filter.ByteReader;
import com.tf.drawing.filter.DrawingFilter;
import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.PropertyList;
import com.tf.drawing.filter.record.AnchorRecord;
import com.tf.drawing.filter.record.ClientAnchorRecord;
import com.tf.drawing.filter.record.DrawingRecord;
import com.tf.drawing.filter.record.OptionRecord;
import com.tf.drawing.filter.record.PropertySet;
import com.tf.drawing.filter.record.ShapeRecord;
import com.tf.drawing.util.BoundsUtil;
import com.tf.showviewer.ShowDebug;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.drawingmodel.MediaAutoShape;
import com.tf.showviewer.doc.drawingmodel.ShapeModel;
import com.tf.showviewer.doc.drawingmodel.ShowAutoShape;
import com.tf.showviewer.doc.table.GridSizes;
import com.tf.showviewer.doc.table.TableShape;
import com.tf.showviewer.filter.binary.record.GeometryRecord;
import com.tf.showviewer.filter.util.HyperlinkActionUtil;
import com.tf.showviewer.util.UnitConverter;

import java.awt.Rectangle;
import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.Set;

/**
 * The filter for Show format.
 */
public class ShowFilter extends DrawingFilter {

  /** The presentation converter.*/
  private PresentationConverter owner;

  /**
   * Creates a filter.
   * @param owner the converter
   */
  public ShowFilter(PresentationConverter owner) {
    // The converter is used later for the shape factory and the document, so it must be set before
    // any apply call.
    this.owner = owner;
  }

  /**
   * @return the shape factory
   */
  private ShapeTextFilter getModel() {
    // Fetched from the converter on each call rather than cached, so the converter's current
    // factory is used.
    return owner.getShapeFactory();
  }

  /** 
   * {@inheritDoc} 
   */
  protected Rectangle readBounds(AnchorRecord shape) {
    // Coordinates are read by byte position from the raw record data. Each byte is masked with
    // 0xFF so that Java's signed bytes are passed as values 0 to 255.
    byte[] temp = shape.data;
    int width, height, x1 = 0, x2 = 0, y1 = 0, y2 = 0;

    if (shape instanceof ClientAnchorRecord) {
      // A 16-byte client anchor holds four 4-byte values in the order x1, y1, x2, y2. Any other
      // length takes the short branch, which reads only the first 8 bytes.
      if (shape.getLength() == 16) { // long precision
        x1 =
           ByteReader.readInt(temp[0] & 0x000000FF, temp[1] & 0x000000FF,
               temp[2] & 0x000000FF, temp[3] & 0x000000FF);

        y1 =
           ByteReader.readInt(temp[4] & 0x000000FF, temp[5] & 0x000000FF,
               temp[6] & 0x000000FF, temp[7] & 0x000000FF);

        x2 =
           ByteReader.readInt(temp[8] & 0x000000FF, temp[9] & 0x000000FF,
               temp[10] & 0x000000FF, temp[11] & 0x000000FF);

        y2 =
           ByteReader.readInt(temp[12] & 0x000000FF, temp[13] & 0x000000FF,
               temp[14] & 0x000000FF, temp[15] & 0x000000FF);
      } else { // short precision
        // The short form stores the top coordinate first: bytes 0-1 give y1 and bytes 2-3 give x1,
        // followed by x2 and then y2.
        y1 = ByteReader.readShort(temp[0] & 0x000000FF, temp[1] & 0x000000FF);

        x1 = ByteReader.readShort(temp[2] & 0x000000FF, temp[3] & 0x000000FF);

        x2 = ByteReader.readShort(temp[4] & 0x000000FF, temp[5] & 0x000000FF);

        y2 = ByteReader.readShort(temp[6] & 0x000000FF, temp[7] & 0x000000FF);
      }
    } else {
      // Non-client anchors are always read as four 4-byte values, so their data needs at least 16
      // bytes.
      x1 =
         ByteReader.readInt(temp[0] & 0x000000FF, temp[1] & 0x000000FF,
             temp[2] & 0x000000FF, temp[3] & 0x000000FF);

      y1 =
         ByteReader.readInt(temp[4] & 0x000000FF, temp[5] & 0x000000FF,
             temp[6] & 0x000000FF, temp[7] & 0x000000FF);

      x2 =
         ByteReader.readInt(temp[8] & 0x000000FF, temp[9] & 0x000000FF,
             temp[10] & 0x000000FF, temp[11] & 0x000000FF);

      y2 =
         ByteReader.readInt(temp[12] & 0x000000FF, temp[13] & 0x000000FF,
             temp[14] & 0x000000FF, temp[15] & 0x000000FF);
    }

    // Taking the absolute difference keeps the size non-negative even when the corners are
    // reversed, but the origin stays at x1,y1. For example, x1=100 and x2=40 give x=100 and
    // width=60.
    width = Math.abs(x2 - x1);
    height = Math.abs(y2 - y1);

    return new Rectangle(x1, y1, width, height);
  }

  /** 
   * {@inheritDoc} 
   */
  public ShapeStyle createShape(AnchorRecord shape, Shape2 origFrom) {
    Rectangle bounds = readBounds(shape);
    // The unconverted anchor rectangle is stored on the source shape before unit conversion, so
    // the original units stay available under PPT_BOUNDS_KEY.
    origFrom.setProperty(PptSlideImporter.PPT_BOUNDS_KEY, bounds);
    
    // Every component is converted separately with longToTwips, so the returned style is in twips.
    bounds = new Rectangle(UnitConverter.longToTwips((long)bounds.x),		  
        UnitConverter.longToTwips((long)bounds.y), 		  
        UnitConverter.longToTwips((long)bounds.width), 		  
        UnitConverter.longToTwips((long)bounds.height));
    
    return new RectShapeStyle(bounds);
  }
  
  /** 
   * {@inheritDoc} 
   */
  public void applyGroupProperties(FilterRecord group, Shape2 origTo) {
    // The group gets a ShapeModel wrapping its record first. Later steps cast getDrawingShape() to
    // ShapeModel and depend on this.
    origTo.setDrawingShape(new ShapeModel(group));
    
    if (ShowDebug.USE_XSHOW) {
      FilterRecord[] children = ((ContainerRecord)group).getChildren();
      
      for (FilterRecord child : children) {
        // Each non-null child of type 0x0FF2 is treated as a container, and its 0x0FF3 child is
        // passed as a GeometryRecord to the hyperlink action resolver.
        if (child != null && (child.getRecordType() == 0x0FF2)) {
          ContainerRecord container = (ContainerRecord)child;
          GeometryRecord geometry = (GeometryRecord)container.findChild(0x0FF3);
            
          Integer object = null;
          try {
            object = HyperlinkActionUtil.resolveHyperlinkAction(owner.getDocument(), geometry, origTo);
          } catch (URISyntaxException e) {
            // A URI error is only logged, which leaves the result null so that the -1 branch below
            // applies.
            ShowLog.info(e.getMessage());
          }
          
          DrawingShape shape = origTo.getDrawingShape();
          
          if (object != null) {
            // Header instance 0 sends the value to the rotation slot and any other instance sends
            // it to the z-order slot. When nothing was resolved, -1 is stored in the same slot.
            if (container.getHeader().getInstance() == 0) {
              ((ShapeModel)shape).setRotation(object);
            } else {
              ((ShapeModel)shape).setZOrder(object);
            }
          } else if (container.getHeader().getInstance() == 0) {
            ((ShapeModel)shape).setRotation(new Integer(-1));
          } else {
            ((ShapeModel)shape).setZOrder(new Integer(-1));
          }
        }
      }
    }
    
    // Outside XSHOW mode, import flag 16 is added when the shape model reports a modification. Any
    // failure, such as a cast that does not fit, is logged as a warning instead of stopping the
    // import.
    if (!ShowDebug.USE_XSHOW) {
      try {
        Presentation pModel = (Presentation) origTo.getContainer().getDocument();
         
        ShapeModel m = (ShapeModel)origTo.getDrawingShape();
        
        if (m.getModified() == true) {
          pModel.addImportFlags(16);
        }
      } catch (Exception e) {
        ShowLog.warn(e);
      } 
    }
  }

  /** 
   * {@inheritDoc} 
   */
  public void applyShapeProperties(FilterRecord shape, Shape2 origTo) {
    // The factory converts the shape first. Afterwards, outside XSHOW mode, a 0x0FF2 child adds
    // import flag 256 to the presentation.
    getModel().convertShape(shape, origTo);
    
    Presentation model = (Presentation) origTo.getContainer().getDocument();
    ContainerRecord sc = (ContainerRecord) shape;
    
    if (!ShowDebug.USE_XSHOW) {
      if (sc.findChild(0x0FF2) != null) {
        model.addImportFlags(256);
      }
    }
  }

  /** 
   * {@inheritDoc} 
   */
  public void applyTableColumns(PropertySet sc, Shape2 origTo) {
    // Only table shapes are handled. Complex property 0x03A0 is read as a list of Integer values
    // and unboxed into an array, and a missing list leaves the shape unchanged.
    if (origTo instanceof TableShape) {
      PropertyList list = (PropertyList) sc.getComplex((short) 0x03A0);

      if (list == null) {
        return;
      }

      int[] columns = new int[list.getCount()];
      for (int i = 0; i < columns.length; i++) {
        Integer col = (Integer) list.getItem(i);
        columns[i] = col;
      }

      origTo.setProperty(TableShape.MIN_ROW_GRID_KEY, new GridSizes(columns));
    }
  }

  /** 
   * {@inheritDoc} 
   */
  public void applyBounds(Shape2 shape, ShapeStyle style) {
    // The early return means shapes inside a table keep whatever bounds they already have.
    if (shape.getContainer() instanceof TableShape) {
      // shapes inside a table are not placed by their anchor
      return;
    }

    // Both styles must be RectShapeStyle. The style's rectangle is made relative to the shape's
    // current style rectangle with BoundsUtil.toRelative.
    Rectangle thisBounds = ((RectShapeStyle) style).getBounds();
    Rectangle parentBounds = ((RectShapeStyle) shape.getShapeStyle()).getBounds();

    shape.setBounds(new Bounds(BoundsUtil.toRelative(parentBounds, thisBounds)));
  }
  
  /** 
   * {@inheritDoc} 
   */
  public Shape2 createContainer(ContainerRecord shape) {
    BaseShape container = null;
      
    // The 0xF00A shape record is required. A shape without an anchor yields null, and the group
    // flag takes precedence over the chart check.
    ShapeRecord sp = (ShapeRecord)shape.findChild(0xF00A);
    
    if (sp.hasAnchor()) {
      if (sp.isGroup()) {
        container = new GroupShape();
      } else if (isChartGroup(shape)) {
        container = new MediaAutoShape();
      } else {
        container = new ShowAutoShape();
      }
    }
    
    return container;
  }
  
  /**
   * Only in XSHOW mode: a 0xF011 child container must hold both 0x0BC1 and 0x0FF2 children, and
   * the 0xF00A... rather the 0x0FF3 geometry under 0x0FF2 must be of type 6.
   */
  private boolean isChartGroup(ContainerRecord shape) {
    if (!ShowDebug.USE_XSHOW) {
      return false;
    }
    FilterRecord container = shape.findChild(0xF011);
    
    return container != null && 
           ((ContainerRecord)container).findChild(0x0BC1) != null && 
           ((ContainerRecord)container).findChild(0x0FF2) != null && 
           ((GeometryRecord)((ContainerRecord)((ContainerRecord)container).findChild(0x0FF2)).findChild(0x0FF3)).getType() == 6;
  }
  
  /**
   * Marks groups recognised as merged groups with Boolean.TRUE so later stages can tell them apart
   * from plain groups.
   */
  protected final PropertyKey diagramKey = new PropertyKey("TempKey", "Diagram");
  
  /** 
   * {@inheritDoc} 
   */
  public GroupShape createSheet(ContainerRecord shape) {
    GroupShape sheet;
    
    // The table test runs before the merged test, so a group that satisfies both becomes a
    // TableShape.
    if (isTableGroup(shape)) {
      sheet = new TableShape();
    } else if (isMergedGroup(shape)) {
      sheet = new GroupShape();
      sheet.setProperty(diagramKey, Boolean.TRUE);
    } else {
      sheet = new GroupShape();
    }
    
    return sheet;
  }
  
  /** 
   * {@inheritDoc} 
   */
  public void applyDrawingIdRecord(DrawingRecord rec, ShapeParent model) { 
    ShowModel showModel = (ShowModel) model;
    // The drawing record's shapeId is mapped to its parent id in the presentation's shape table,
    // and this model is registered under that parent id.
    Presentation pModel = showModel.dumpMasters();
    
    int parentShapeID = pModel.getShapeTable().getParentId((int) rec.shapeId);
    
    pModel.getShapeTable().register(new Integer(parentShapeID), showModel);
  }
  
  /** 
   * {@inheritDoc} 
   */
  public void applyShapeIdRecord(ShapeRecord rec, DocumentBase doc) {
    Presentation pModel = (Presentation) doc;
    
    int shapeID = (int) rec.shapeId;
    
    // Releases the shape record's id from the presentation's shape table.
    pModel.getShapeTable().release(shapeID);
  }
  
  /** 
   * Checks whether the given group is the table group
   * 
   * @param groupIt the group to check
   * @return whether the given group is table group
   */
  private boolean isTableGroup(ContainerRecord groupIt) {
    // The first child must be a group shape, option 0x7F of its 0xF00B record must equal
    // 0x01000100, and its 0xF122 option 928 must not be -1. The column count then comes from the
    // complex list for property 928.
    FilterRecord[] children = groupIt.getChildren();

    ContainerRecord table = (ContainerRecord) children[0]; // first child
    ShapeRecord fsp = (ShapeRecord) table.findChild(0xF00A);
    OptionRecord textOptions = (OptionRecord) table.findChild(0xF00B);
    OptionRecord hostOptions = (OptionRecord) table.findChild(0xF122);

    boolean group = fsp.isGroup();
    boolean text = (textOptions != null) && (textOptions.getValue(0x7F) == 0x01000100);
    boolean table2 = (hostOptions != null) && (hostOptions.getValue(928) != -1);

    if (group && text && table2) {
      PropertyList list = (PropertyList) hostOptions.getComplex(928); 
      int col = list.getCount();
      int row = 0; 

      Set<Integer> rowPos = new HashSet<Integer>();
      // Rows are counted as the number of distinct top and bottom edges among the remaining
      // children minus one. For example, cells spanning y 0-100, 100-200 and 200-300 give edges
      // {0,100,200,300}, which is 3 rows, and the group is a table only if the list also has 3
      // entries.
      for (int i = 1 ; i < groupIt.getChildCount() ; i++) { 
        ContainerRecord childIt = (ContainerRecord) children[i];
        
        // The bounds of a cell 
        AnchorRecord clientAnchor = (AnchorRecord) childIt.findChild(0xF00F);
        Rectangle bounds = readBounds(clientAnchor);
        // gather all different y-axis positions 
        rowPos.add(new Integer(bounds.y));
        rowPos.add(new Integer(bounds.y + bounds.height));
      }
      row = rowPos.size() - 1;
      
      return (col == row); 
    }
    
    return false; 
  }

  /**
   * Checks whether the given group is the merged group. 
   * 
   * @param groupIt the group to check
   * @return whether the given group is the merged group
   */
  private boolean isMergedGroup(ContainerRecord groupIt) {
    // A merged group is one whose first child is a group shape and whose 0xF122 option 1280 is not
    // -1. A missing 0xF122 record means no match.
    ContainerRecord topCell = (ContainerRecord) groupIt.getChildren()[0]; 
    ShapeRecord fsp = (ShapeRecord) topCell.findChild(0xF00A);
    OptionRecord hostOptions = (OptionRecord) topCell.findChild(0xF122);

    boolean group = fsp.isGroup();
    boolean table = (hostOptions != null) && (hostOptions.getValue(1280) != -1);
    if (group && table) {
      return true;
    }
    return false; 
  }

}
