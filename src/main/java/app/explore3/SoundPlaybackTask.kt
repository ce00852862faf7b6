package app.explore3

import android.content.Context
import android.media.MediaPlayer
import kotlin.jvm.internal.Ref
import utils.DimenUtils

/**
 * 两个音效的播放：genre 为 0 时播放一次 temple_block，否则循环播放 smoking_burn
 * 播放开始后把 state 置为 true，结果以 Result 返回
 *
 */
class SoundPlaybackTask(@JvmField val context:Context, @JvmField val state:Ref.BooleanRef, @JvmField val genre:Int):() -> Any?{



    override fun invoke(): Any? {
        // Only the player held in DeviceUtils.mediaPlayer is paused and released before a new one
        // replaces it; a failure inside runCatching leaves no player held rather than the old
        // one restored.
        if (this.genre==0){
            DeviceUtils.mediaPlayer?.pause();
            DeviceUtils.mediaPlayer?.release();
            DeviceUtils.mediaPlayer=null;
            return Result.runCatching {
                context.assets.openFd("temple_block.mp3").run {
                    val temp=MediaPlayer()
                    use { temp.setDataSource(fileDescriptor,startOffset,this.length) }
                    temp.prepare();
                    temp.start();
                    DeviceUtils.mediaPlayer=temp;
                    // state is set only after start() returns, so a failed open or prepare leaves
                    // it unchanged and the failure is carried in the Result.
                    state.element=true;
                }
            };

        }else{

            DimenUtils.burnPlayer?.pause();
            DimenUtils.burnPlayer?.release();
            DimenUtils.burnPlayer=null;
            return Result.runCatching{
                context.assets.openFd("smoking_burn.ogg").run{
                    val temp=MediaPlayer();
                    use { temp.setDataSource(this.fileDescriptor,startOffset,length) };
                    // Looping must be set before start so the burn sound repeats from its first
                    // play.
                    temp.isLooping=true;
                    temp.prepare();
                    temp.start();
                    DimenUtils.burnPlayer=temp;
                    state.element=true;
                }
            };
        }

    }
}
