/*
 * Writes an input stream into a file under the external storage root. saveStream calls createDir
 * and then createFile with the same relative folder, so the file lands in the directory just made.
 * It then copies the input through a 4 KB buffer.
 */
package adapp.base.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils
{
    /**
     * SD卡存储目录
     */
    private String basePath;

    public FileUtils()
    {
        //得到当前外部存储设备的目录
        basePath = Environment.getExternalStorageDirectory()
                + File.separator;
    }

    /**
     * 在SD卡上创建文件
     */
    public File createFile(String fileName, String folderPath) throws IOException
    {
        // If the file already exists, createNewFile leaves it alone and returns false, which is
        // ignored; the File is returned either way.
        File file = new File(basePath + folderPath + File.separator
                + fileName);
        file.createNewFile();
        return file;
    }

    /**
     * 创建SD卡目录
     */
    public File createDir(String dirPath) throws IOException
    {
        File file = new File(basePath + dirPath);
        // mkdirs also creates missing parents. Its false result, whether the folder was already
        // there or creation failed, is not checked, so a failure only surfaces when the file is
        // created.
        file.mkdirs();
        return file;
    }

    /**
     * 判断SD卡上的文件是否存在
     */
    public boolean fileExists(String fileName, String path)
    {
        File file = new File(basePath + path + File.separator + fileName);
        return file.exists();
    }

    /**
     * 将一个InputStream里面的数据写入到SD卡中
     */
    public File saveStream(String fileName, String fileDir, InputStream input)
    {
        // Returns null if creating the file or reading fails;
        // errors are printed, not thrown.
        File file = null;
        OutputStream output = null;
        try
        {
            // The folder must exist before createFile runs, or createNewFile throws IOException.
            createDir(fileDir);
            file = createFile(fileName, fileDir);
            // FileOutputStream truncates an existing file, so saving twice under one name
            // overwrites rather than appends.
            output = new FileOutputStream(file);
            byte buffer[] = new byte[4 * 1024];
            int temp;
            // read returns -1 at end of stream; each pass writes only the temp bytes actually
            // read, which may be fewer than 4096.
            while ((temp = input.read(buffer)) != -1)
            {
                output.write(buffer, 0, temp);
            }
            output.flush();
        }
        catch (Exception e)
        {
            System.out.println("写数据异常：" + e);
            file = null;
        }
        finally
        {
            try {
                output.close();
            } catch (Exception e) {
                System.out.println(e);
            }
        }
        return file;
    }
}
