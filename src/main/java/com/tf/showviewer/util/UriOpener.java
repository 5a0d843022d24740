package com.tf.showviewer.util;

import com.tf.common.util.TFSystemUtil;
import com.tf.common.util.PlatformUtil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;

/**
 * 주어진 URI 값을 데스크탑의 기본 프로그램으로 열어주는 유틸리티 클래스.
 */
final public class UriOpener {
	private UriOpener() {}

	/**
	 * 시스템의 기본 프로그램으로 주어진 URI 값을 연다.
	 * 
	 * @param uri 열고자 하는 URI 값
	 * @throws Exception
	 */
	static public void open(URI uri) throws Exception {
		// A null URI is rejected before normalization, so the later steps always receive a
		// non-null URI.
		if (uri == null) {
			throw new IllegalArgumentException("URI shoud be specified.");
		}

		// Normalizing first lets all three openers receive a URI with a scheme.
		uri = normalizeUri(uri);

		// system util, desktop library, then open with a platform specific command.
		if (PlatformUtil.useNativeOpener()) {
			TFSystemUtil.openUrl(uri.toString());
		} else if (DesktopLauncher.isSupported()) {
			// The Desktop launcher is tried before any shell command.
			openWithDesktop(uri);
		} else {
			openWithCommand(uri);
		}
	}

	/**
	 * desktop class 상에서 주어진 URI 값을 연다.
	 * 
	 * @param uri 열고자 하는 URI 값
	 * @throws Exception
	 */
	private static void openWithDesktop(URI uri) throws Exception {
		DesktopLauncher launcher = DesktopLauncher.getInstance();
		try {
			if (uri != null) {
				String scheme = uri.getScheme();
				if ("file".equals(scheme)) {
					// The scheme-specific part of a "file" URI is used as the path, without
					// percent-decoding.
					String fileName = uri.getSchemeSpecificPart();
					launcher.openFile(new File(fileName));
				} else if ("mailto".equals(scheme)) {
					launcher.mailTo(uri);
				} else {
					launcher.browse(uri);
				}
			}
		} catch (Exception e) {
			// Exceptions from a reflective call are unwrapped so callers see the underlying cause
			// instead of InvocationTargetException.
			if (e instanceof InvocationTargetException) {
				Throwable causedBy = ((InvocationTargetException) e).getTargetException();
				if (causedBy instanceof Exception) {
					e = (Exception) causedBy;
				}
			}
			throw e;
		}
	}

	/**
	 * 플랫폼 명령줄 명령으로 주어진 URI 값을 연다.
	 * 
	 * @param uri 열고자 하는 URI 값
	 * @throws Exception
	 */
	private static void openWithCommand(URI uri) throws Exception {
		String command = getOpenCommand();

		if (command != null) {
			// The ASCII form percent-encodes non-ASCII characters before the URI reaches the
			// command line.
			String argument = uri.toASCIIString(); // ASCIIString
			// 이스케이프
			// 문자사용
			if (command.startsWith("cmd.exe")) {
				argument = escapeForCmd(argument);
			}
			// The command is split on single spaces, so the command strings must not contain
			// quoted or multi-space arguments.
			String[] parts = command.split(" ");
			String[] execCommand = new String[parts.length + 1];
			System.arraycopy(parts, 0, execCommand, 0, parts.length);
			// The URI is passed as one final argument, never split.
			execCommand[parts.length] = argument;
			Runtime.getRuntime().exec(execCommand);
		} else {
			String os = System.getProperty("os.name");
			throw new Exception("Failed to open '" + uri.toString() + "'. Opening an url on '"
				+ os + "' is not supported yet.");
		}
	}

	/**
	 * cmd.exe 가 특수하게 해석하는 문자 앞에 ^ 를 붙여 문자 그대로 전달되도록 한다.
	 */
	private static String escapeForCmd(String value) {
		// Each cmd.exe metacharacter gets a ^ so it is passed literally. Example: a&b becomes
		// a^&b.
		StringBuilder sb = new StringBuilder(value.length() * 2);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if ("^&|<>()%!\"".indexOf(c) >= 0) {
				sb.append('^');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * 현재 실행 중인 플랫폼에서 지원되는 명령줄 오픈 명령어
	 */
	private static String getOpenCommand() {
		String command;

		switch (PlatformUtil.getOsType()) {
			case 1:
				// Windows
				command = "cmd.exe /c start";
				break;
			case 2:
				// Mac
				command = "open";
				break;
			case 3:
				// KDE uses kfmclient, otherwise gnome-open.
				if (PlatformUtil.isKde()) {
					command = "kfmclient exec";
				} else {
					command = "gnome-open";
				}
				break;
			default:
				// An OS type with no case gives null, which makes openWithCommand throw.
				command = null;
		}
		return command;
	}

	/**
	 * scheme이 없는 uri 값을 file scheme을 갖는 uri 값으로 만들어준다.
	 * 
	 * @param uri 정규화할 uri 값
	 * @return 정규화된 uri 값, uri가 null이면 null
	 */
	private static URI normalizeUri(URI uri) {
		if (uri != null) {
			String scheme = uri.getScheme();

			if (scheme == null || scheme.length() == 0) {
				return URI.create("file:" + uri.toString());
			}
		}
		return uri;
	}
}
