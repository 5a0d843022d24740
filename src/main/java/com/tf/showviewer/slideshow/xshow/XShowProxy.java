/*
 * Wraps a player object that ComponentManager creates from a class name, and calls each of its
 * methods by name through ReflectiveWrapper's invoke. Every typed method here goes through the
 * overridden invoke, which logs any exception and returns null. Callers therefore get null instead
 * of an exception, and SlideShowWindow checks isXShowAvailable before using the proxy.
 */
package com.tf.showviewer.slideshow.xshow;

import com.tf.common.manager.ComponentManager;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.PresentationOptions;
import com.tf.showviewer.util.ReflectionHelper;
import com.tf.showviewer.util.ReflectiveWrapper;

import javax.swing.JComponent;
import javax.swing.event.ChangeListener;

/**
 * Clean reflection API, wrapped around XShow to avoid crashes when XShow JAR is
 * not available.
 */
class XShowProxy extends ReflectiveWrapper
{

	private static final String CLASS_NAME = "com.tf.xshow.XShow";

	XShowProxy(PresentationOptions options, ShowRange range) throws Exception
	{
		// The component from ComponentManager and an argument array holding the options and the
		// range are passed to ReflectiveWrapper.
		super(ComponentManager.getInstance().getComponent(CLASS_NAME), new Object[] { options, range });
	}

	void dispose()
	{
		invoke("dispose", new Object[0]);
	}

	void start()
	{
		invoke("start", new Object[0]);
	}

	void stop()
	{
		invoke("stop", new Object[0]);
	}

	void gotoSlide(long index)
	{
		invoke("gotoSlide", new Object[] { Long.valueOf(index) });
	}

	boolean isRunning()
	{
		return ((Boolean) invoke("isRunning", new Object[0]));
	}

	String getScenarioName()
	{
		return (String) invoke("getScenarioName", new Object[0]);
	}

	Integer getCurrentSceneIndex()
	{
		return (Integer) invoke("getCurrentSceneIndex", new Object[0]);
	}

	JComponent getScreen()
	{
		return (JComponent) invoke("getScreen", new Object[0]);
	}

	JComponent getTimegraphCanvas()
	{
		return (JComponent) invoke("getTimegraphCanvas", new Object[0]);
	}

	void addSceneChangeListener(ChangeListener listener)
	{
		invoke("addSceneChangeListener", new Object[] { listener });
	}

	void removeSceneChangeListener(ChangeListener listener)
	{
		invoke("removeSceneChangeListener", new Object[] { listener });
	}

	// //////////////////////////////////////////////////////////////////////////
	//
	// Exception Prevention
	//
	// //////////////////////////////////////////////////////////////////////////

	@Override
	public Object invoke(String methodName, Object[] args)
	{
		try
		{
			return super.invoke(methodName, args);
		}
		catch (Exception ex)
		{
			ShowLog.warn(ex);
			// With null returned, void calls simply do nothing and getters report null; some
			// callers, such as removeFocusListener in SlideShowWindow, check the screen for null
			// before using it.
			return null;
		}
	}

	// //////////////////////////////////////////////////////////////////////////
	//
	// XShow Availability
	//
	// //////////////////////////////////////////////////////////////////////////

	static boolean isXShowAvailable()
	{
		// Availability is decided by ReflectionHelper from the class name alone.
		return ReflectionHelper.isAvailable(CLASS_NAME);
	}
}
