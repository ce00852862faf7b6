/*
 * Single-instance helper for reading image bytes: it combines bytes into an int in either byte
 * order and drains a stream into a byte array.
 */
package app.source;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片流读取
 */


public enum  ImageHeaderUtils {
    SINGLE;
    public final byte[] jpegSoiMarker = {(byte) 0xff, (byte) 0xd8, (byte) 0xff};  // JPEG文件头


    // 读取并解析int值
    public static int readIntFromBytes(byte[] data, int start, int length, boolean reverse) {
        // Each byte is shifted in, so with more than 4 bytes only the last four read remain. For
        // example, {0x12,0x34} gives 0x1234, or 0x3412 when reversed.
        int result = 0;
        int index = start;
        int step = 1;

        // 如果需要反序读取，调整索引和步长
        if (reverse) {
            index = start + length - 1;
            step = -1;
        }

        // 拼接字节值
        for (int i = 0; i < length; i++) {
            result <<= 8;
            result |= data[index] & 0xFF;
            index += step;
        }

        return result;
    }

    // 读取全部流
    public static byte[] readStreamFully(InputStream stream) {
        if (stream == null) {
            return new byte[0]; // 如果输入流为null，返回空字节数组
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int bytesRead;
        byte[] data = new byte[4096];

        try {
            // 循环读取流数据
            while ((bytesRead = stream.read(data, 0, data.length)) != -1) {
                buffer.write(data, 0, bytesRead);
            }
        } catch (Exception e) {
            // A read error drops any partial data and returns an empty array, the same result as a
            // null stream.
            return new byte[0];
        } finally {
            try {
                buffer.close(); // 关闭 ByteArrayOutputStream
            } catch (IOException ignored) {
            }
        }

        return buffer.toByteArray(); // 返回读取到的字节数据
    }
}
