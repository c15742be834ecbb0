/*
 * Static helpers that read streams and files into strings, bytes, lines and key/value maps, plus
 * file-name and file-copy helpers. The readLines overloads feed readProperties, and readBytes
 * reuses copyStream. Most readers report failure by returning null instead of throwing. copyStream
 * wraps IO errors in a RuntimeException, while copyFile and readFully throw IOException.
 */
package com.quatadex.android.core;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Io utility methods.
 * 
 */

public final class IoUtils {

	public static String readString(InputStream in) {

		if (in == null) {
			throw new IllegalArgumentException("Stream must not be null");
		}

		ByteArrayOutputStream sb = new ByteArrayOutputStream(256);

		byte[] b = new byte[256];

		int read;

		try {
			while (true) {

				read = in.read(b);

				if (read < 0) {
					// At end of stream all bytes are decoded at once with the platform default
					// charset; an IOException instead falls through to return null, and the stream
					// is not closed here.
					return sb.toString();
				}

				// Bytes are collected and decoded together at the end, so a multi-byte character
				// split across chunk edges stays intact.
				sb.write(b, 0, read);
			}
		} catch (IOException e) {
		}

		return null;
	}

	public static String stripExtension(String fileName) {
		if (fileName == null) {
			return null;
		}

		// Uses the last dot, so "a.tar.gz" gives "a.tar" and a name without a dot is returned
		// unchanged.
		int separatorIndex = fileName.lastIndexOf('.');

		return ((separatorIndex != -1) ? fileName.substring(0, separatorIndex) : fileName);
	}

	public static Map<String, String> readProperties(final File file) {

		Map<String, String> props = null;
		try {
			props = readProperties(new FileInputStream(file));
		} catch (FileNotFoundException e) {
			// A missing file yields an empty map rather than null.
			props = new HashMap<String, String>();
		}

		return props;
	}

	public static byte[] readBytes(InputStream in) {

		if (in == null) {
			throw new IllegalArgumentException("Strram must not be null");
		}

		ByteArrayOutputStream sb = new ByteArrayOutputStream(256);

		// Read failures surface as the RuntimeException thrown by copyStream; the input stream is
		// left open.
		copyStream(in, sb);

		return sb.toByteArray();
	}

	public static String readFile(File file, long skip) {

		if (file == null) {
			throw new IllegalArgumentException("File must not be null.");
		}

		BufferedReader rd = null;

		StringBuilder lines = new StringBuilder();

		try {
			char[] cbuf = new char[1024];
			rd = new BufferedReader(new FileReader(file), cbuf.length);

			// The skip count is in decoded characters, not bytes.
			rd.skip(skip);

			int len;

			while ((len = rd.read(cbuf)) >= 0) {
				lines.append(String.valueOf(cbuf, 0, len));
			}
		} catch (IOException e) {
			// Any IOException, including a missing file, returns null; the finally block still
			// closes the reader.
			return null;
		} finally {
			if (rd != null) {
				try {
					rd.close();
				} catch (IOException e) {
					// Nothing to do
				}
			}
		}
		return lines.toString();
	}

	public static String getExtension(String fileName) {
		if (fileName == null) {
			return null;
		}

		int separatorIndex = fileName.lastIndexOf('.');

		// Unlike stripExtension this keeps the dot: "a.tar.gz" gives ".gz", and a name with no dot
		// gives an empty string.
		return ((separatorIndex != -1) ? fileName.substring(separatorIndex) : "");
	}

	public static String joinPath(String dir, String file) {
		// Null parts become empty, so joinPath(null, "x") yields the separator followed by "x".
		return ((dir != null) ? dir : "") + StringUtils.separator() + (((file != null) ? file : ""));
	}

	public static void copyFile(File src, File dst) throws IOException {

		if (!dst.exists()) {

			// createNewFile returns false if the file already exists, and the copy then stops with
			// an IOException that carries no message.
			if (!dst.createNewFile()) {
				throw new IOException();
			}
		}

		FileOutputStream fos = null;
		FileInputStream fis = null;

		try {
			fis = new FileInputStream(src);
			FileChannel source = fis.getChannel();

			fos = new FileOutputStream(dst);
			FileChannel destination = fos.getChannel();

			// Copies source.size() bytes into the destination from position 0 in a single
			// transferFrom call.
			destination.transferFrom(source, 0, source.size());
		} finally {
			if (fis != null) {
				fis.close();
			}

			if (fos != null) {
				fos.close();
			}

		}

	}

	public static void copyStream(InputStream in, OutputStream out) {

		if (in == null) {
			throw new IllegalArgumentException("Input stream must not be null");
		}

		if (out == null) {
			throw new IllegalArgumentException("Output stream must not be null");
		}

		byte[] b = new byte[256];

		int read;

		// Read and write errors are rethrown unchecked, so a partial copy is not taken for success.
		try {
			while (true) {

				read = in.read(b);

				if (read < 0) {
					return;
				}

				out.write(b, 0, read);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static boolean readFully(InputStream in, byte[] target) throws IOException {

		if (in == null) {
			throw new IllegalArgumentException("Stream must not be null");
		}

		if (target == null) {
			throw new IllegalArgumentException("Target array must not be null");
		}

		int offset, len;

		// A read may return fewer bytes than asked for, so this loops until the array is full; an
		// empty array returns true without reading.
		for (offset = 0; offset < target.length;) {
			len = in.read(target, offset, target.length - offset);
			if (len < 0) {
				// The stream ended before the array was full; the bytes read so far stay in
				// target.
				return false;
			}
			offset += len;
		}

		return true;
	}

	/**
	 * Parses all text lines from the specified file.
	 * 
	 * @return lines, or null if the file cannot be read
	 */

	public static String[] readLines(final File file) {

		if (file == null) {
			throw new IllegalArgumentException("File must not be null.");
		}

		String[] retVal = null;

		try {
			retVal = readLines(new FileInputStream(file));
		} catch (FileNotFoundException e) {
		}

		return retVal;

	}

	/**
	 * Parses all text lines from the specified stream.
	 * 
	 * @return lines, or null on read error
	 */

	public static String[] readLines(InputStream in) {

		List<String> lines = new ArrayList<String>();

		BufferedReader rd = null;

		try {
			rd = new BufferedReader(new InputStreamReader(new DataInputStream(in)), 1024);

			String ln;

			while ((ln = rd.readLine()) != null) {
				lines.add(ln);
			}
		} catch (IOException e) {
			return null;
		} finally {
			// Closing the reader also closes the stream the caller passed in.
			if (rd != null) {
				try {
					rd.close();
				} catch (IOException e) {
					// Nothing to do
				}
			}
		}
		return lines.toArray(new String[lines.size()]);
	}

	/**
	 * Parses all "key: value" properties from the specified stream.
	 * 
	 * @return properties
	 */

	public static Map<String, String> readProperties(final InputStream file) {

		Map<String, String> props = new HashMap<String, String>();

		String[] lines = readLines(file);

		for (String ln : lines) {
			String[] token = ln.split(":");
			if (token.length >= 2) {

				for (int i = 0; i < token.length; i++) {
					token[i] = token[i].trim();
				}

				props.put(token[0], token[1]);
			}
		}

		return props;
	}
}
