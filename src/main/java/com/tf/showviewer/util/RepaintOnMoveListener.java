package com.tf.showviewer.util;

import com.tf.showviewer.ui.ShowViewContext;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * 컴포넌트가 이동하면 대상 컴포넌트를 다시 그리는 리스너입니다.<br>
 */
class RepaintOnMoveListener extends ComponentAdapter {

	/** 다시 그릴 대상 */
	final ShowViewContext target;

	/**
	 * 이동 시 지정된 대상을 Repaint 해주는 객체를 생성합니다.
	 * 
	 * @param shape 다시 그릴 대상
	 */
	RepaintOnMoveListener(ShowViewContext shape) {
		// The target is cast to Component on every move, so it must be a Component or
		// componentMoved throws ClassCastException.
		super();
		this.target = shape;
	}

	@Override
	public void componentMoved(ComponentEvent e) {
		// A null target is allowed and makes the listener a no-op.
		if (target != null) {
			((Component) target).repaint();
		}
	}

}
