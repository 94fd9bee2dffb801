/*
 * Returns a file's size in bytes as reported by FileInputStream.available, or 0 after creating the
 * file when it does not exist.
 */
package app.ui;

import java.io.File;
import java.io.FileInputStream;

/**
 * 获取指定文件的大小，文件不存在时创建该文件并返回0
 */
public class FileSizeUtils {

    public static long getFileSize(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = new FileInputStream(f);

            size = fis.available();
            fis.close();

        } else {

            f.createNewFile();
            System.out.println("文件夹不存在");
        }
        return size;
    }

}
