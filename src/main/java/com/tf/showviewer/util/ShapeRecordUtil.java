package com.tf.showviewer.util;

import com.tf.drawing.IShapeList;
import com.tf.drawing.Shape2;
import com.tf.drawing.ArrayShapeList;
import com.tf.drawing.DrawingShape;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.drawingmodel.ShapeModel;
import com.tf.showviewer.filter.binary.record.SlideShowSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * ShowViewer의 도형(혹은 shape)이 갖는 record를 처리 및 연산하기 위한 유틸리티
 * 
 */
public class ShapeRecordUtil {

	/** 순서가 할당되지 않았음을 표시합니다. */
	private static final int NO_INDEX = -1;

	/** 문서에서 순서 할당을 시작해야 하는 수. */
	private static final int START_INDEX = 2;

	/** 도형의 순서를 결정하기 위한 comparator */
	private static final ShapeComparator SHAPE_COMPARATOR = new ShapeComparator(null);

	/**
	 * 지정된 {@link Shape2} 인스턴스가 유효한 record를 포함하고 있는 지의 여부를 돌려줍니다.
	 * 
	 * @param shape 질의를 수행하기 위해 필요한 {@link Shape2} 인스턴스
	 * @return 유효한 record를 포함하고 있으면 true, 아니면 false
	 */
	public static final boolean hasValidRecord (Shape2 shape) {
		// Only records that report isLooping count as valid. A shape without a record is never
		// valid.
		final SlideShowSettings record;
		final boolean included;

		record = recordOf(shape);
		if (record != null && record.isLooping() == true) {
			included = true;
		} else {
			included = false;
		}

		return included;
	}

	/**
	 * 지정된 {@link Shape2} 인스턴스가 ShowViewer에서 사용하는 정보인 {@link SlideShowSettings}
	 * 을 갖고 있으면 이 인스턴스를 돌려줍니다. 아니면 null을 돌려줍니다.
	 * 
	 * @param shape 정보를 추출하기 위한 {@link Shape2} 인스턴스
	 * @return {@link SlideShowSettings} 인스턴스 또는 null
	 */
	public static final SlideShowSettings recordOf (Shape2 shape) {
		// Null comes back for a null shape, a shape with no drawing shape, or a drawing shape that
		// is not a ShapeModel.
		final SlideShowSettings record;
		record = null;
		if (shape != null) {
			final DrawingShape model;
			model = shape.getDrawingShape();

			if (model != null && model instanceof ShapeModel) {
				final ShapeModel docModel;
				docModel = (ShapeModel) model;
				return docModel.getShapeOptions();
			}
		}
		return record;
	}

	/**
	 * 유효한 record가 부착된 {@link Shape2} 인스턴스만을 추출한 {@link IShapeList}를
	 * 돌려줍니다.
	 * 
	 * @param document 작업 대상 {@link ShowModel} 인스턴스
	 * @return {@link IShapeList} 인스턴스
	 */
	public static final IShapeList getRecordShapes (ShowModel document) {
		// A null document yields a new empty list, never null.
		if (document != null) {
			return filterRecordShapes(document.getShapes());
		} else {
			return new ArrayShapeList();
		}
	}

	/**
	 * 주어진 {@link IShapeList}로부터 유효한 record를 갖는 {@link Shape2} 인스턴스만을 추려 냅니다.
	 * 
	 * @param shapes {@link IShapeList} 인스턴스
	 * @return 유효한 record를 포함하는 {@link Shape2} 인스턴스만을 포함하는 {@link IShapeList}
	 *         인스턴스. 만일 그런 Shape이 존재하지 않으면 empty {@link IShapeList}
	 *         인스턴스를 구축해 돌려줌.
	 */
	public static final IShapeList filterRecordShapes (IShapeList shapes) {
		// The result is always a fresh ArrayShapeList, which is what lets sortShapes reorder it.
		final IShapeList audioShapes;
		Shape2 shape;

		audioShapes = new ArrayShapeList();
		if (shapes != null && shapes.size() > 0) {
			for (int i = 0; i < shapes.size(); i++) {
				shape = shapes.get(i);
				if (hasValidRecord(shape) == true) {
					audioShapes.add(shape);
				}
			}
		}
		return audioShapes;
	}

