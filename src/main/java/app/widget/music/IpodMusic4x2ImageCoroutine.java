/*
 * Continuation for IpodMusic4x2Widget.updateImage; each resumption stores the value in result and
 * calls updateImage again with this object, returning its outcome unchanged.
 */
package app.widget.music;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import io.belvinor.android.box.widget.music.IpodMusic4x2Widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class IpodMusic4x2ImageCoroutine extends ContinuationImpl {
   /**
    * cover, coverRequest and views are not assigned in this class; coverRequest is typed Object,
    * so any request value fits.
    */
   public Bitmap cover;
   public Object coverRequest;
   public RemoteViews views;
   public Object result;
   public int label;
   public final IpodMusic4x2Widget widget;

   public IpodMusic4x2ImageCoroutine(IpodMusic4x2Widget widget, Continuation completion) {
      super(completion);
      this.widget = widget;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the suspend call continues from its saved state
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.widget.updateImage(null, null, this);
      return outcome;
   }
}
