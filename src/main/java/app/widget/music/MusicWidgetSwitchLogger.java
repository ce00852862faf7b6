/*
 * Function0 that builds a message from two flags, a tag and the owner's current music name,
 * handing the pieces to OooO00o_2.OooO.
 */
package app.widget.music;

import androidx.core.text.OooO00o_2;

import kotlin.jvm.functions.Function0;

public final class MusicWidgetSwitchLogger implements Function0 {
   public final boolean isSwitch;
   public final boolean isCompact;
   public final MusicWidgetManager owner;
   public final String tag;

   public MusicWidgetSwitchLogger(boolean isSwitch, boolean isCompact, MusicWidgetManager owner, String tag) {
      this.isSwitch = isSwitch;
      this.isCompact = isCompact;
      this.owner = owner;
      this.tag = tag;
   }

   @Override
   public final Object invoke() {
      // currentMusicName is read each time invoke runs, not at construction, so the message
      // carries the name current at that moment.
      String musicName = this.owner.currentMusicName;
      return OooO00o_2.OooO(new StringBuilder("MusicWidgetHelper isSwitch ").append(this.isSwitch).append(" ")
            .append(this.isCompact).append(" "), musicName, " ", this.tag, " ");
   }
}