	/**
	 * 지정된 {@link ShowModel}에 등록된 유효한 {@link SlideShowSettings} 인스턴스를 모두 돌려줍니다.
	 * 
	 * @param model {@link ShowModel} 인스턴스
	 * @return 등록된 유효한 {@link SlideShowSettings} 인스턴스. 없으면 empty {@link List}
	 *         인스턴스를 돌려줌
	 */
	public static final List getRecords (ShowModel model) {
		// Applies the same looping test as hasValidRecord, so it returns exactly the records of
		// filterRecordShapes' shapes.
		final List list;
		list = new ArrayList();
		if (model != null) {
			final IShapeList shapes;
			shapes = model.getShapes();
			if (shapes != null && shapes.size() > 0) {
				for (int i = 0; i < shapes.size(); i++) {
					SlideShowSettings record;

					record = recordOf(shapes.get(i));
					if (record != null && record.isLooping() == true) {
						list.add(record);
					}
				}
			}
		}
		return list;
	}

	/**
	 * 문서 내 도형에 배정된 순서 값 중 최대치를 구해 돌려줍니다.
	 * 
	 * @param model 질의를 수행하고자 하는 {@link ShowModel} 인스턴스
	 * @return 도형에 배정된 순서 값 중 최대치. 유효한 record가 없으면 -1
	 */
	public static final int getMaxOrder (ShowModel model) {
		int max;
		max = -1;
		if (model != null) {
			final List list;
			list = getRecords(model);
			if (list.isEmpty() == false) {
				int number;
				Object wrapper;
				for (int i = 0; i < list.size(); i++) {
					wrapper = list.get(i);
					if (wrapper != null && wrapper instanceof SlideShowSettings) {
						// Every entry comes from getRecords, so each one is a SlideShowSettings
						// and the instanceof check always passes.
						number = ((SlideShowSettings) wrapper).getPenIndex();
						max = Math.max(max, number);
					}
				}
			}
		}
		return max;
	}

	/**
	 * 유효한 record를 갖는 도형들에게 순서를 배정합니다.
	 * 
	 * @param model {@link ShowModel} 인스턴스
	 * @return 배정된 순서의 최대치. model이 null이거나 해당 도형이 없으면 -1
	 */
	public static final int assignDocumentOrders (ShowModel model) {
		final int index;

		// NO_INDEX is returned only for a null model. A model with no valid shapes instead gets -1
		// from assignOrders.
		index = NO_INDEX;
		if (model != null) {
			final IShapeList shapes;
			shapes = model.getShapes();
			// Numbering starts at START_INDEX, so values below 2 never appear in a document after
			// this call.
			return assignOrders(shapes, START_INDEX);
		}
		return index;
	}

	/**
	 * 지정된 도형 리스트에 순서를 배정합니다.
	 * 
	 * @param shapes 대상 {@link IShapeList} 인스턴스
	 * @param start 순서 배정이 시작되어야 하는 첫번째 시작 값
	 * @return 순서 배정 중 최대 값. shapes가 null이거나 비어 있으면 -1을
	 *         돌려줍니다.
	 */
	public static final int assignOrders (IShapeList shapes, final int start) {
		final int max;
		max = -1;
		if (shapes != null && shapes.size() > 0) {
			final IShapeList newShapes;
			// Only shapes with looping records are numbered. Others keep their existing penIndex.
			newShapes = filterRecordShapes(shapes);
			// Sorting by the current penIndex first means renumbering keeps the existing relative
			// order while closing gaps. Example: 5, 9, 7 with start 2 become 2, 4, 3.
			sortShapes(newShapes);

			Object wrapper;
			int index;
			index = start;
			for (int i = 0; i < newShapes.size(); i++) {
				wrapper = newShapes.get(i);
				if (wrapper != null && wrapper instanceof Shape2) {
					final SlideShowSettings record;
					record = recordOf((Shape2) wrapper);
					if (record != null) {
						record.setPenIndex(index++);
					}
				}
			}
			// Returns the last number assigned. If no shape has a valid record, this is start - 1.
			return (index - 1);
		}
		return max;
	}

	/**
	 * 주어진 {@link IShapeList}에 *포함된* 도형들의 순서를 정렬합니다.
	 * 
	 * @param shapes {@link IShapeList} 인스턴스
	 */
	private static final void sortShapes (IShapeList shapes) {
		// Only an ArrayShapeList is sorted. Any other list type is left in its order.
		if (shapes != null) {
			if (shapes instanceof ArrayShapeList) {
				((ArrayShapeList) shapes).sort(SHAPE_COMPARATOR);
			}
		}
	}

}
