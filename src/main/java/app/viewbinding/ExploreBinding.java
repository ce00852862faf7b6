/*
 * Holds the seven views of one layout, each typed to its concrete class so callers need no casts.
 * These are a FrameLayout root, a FragmentContainerView, a MagicIndicator, a MarkReadRecyclerView
 * and three of the app's own views. Every field is final and set once by the constructor, and
 * getRoot returns the root FrameLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.main.domain.ExploreHeaderView;
import io.belvinor.android.box.main.view.NewExploreLayout;
import io.belvinor.android.box.view.CountDownPurchaseView;
import io.belvinor.android.widget.markread.MarkReadRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ExploreBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final FragmentContainerView fragmentContainer;

   @NonNull
   public final ExploreHeaderView header;

   @NonNull
   public final MagicIndicator indicator;

   @NonNull
   public final CountDownPurchaseView countDown;

   @NonNull
   public final NewExploreLayout exploreLayout;

   @NonNull
   public final MarkReadRecyclerView recyclerView;

   public ExploreBinding(@NonNull FrameLayout rootView,
       @NonNull FragmentContainerView fragmentContainer, @NonNull ExploreHeaderView header,
       @NonNull MagicIndicator indicator, @NonNull CountDownPurchaseView countDown,
       @NonNull NewExploreLayout exploreLayout, @NonNull MarkReadRecyclerView recyclerView) {
     this.rootView = rootView;
     this.fragmentContainer = fragmentContainer;
     this.header = header;
     this.indicator = indicator;
     this.countDown = countDown;
     this.exploreLayout = exploreLayout;
     this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public final View getRoot() {
     return rootView;
   }
 }
