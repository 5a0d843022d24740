package com.tf.showviewer.util;

import com.tf.common.util.PlatformUtil;

import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JFrame;

/**
 * 실제 디스플레이 장치들에 대한 정보를 토대로 작업을 수행하는 유틸리티입니다.
 * <p/>
 * 실 디스플레이에 대한 정보는 {@link GraphicsEnvironment}를 통해 얻을 수 있습니다.
 * <p/>
 * 물리적인 디스플레이 장치들 각각은 {@link GraphicsDevice}로 표현되며, {@link GraphicsConfiguration}과
 * {@link DisplayMode}를 갖습니다.
 * <p/>
 * 본 유틸리티는 실 디스플레이 장치에서 유래하는 객체들을 돌려주거나 이들에 대한 처리를 수행합니다. 예를 들어 사용중인 시스템에
 * 연결된 디스플레이 장치들을 알 수 있고 지정된 디스플레이 장치에 대한 {@link GraphicsConfiguration}을
 * 돌려줄 수 있습니다.
 */
public class ScreenUtil {

	/**
	 * Two buffers give double buffering for the full-screen window.
	 */
	private static final int FULLSCREEN_BUFFER_COUNT = 2;

	/**
	 * 윈도우를 생성하고 초기화합니다.
	 */
	public static Window createDefaultWindow() {
		final boolean isFullScreen;
		// The platform setting alone decides between the full-screen window and the maximized
		// undecorated one.
		isFullScreen = (PlatformUtil.useFullScreen() == true);
		return createWindow(isFullScreen);

	}

	/**
	 * 윈도우를 생성하고 초기화합니다.
	 * 
	 * @param fullScreen 전체화면에서 실행할 지(true)의 여부
	 */
	public static Window createWindow(boolean fullScreen) {
		final Window window;
		if (fullScreen == true) {
			window = createFullScreenWindow();
		} else {
			window = createMaximizedWindow();
		}
		return window;
	}

	/**
	 * 화면을 완전히 채우는 윈도우 인스턴스를 생성하고 돌려줍니다.
	 * 
	 * @return {@link Window} 인스턴스
	 */
	public static Window createMaximizedWindow() {
		final Window window;
		final Dimension desktop;
		// The frame must be undecorated before it becomes displayable. It is placed at 0,0 with
		// the size from AwtUtil.getScreenSize.
		window = new JFrame();
		((Frame) window).setUndecorated(true);
		desktop = com.tf.common.awt.AwtUtil.getScreenSize();
		window.setBounds(0, 0, desktop.width, desktop.height);
		return window;
	}

	/**
	 * 전체화면 윈도우 인스턴스를 생성하고 돌려줍니다.
	 * <p>
	 * 기본 디스플레이 장치에 대해 전체화면 형태로 생성합니다. 전체화면을 위한 버퍼로
	 * 2를 사용합니다. 즉, 더블버퍼링을 수행합니다.
	 * 
	 * @return {@link Window} 인스턴스
	 * @exception HeadlessException GraphicsEnvironment가 헤드리스인 경우 발생
	 * @exception UnsupportedOperationException 전체화면을 지원하지 않는 경우 발생
	 */
	public static Window createFullScreenWindow() {
		return createFullScreenWindowOn(getLocalEnvironment());
	}

	/**
	 * 전체화면 윈도우 인스턴스를 생성하고 돌려줍니다.
	 * 
	 * @param environment 전체화면을 생성하고자 하는 디스플레이 장치에 대한 {@link GraphicsDevice}
	 *            인스턴스를 추출하기 위한 {@link GraphicsEnvironment} 인스턴스
	 * @return {@link Window} 인스턴스
	 * @exception IllegalArgumentException environment 값이 null인 경우 발생
	 * @exception HeadlessException GraphicsEnvironment가 헤드리스인 경우 발생
	 * @exception UnsupportedOperationException 전체화면을 지원하지 않는 경우 발생
	 */
	private static Window createFullScreenWindowOn(GraphicsEnvironment environment) {
		if (environment == null) {
			// A null environment and a headless environment are rejected before any window is
			// created.
			throw new IllegalArgumentException();
		} else if (environment.isHeadlessInstance() == true) {
			throw new HeadlessException();
		} else {
			return createFullScreenWindowOnDevice(environment.getDefaultScreenDevice(),
				FULLSCREEN_BUFFER_COUNT);
		}
	}

	/**
	 * 전체화면 윈도우 인스턴스를 생성합니다.
	 * 
	 * @param device 전체화면을 생성하고자 하는 디스플레이 장치에 대한 {@link GraphicsDevice} 인스턴스
	 * @param buffer 버퍼 개수
	 * @return {@link Window} 인스턴스
	 * @exception IllegalArgumentException device 값이 null인 경우 발생
	 * @exception UnsupportedOperationException 전체화면을 지원하지 않는 경우 발생
	 */
	private static Window createFullScreenWindowOnDevice(GraphicsDevice device, int buffer) {
		final Window window;
		if (device == null) {
			throw new IllegalArgumentException();
		} else if (device.isFullScreenSupported() == false) {
			// Without full-screen support this throws rather than falling back to a maximized
			// window.
			throw new UnsupportedOperationException();
		} else {

			window = new JFrame();
			((Frame) window).setUndecorated(true);
			// setFullScreenWindow makes the frame displayable. createBufferStrategy needs a
			// displayable component and throws IllegalStateException otherwise, so it must run
			// after this call.
			device.setFullScreenWindow(window);

			window.createBufferStrategy(buffer);
		}

		return window;
	}

