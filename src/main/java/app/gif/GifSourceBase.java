/*
 * Reads a GIF file fully into memory, parses its header with Glide's gifdecoder, and derives the
 * size and timing that an Android MediaFormat needs. Each result is cached in a field: header by
 * readHeader, durationUs by getTotalDurationUs and mediaFormat by getMediaFormat. Each getter
 * calls readHeader itself, so they can be called in any order and the file is parsed once. Read,
 * parse and reflection failures surface as RuntimeException.
 */
package app.gif;

import android.content.Context;
import android.media.MediaFormat;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;

public abstract class GifSourceBase implements GifFrameSource {
    public Context context;

    public StandardGifDecoder decoder;
    public MediaFormat mediaFormat;
    public GifHeader header;
    public int frameIndex;
    public int currentFrame;
    public long lastFrameTime;
    /**
     * Long.MIN_VALUE marks the duration as not yet computed, so the frame delays are summed only
     * on the first call.
     */
    public long durationUs = Long.MIN_VALUE;

    /**
     * The parser's clear() releases its working data once the header has been taken out.
     */
    public final void readHeader() {
        if (header == null) {
            GifHeaderParser parser = new GifHeaderParser();
            parser.setData(readAllBytes());
            header = parser.parseHeader();
            parser.clear();
            if (header.getStatus() != GifDecoder.STATUS_OK) {
                throw new RuntimeException("Illegal status: " + header.getStatus());
            }
        }
    }

    public final long getTotalDurationUs() {
        if (durationUs == Long.MIN_VALUE) {
            readHeader();

            // The delays are summed as milliseconds; for example, frames of 100, 100 and 50 ms
            // give 250, stored as 250000 microseconds.
            long durationMs = 0;
            try {
                // Frame delays are only reachable through the parser's private fields.
                Field abc = GifHeader.class.getDeclaredField("frames");
                abc.setAccessible(true);
                List<?> frames = (List<?>) abc.get(header);
                Field xyz = Class.forName("com.bumptech.glide.gifdecoder.GifFrame").getDeclaredField("delay");
                xyz.setAccessible(true);
                for (Object frame : frames) {
                    durationMs += xyz.getInt(frame);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            durationUs = durationMs * 1000;
        }
        return durationUs;
    }

    /**
     * Loads the whole file through repeated 16384-byte reads (16 * 0x400), stopping when read
     * returns -1.
     */
    public final byte[] readAllBytes() {
        try {
            // Reads the file named by the file-backed subclass.
            FileGifSource source = (FileGifSource) this;
            InputStream inputStream;
            try {
                String path = source.filePath;
                // The FileInputStream is wrapped by Sentry's file instrumentation factory; a
                // missing file becomes a RuntimeException.
                inputStream = SentryFileInputStream.Factory.create(new FileInputStream(path), path);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
            final int bufLen = 16 * 0x400;
            byte[] buf = new byte[bufLen];
            int readLen;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                while ((readLen = inputStream.read(buf, 0, bufLen)) != -1)
                    outputStream.write(buf, 0, readLen);
            } finally {
                // Closing in finally releases the file even when a read throws; that IOException
                // is rewrapped below.
                inputStream.close();
            }

            outputStream.flush();
            byte[] bytes = outputStream.toByteArray();

            outputStream.close();

            return bytes;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public final MediaFormat getMediaFormat() {
        if (mediaFormat == null) {
            readHeader();
            mediaFormat = new MediaFormat();
            mediaFormat.setInteger("width", header.getWidth());
            mediaFormat.setInteger("height", header.getHeight());
            mediaFormat.setInteger("rotation-degrees", 0);
            // Frames per second is the frame count divided by the duration in seconds, rounded; 10
            // frames over 250000 us gives 10 / 0.25 = 40.
            int frameRate = (int) Math.round(header.getNumFrames() / (getTotalDurationUs() / 1E06));
            mediaFormat.setInteger("frame-rate", frameRate);
        }
        return mediaFormat;
    }
}
