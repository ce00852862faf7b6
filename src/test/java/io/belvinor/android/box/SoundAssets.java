package io.belvinor.android.box;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part of a device's media player: Robolectric's player plays only a source whose media
 * info it was given, so the app's sound assets (*.mp3, *.ogg) get theirs, each with the duration a
 * device's player reads from the file (an MP3's Xing/Info frame count, else its bit rate; an Ogg
 * Vorbis file's last granule position over its sample rate).
 */
public final class SoundAssets {
    private SoundAssets() {}

    public static void install() throws Exception {
        // A descriptor source is known by the file behind the descriptor, as a device's player reads it.
        Field number = FileDescriptor.class.getDeclaredField("fd");
        number.setAccessible(true);
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            try {
                return Files.readSymbolicLink(Paths.get("/proc/self/fd/" + number.getInt(fd))) + "@" + offset;
            } catch (IOException | IllegalAccessException e) {
                return fd + "@" + offset;
            }
        });
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        for (String name : assets.list("")) {
            if (!name.endsWith(".mp3") && !name.endsWith(".ogg")) continue;
            try (AssetFileDescriptor fd = assets.openFd(name); InputStream in = assets.open(name)) {
                ByteBuffer file = ByteBuffer.wrap(in.readAllBytes());
                int duration = name.endsWith(".mp3") ? mp3Millis(file) : oggMillis(file);
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()),
                        new ShadowMediaPlayer.MediaInfo(duration, 0));
            }
        }
    }

    /** The first frame after the ID3v2 tag: its Xing/Info frame count, else the rest of the file at its bit rate. */
    private static int mp3Millis(ByteBuffer file) {
        int at = file.getInt(0) >>> 8 == 0x494433 ? 10 + ((file.get(6) & 0x7f) << 21 | (file.get(7) & 0x7f) << 14 | (file.get(8) & 0x7f) << 7 | file.get(9) & 0x7f) : 0;
        int header = file.getInt(at);
        boolean mpeg1 = (header >> 19 & 3) == 3;
        int rate = new int[] {44100, 48000, 32000}[header >> 10 & 3] >> new int[] {2, 0, 1, 0}[header >> 19 & 3];
        int kbps = (mpeg1 ? new int[] {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320}
                : new int[] {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160})[header >> 12 & 15];
        String frame = new String(file.array(), at, Math.min(64, file.capacity() - at), StandardCharsets.ISO_8859_1);
        int xing = Math.max(frame.indexOf("Xing"), frame.indexOf("Info"));
        if (xing >= 0 && (file.getInt(at + xing + 4) & 1) != 0) {
            return (int) (file.getInt(at + xing + 8) * (mpeg1 ? 1152L : 576L) * 1000 / rate);
        }
        return (int) ((file.capacity() - at) * 8L / kbps);
    }

    /** The last page's granule position over the Vorbis identification header's sample rate. */
    private static int oggMillis(ByteBuffer file) {
        String text = new String(file.array(), StandardCharsets.ISO_8859_1);
        file.order(ByteOrder.LITTLE_ENDIAN);
        int rate = file.getInt(text.indexOf("\u0001vorbis") + 12);
        return (int) (file.getLong(text.lastIndexOf("OggS") + 6) * 1000 / rate);
    }
}