	/**
	 * 지정된 윈도우의 전체화면 설정을 해제한 후 윈도우를 dispose 합니다.
	 * 
	 * @param window 전체화면을 해제하기 위한 {@link Window} 인스턴스
	 */
	public static void disposeFullScreenWindow(Window window) {
		// Full-screen mode is cleared before dispose so the device is released. The window must
		// still have a graphics configuration at that point.
		window.getGraphicsConfiguration().getDevice().setFullScreenWindow(null);
		window.dispose();
	}

	/**
	 * 지정된 화면 좌표를 포함하는 디스플레이 장치 객체를 돌려줍니다.
	 * 
	 * @param screenCoordinateSystem 질의를 처리하고자 하는 디스플레이 장치에 대한 실 화면 좌표계의 위치
	 * @return 지정된 좌표를 포함하는 디스플레이 장치 객체
	 */
	public static GraphicsDevice getDeviceAt(Point screenCoordinateSystem) {
		// getConfigurationAt returns null when no screen contains the point, which makes this call
		// throw NullPointerException.
		return getConfigurationAt(screenCoordinateSystem).getDevice();
	}

	/**
	 * <b>시스템에 부착되어 접근 가능한 디스플레이 장치들</b>이 갖는 {@link GraphicsConfiguration} 중 첫번째로
	 * 찾은 것으로서 지정된 좌표를 포함하는 것을 돌려줍니다.
	 * 
	 * @param screenCoordinateSystem 질의를 처리하고자 하는 디스플레이 장치에 대한 실 화면 좌표계의 위치
	 * @return 지정된 좌표를 포함하는 디스플레이 장치에 대한 {@link GraphicsConfiguration}, 없으면 null
	 */
	public static GraphicsConfiguration getConfigurationAt(Point screenCoordinateSystem) {

		// Devices are scanned in the order the environment returns them, and the first matching
		// configuration wins.
		final GraphicsDevice[] arr = getScreenDevices();

		GraphicsDevice device;
		GraphicsConfiguration config;
		for (int i = 0; i < arr.length; i++) {
			device = arr[i];
			config = ScreenUtil.findMatchingConfiguration(device);
			// Only configurations whose size and depth match the current display mode are tested
			// against the point.
			if (config != null && config.getBounds().contains(screenCoordinateSystem) == true) {
				return config;
			}
		}
		return null;
	}

	/**
	 * 시스템에 부착되어 접근 가능한 모든 디스플레이 장치(graphic device) 객체를 돌려줍니다.
	 * 
	 * @return 시스템에 부착되어 있는 모든 디스플레이 장치가 갖는 {@link GraphicsDevice} 인스턴스 배열
	 */
	public static GraphicsDevice[] getScreenDevices() {
		return getLocalEnvironment().getScreenDevices();
	}

	/**
	 * 기본 디스플레이 장치에 대한 {@link GraphicsDevice}객체를 돌려줍니다.
	 * 
	 * @return {@link GraphicsDevice} 인스턴스
	 */
	public static GraphicsDevice getDefaultScreenDevice() {
		return getLocalEnvironment().getDefaultScreenDevice();
	}

	/**
	 * {@link #getDefaultScreenDevice()}로부터 추출한 디스플레이 장치에 대한 {@link GraphicsConfiguration} 인스턴스를 돌려줍니다.
	 * 
	 * @return 기본 {@link GraphicsDevice}가 갖는 {@link GraphicsConfiguration} 객체
	 */
	public static GraphicsConfiguration getPrimaryConfiguration() {
		return getConfigurationOf(getDefaultScreenDevice());
	}

	/**
	 * 주어진 디스플레이 장치 객체의 기본 {@link GraphicsConfiguration} 객체를 돌려줍니다.
	 * 
	 * @param device {@link GraphicsDevice} 객체
	 * @return device의 기본 {@link GraphicsConfiguration}
	 */
	public static GraphicsConfiguration getConfigurationOf(GraphicsDevice device) {
		return device.getDefaultConfiguration();
	}

	/**
	 * 디스플레이가 지원 가능한 모든 Configuration을 뒤져서 현재 디스플레이 모드와 크기 및 Bit Depth가
	 * 동일한 Configuration을 추출해 돌려줍니다.
	 * 
	 * @param display Configuration을 찾기 위한 {@link GraphicsDevice} 객체
	 * @return 현재 디스플레이 모드와 일치하는 {@link GraphicsConfiguration} 객체, 없으면 null
	 */
	public static GraphicsConfiguration findMatchingConfiguration(GraphicsDevice display) {
		final DisplayMode mode;
		mode = display.getDisplayMode();
		final GraphicsConfiguration[] candidates;
		candidates = display.getConfigurations();
		Rectangle bounds;
		int pixelSize;
		for (GraphicsConfiguration candiate : candidates) {
			bounds = candiate.getBounds();
			pixelSize = candiate.getColorModel().getPixelSize();
			// A candidate must match the current mode's width, height and bit depth exactly.
			// Otherwise the method falls through to null.
			if (bounds.width == mode.getWidth() && bounds.height == mode.getHeight()
				&& pixelSize == mode.getBitDepth()) {
				return candiate;
			} else {
				continue;
			}
		}
		return null;
	}

	/**
	 * 현재 동작중인 시스템에 대한 {@link GraphicsEnvironment}를 돌려줍니다.
	 */
	private static GraphicsEnvironment getLocalEnvironment() {
		return GraphicsEnvironment.getLocalGraphicsEnvironment();
	}
}
