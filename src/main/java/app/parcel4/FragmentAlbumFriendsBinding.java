package app.parcel4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that AlbumFriendsBindingInflater inflates; fields are the views it finds, by id. */
public final class FragmentAlbumFriendsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final View guideline;

  @NonNull
  public final ConstraintLayout layEmpty;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final ConstraintLayout laySearchEmpty;

  @NonNull
  public final LinearLayout layVoucher;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  /** Title over the pending-requests list (the text view the inflater checks without keeping). */
  @NonNull
  public final TextView tvPendingTitle;

  public FragmentAlbumFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editSearch,
      @NonNull View guideline,
      @NonNull ConstraintLayout layEmpty,
      @NonNull ConstraintLayout listContainer,
      @NonNull ConstraintLayout laySearchEmpty,
      @NonNull LinearLayout layVoucher,
      @NonNull RecyclerView recyclerOne,
      @NonNull RecyclerView recyclerTwo,
      @NonNull Toolbar toolbar,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull TextView labelOne,
      @NonNull TextView labelTwo,
      @NonNull TextView labelThree,
      @NonNull TextView labelFour,
      @NonNull TextView labelFive) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.guideline = guideline;
    this.layEmpty = layEmpty;
    this.listContainer = listContainer;
    this.laySearchEmpty = laySearchEmpty;
    this.layVoucher = layVoucher;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.tvPendingTitle = rootView.findViewById(io.belvinor.android.box.R.id.user_date_text_view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The search field under the name the friends page's search reads (edit_search). */
  @NonNull
  public AppCompatEditText getSearchInput() {
    return editSearch;
  }

  /** The pending-requests list, the one the page gives its pending adapter (recyclerOne). */
  @NonNull
  public RecyclerView getPendingRecyclerView() {
    return recyclerOne;
  }
}
