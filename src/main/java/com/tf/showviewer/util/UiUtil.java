package com.tf.showviewer.util;

import com.tf.common.control.TFSpinControl;
import com.tf.showviewer.IShowApplication;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyListener;
import java.util.List;

import javax.swing.JDialog;

/**
 * <code>UiUtil</code>은 UI에 관련한 유틸리티입니다.
 */
public class UiUtil {

	/**
	 * 컨테이너의 하부에 있는 모든 컴포넌트들을 돌면서 KeyListener를 add해줍니다.
	 * 
	 * @param rootContainer KeyListener를 붙여야 하는 컨테이너
	 * @param listener 설치를 시도하고자 하는 리스너
	 */
	public static void addKeyListenerRecursively(Container rootContainer, KeyListener listener) {
		// A null root is ignored.
		if (rootContainer != null) {
			// For a TFSpinControl, the listener goes to its editor and the walk stops there. Other
			// containers get the listener and have their children walked.
			if (rootContainer instanceof TFSpinControl) {
				((TFSpinControl)rootContainer).editor.addKeyListener(listener);
			} else {
				rootContainer.addKeyListener(listener);
				// Children that are not Containers are skipped, so plain AWT components are never
				// visited.
				Component[] childComponents = rootContainer.getComponents();
				if (childComponents != null) {
					for (int i = 0; i < childComponents.length; i++) {
						if (childComponents[i] instanceof Container) {
							addKeyListenerRecursively((Container)childComponents[i], listener);
						}
					}
				}
			}
		}
	}

	/**
	 * 컨테이너의 하부에 있는 모든 컴포넌트들을 돌면서 KeyListener를 remove해줍니다.
	 * 
	 * @param rootContainer KeyListener를 떼내야 하는 컨테이너
	 * @param listener 제거를 시도하고자 하는 리스너
	 */
	public static void removeKeyListenerRecursively(Container rootContainer, KeyListener listener) {
		// Mirrors addKeyListenerRecursively, so the same listener is removed from exactly the
		// components it was added to.
		if (rootContainer != null) {
			if (rootContainer instanceof TFSpinControl) {
				((TFSpinControl)rootContainer).editor.removeKeyListener(listener);
			} else {
				rootContainer.removeKeyListener(listener);
				Component[] childComponents = rootContainer.getComponents();
				if (childComponents != null) {
					for (int i = 0; i < childComponents.length; i++) {
						if (childComponents[i] instanceof Container) {
							removeKeyListenerRecursively((Container)childComponents[i], listener);
						}
					}
				}
			}
		}
	}

	/**
	 * 컨테이너의 focus traversal 순서를 주어진 컴포넌트 리스트의 순서로 설정합니다.
	 * 
	 * @param container FocusTraversal 순서를 설정하고자 하는 컨테이너
	 * @param componentList 순서를 설정하려는 컴포넌트의 리스트
	 */
	public static final void setFocusTraversalOrder(Container container, List componentList) {
		// A null container or list leaves the current policy unchanged.
		if (container != null && componentList != null) {
			container.setFocusTraversalPolicy(
					new com.tf.drawing.ui.ListFocusTraversalPolicy(componentList));
		}
	}

	/**
	 * 다이얼로그를 pack한 후 애플리케이션 기준으로 가운데에 위치시킵니다.
	 * 
	 * @param application mainframe
	 * @param dialog 위치시킬 다이얼로그
	 */
	public static void centerDialog(IShowApplication application, JDialog dialog) {
		// pack must run first so the dialog has its final size before it is centered.
		dialog.pack();
		dialog.setLocationRelativeTo((Component)application);
	}

}
