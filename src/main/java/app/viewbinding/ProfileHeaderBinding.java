/*
 * Wraps the thirteen views of one layout and provides two ways to build it. inflate creates the
 * view tree from fragment_album_user_info and passes it to bind. bind looks up each child by id
 * under an existing root and hands the results to the constructor. The fields are final, and
 * getRoot returns the root ConstraintLayout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final View separator;

   @NonNull
   public final ImageView image;

   @NonNull
   public final ConstraintLayout card;

   @NonNull
   public final LinearLayout buttonRow;

   @NonNull
   public final Toolbar toolbar;

   /**
    * The infoText fields are declared, passed and assigned in the order 2, 1, 3, 4, 6, 5, 7, not
    * numerically. bind follows the same order, so a new text view must be added at matching
    * positions in all three places.
    */
   @NonNull
   public final TextView infoText2;

   @NonNull
   public final TextView infoText1;

   @NonNull
   public final TextView infoText3;

   @NonNull
   public final TextView infoText4;

   @NonNull
   public final TextView infoText6;

   @NonNull
   public final TextView infoText5;

   @NonNull
   public final TextView infoText7;

   public ProfileHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View separator,
       @NonNull ImageView image, @NonNull ConstraintLayout card, @NonNull LinearLayout buttonRow,
       @NonNull Toolbar toolbar, @NonNull TextView infoText2, @NonNull TextView infoText1,
       @NonNull TextView infoText3, @NonNull TextView infoText4, @NonNull TextView infoText6,
       @NonNull TextView infoText5, @NonNull TextView infoText7) {
     this.rootView = rootView;
     this.separator = separator;
     this.image = image;
     this.card = card;
     this.buttonRow = buttonRow;
     this.toolbar = toolbar;
     this.infoText2 = infoText2;
     this.infoText1 = infoText1;
     this.infoText3 = infoText3;
     this.infoText4 = infoText4;
     this.infoText6 = infoText6;
     this.infoText5 = infoText5;
     this.infoText7 = infoText7;
   }

   /**
    * Inflates the album profile page (layout fragment_album_user_info) and binds it;
    * attached to the parent only when asked.
    */
   @NonNull
   public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
     // The layout is inflated with parent for its layout params but with attachToRoot false, and
     // then added only when attachToParent is true. parent may be null only when that flag is
     // false, otherwise addView throws NullPointerException.
     View view = inflater.inflate(io.belvinor.android.box.R.layout.fragment_album_user_info, parent, false);
     if (attachToParent) {
       parent.addView(view);
     }
     return bind(view);
   }

   @NonNull
   public static ProfileHeaderBinding bind(@NonNull View view) {
     return new ProfileHeaderBinding((ConstraintLayout) view,
         view.findViewById(io.belvinor.android.box.R.id.separator),
         view.findViewById(io.belvinor.android.box.R.id.image),
         view.findViewById(io.belvinor.android.box.R.id.card),
         view.findViewById(io.belvinor.android.box.R.id.button_row),
         view.findViewById(io.belvinor.android.box.R.id.toolbar),
         view.findViewById(io.belvinor.android.box.R.id.info_text2),
         view.findViewById(io.belvinor.android.box.R.id.info_text1),
         view.findViewById(io.belvinor.android.box.R.id.info_text3),
         view.findViewById(io.belvinor.android.box.R.id.info_text4),
         view.findViewById(io.belvinor.android.box.R.id.info_text6),
         view.findViewById(io.belvinor.android.box.R.id.info_text5),
         view.findViewById(io.belvinor.android.box.R.id.info_text7));
   }

   @Override
   @NonNull
   public final View getRoot() {
     return rootView;
   }
 }
