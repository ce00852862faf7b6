/*
 * Maps one VideoInfo to another, for example to change its output parameters.
 */
package media.render;

public interface VideoInfoTransform {
    VideoInfo transform(VideoInfo info);
}
