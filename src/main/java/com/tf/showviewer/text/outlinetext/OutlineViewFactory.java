/*
 * Chooses a view by element name. content gives a ContentView, paragraph an OutlineNumberView, and
 * section a SectionView built with 1. A null or any other name falls back to a ContentView.
 */
package com.tf.showviewer.text.outlinetext;

import com.tf.showviewer.text.view.BaseView;
import com.tf.showviewer.text.view.SectionView;
import com.tf.showviewer.text.view.ViewFactory;
import javax.swing.text.Element;

 class OutlineViewFactory implements ViewFactory {

    @Override
    public BaseView createView(Element elem) {
       
    	// 타입을 구별해서 뷰를 생성합니다.
    	String kind = elem.getName();
        if (kind != null) {
            if (kind.equals("content")) {
                return new ContentView(elem);
            } 
            else if (kind.equals("paragraph")) {
                return new OutlineNumberView(elem);
            } 
            else if(kind.equals("section")) {
            	return new SectionView(elem, 1);
            }
        }
		return new ContentView(elem);
    }
}
