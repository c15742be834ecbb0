/*
 * Sends one file as a multipart/form-data POST body. finish must be called first to enable output
 * and declare the random boundary in the Content-Type header. send then opens the output stream,
 * writes the boundary line, the Content-Disposition and Content-Type headers, a blank line, the
 * file bytes and the closing boundary, and returns the server's response stream. readResponse and
 * isSuccessful return fixed values, so the response has to be read from what send returns.
 */
package com.quatadex.android.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Random;

/**
 * * 此类用来执行POST方式的方式提交
 * 
 * 
 */
public class MultipartRequest extends HttpWriter {
    // 创建随机类的对象
    private static Random RANDOM = new Random();
    // multipart 分隔符
    String boundary = "---------------------------" + randomBoundaryPart()
            + randomBoundaryPart() + randomBoundaryPart();

    /**
     * @param _connection 此连接类的对象
     */
    public MultipartRequest(URLConnection _connection) {
        super(_connection);
    }

    /**
     * * 处理表单字段
     * 
     * @param _name String
     * @param _file File
     * @throws IOException void
     */
    private void writeFileField(String _name, File _file) throws IOException {
    	if (_file == null)
    		return;
        write(String.format(
                "Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"",
                _name, _file.getName()));
    }

    /**
     * * 写入文件类型
     * 
     * @param _file File
     * @throws IOException void
     */
    private void writeContentType(File _file) throws IOException {
    	// The type comes from the file name's extension alone, so a PNG named with a .jpg suffix
    	// is declared as image/jpeg.
    	MimeType mimeType = MimeType.fromFile(_file);

        write(String.format(
                "Content-Type: %s",
                mimeType.mimeType));
    }

    /**
     * * 将随机生成的值转换成字符串型
     * 
     * @return String
     */
    protected static String randomBoundaryPart() {
        // Base 36 renders a random long as digits and letters, with a leading minus for negative
        // values; three such parts after the dashes make the boundary unlikely to appear in file
        // data.
        return Long.toString(RANDOM.nextLong(), 36);
    }

    /**
     * * 写入分隔符
     * 
     * @throws IOException void
     */
    private void writeBoundary() throws IOException {
        // Each delimiter is two dashes plus the boundary declared in finish; send adds two more
        // dashes after the last one to close the body.
        write("--");
        write(boundary);
    }

    /**
     * @see com.quatadex.android.core.HttpWriter#finish()
     */
    @Override
    public void finish() {
        connection.setDoOutput(true);

        connection.setRequestProperty("Content-Type",
                "multipart/form-data; boundary=" + boundary);
    }

    /**
     * 发送文件域并返回服务器的响应流；文件为null时返回null
     *
     * @param _fieldName 字段名
     * @param _file 文件
     * @throws IOException
     */
    public InputStream send(String _fieldName, File _file) throws IOException {
        // Returning here, before openOutputStream, means a null file writes nothing.
        if (_file == null) {
            return null;
        }
        openOutputStream();
        // 找到数据的开始
        writeBoundary();
        writeNewLine();

        // 处理文本域
        writeFileField(_fieldName, _file);
        writeNewLine();

        writeContentType(_file);
        writeNewLine();

        // This second newline leaves the blank line that ends the part headers; the file bytes
        // start right after it.
        writeNewLine();

        // 获取磁盘上的文件
        FileInputStream dataInputStream = null;

        // 读出文件的内容，并写到服务器上
        try {
            dataInputStream = new FileInputStream(_file);

            // 将数据通过输出流发送出去
            copyStream(dataInputStream, outputStream);
        } finally {
            if (dataInputStream != null) {
                dataInputStream.close();
            }
        }
        writeNewLine();

        // 文件域的结束
        writeBoundary();
        write("--");

        writeNewLine();

        // Closing the output completes the body before the response is requested; the returned
        // stream is left for the caller to close.
        outputStream.close();
        // 获取服务器端的返回值
        return connection.getInputStream();
    }

    /**
     * @see com.quatadex.android.core.HttpWriter#readResponse()
     */
    @Override
    public String readResponse() {
        return "";
    }

    /**
     * @see com.quatadex.android.core.HttpWriter#isSuccessful()
     */
    @Override
    public boolean isSuccessful() {
        return true;
    }
    
    
}
