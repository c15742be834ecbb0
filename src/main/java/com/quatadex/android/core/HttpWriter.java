/*
 * Base class for sending a request body over a URLConnection. Subclasses implement finish,
 * readResponse and isSuccessful. This class lazily opens the connection's output stream, writes
 * strings to it, copies streams into it and closes it.
 */
package com.quatadex.android.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.URLConnection;

/**
 * Writes request data to a URL connection.
 * 
 */

public abstract class HttpWriter {
	
	/**
	 * Shared by every instance and by both copyStream overloads; 16 * 1024 gives 16384 bytes or
	 * chars per read.
	 */
	protected static int BUFFER_SIZE = 16 * 1024;
	
	protected OutputStream outputStream;
	
	protected URLConnection connection;
	
	protected HttpWriter(URLConnection connection) {
		this.connection = connection;
	}
	
	protected void writeNewLine() throws IOException {
		write("\r\n");
	}
	
	public abstract void finish();
	
	protected void openOutputStream() throws IOException {
		
		// The stream is fetched only once, so repeated calls reuse it; write needs this to have
		// run first, because outputStream starts null.
		if (this.outputStream == null) {
			this.outputStream = this.connection.getOutputStream();
		}
	}
	
	protected void copyStream(InputStream input, OutputStream output) throws IOException {

		byte[] data = new byte[BUFFER_SIZE];
		int numBytes;

		while ((numBytes = input.read(data)) != -1) {
			output.write(data, 0, numBytes);
		}
		
		output.flush();
	}
	
	protected void copyStream(Reader reader, Writer writer) throws IOException {

		char[] data = new char[BUFFER_SIZE];
		int numBytes;
		
		while ((numBytes = reader.read(data)) != -1) {
			writer.write(data, 0, numBytes);
		}
		
		writer.flush();
	}
	
	protected void write(final String data) throws IOException {
		this.outputStream.write(data.getBytes());
	}
	
	public abstract String readResponse() throws IOException;
	
	public abstract boolean isSuccessful();
	
	public void close() throws IOException {
		
		if (this.outputStream != null) {
			this.outputStream.close();
		}
		
	}	
}
