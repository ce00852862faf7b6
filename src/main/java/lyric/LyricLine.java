package lyric;

/**
 * One parsed LRC line: its text and its start time in milliseconds.
 */
public class LyricLine {
    public String name;
    public long timestamp;
}
