/* Stand-in for the pickmedialib library's FileUtils (not served by any registry here): readBytes only. */
package com.quexin.pickmedialib;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {

    /** The file's bytes, or null when it can't be read. */
    public static byte[] readBytes(String path) {
        try {
            File file = new File(path);
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                byte[] data = new byte[(int) file.length()];
                in.readFully(data);
                return data;
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
