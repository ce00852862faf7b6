package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.obrenia.ObreNiaCardView;

/**
 * The views of the annual report card (res/layout/obrenia_card.xml) that ObreNiaCardView inflates into
 * itself and fills: labels, the three app rows, the app icons. (ObreNiaCardBinding, whose root is the same view,
 * holds another card's circle-summary views and has no inflate.)
 */
public final class ObreNiaReportCardBinding implements ViewBinding {

    @NonNull
    private final ObreNiaCardView rootView;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final TextView sixthLabel;

    @NonNull
    public final TextView seventhLabel;

    @NonNull
    public final TextView eighthLabel;

    @NonNull
    public final TextView ninthLabel;

    @NonNull
    public final TextView tenthLabel;

    @NonNull
    public final TextView eleventhLabel;

    @NonNull
    public final TextView twelfthLabel;

    @NonNull
    public final TextView fourteenthLabel;

    @NonNull
    public final TextView fifteenthLabel;

    @NonNull
    public final TextView sixteenthLabel;

    @NonNull
    public final TextView eighteenthLabel;

    @NonNull
    public final TextView nineteenthLabel;

    @NonNull
    public final TextView twentiethLabel;

    @NonNull
    public final TextView twentyThirdLabel;

    @NonNull
    public final TextView twentyFourthLabel;

    @NonNull
    public final TextView twentySixthLabel;

    @NonNull
    public final TextView twentySeventhLabel;

    @NonNull
    public final TextView labelTopone;

    @NonNull
    public final TextView labelDestroy;

    @NonNull
    public final TextView tvUseAppCount;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final ImageView ivMusicApp;

    @NonNull
    public final ImageView ivAnnualApp;

    @NonNull
    public final ImageView ivAppTop1;

    @NonNull
    public final ImageView ivAppTop2;

    @NonNull
    public final ImageView ivAppTop3;

    @NonNull
    public final ImageView fifthIcon;

    @NonNull
    public final ImageView ivIcon;

    private ObreNiaReportCardBinding(@NonNull ObreNiaCardView rootView) {
        this.rootView = rootView;
        this.firstLabel = rootView.findViewById(R.id.first_label);
        this.secondLabel = rootView.findViewById(R.id.second_label);
        this.thirdLabel = rootView.findViewById(R.id.third_label);
        this.fourthLabel = rootView.findViewById(R.id.fourth_label);
        this.fifthLabel = rootView.findViewById(R.id.fifth_label);
        this.sixthLabel = rootView.findViewById(R.id.sixth_label);
        this.seventhLabel = rootView.findViewById(R.id.seventh_label);
        this.eighthLabel = rootView.findViewById(R.id.eighth_label);
        this.ninthLabel = rootView.findViewById(R.id.ninth_label);
        this.tenthLabel = rootView.findViewById(R.id.tenth_label);
        this.eleventhLabel = rootView.findViewById(R.id.eleventh_label);
        this.twelfthLabel = rootView.findViewById(R.id.twelfth_label);
        this.fourteenthLabel = rootView.findViewById(R.id.fourteenth_label);
        this.fifteenthLabel = rootView.findViewById(R.id.fifteenth_label);
        this.sixteenthLabel = rootView.findViewById(R.id.sixteenth_label);
        this.eighteenthLabel = rootView.findViewById(R.id.eighteenth_label);
        this.nineteenthLabel = rootView.findViewById(R.id.nineteenth_label);
        this.twentiethLabel = rootView.findViewById(R.id.twentieth_label);
        this.twentyThirdLabel = rootView.findViewById(R.id.twenty_third_label);
        this.twentyFourthLabel = rootView.findViewById(R.id.twenty_fourth_label);
        this.twentySixthLabel = rootView.findViewById(R.id.twenty_sixth_label);
        this.twentySeventhLabel = rootView.findViewById(R.id.twenty_seventh_label);
        this.labelTopone = rootView.findViewById(R.id.label_topone);
        this.labelDestroy = rootView.findViewById(R.id.label_destroy);
        this.tvUseAppCount = rootView.findViewById(R.id.tv_use_app_count);
        this.firstList = rootView.findViewById(R.id.first_list);
        this.secondList = rootView.findViewById(R.id.second_list);
        this.thirdList = rootView.findViewById(R.id.third_list);
        this.ivMusicApp = rootView.findViewById(R.id.iv_music_app);
        this.ivAnnualApp = rootView.findViewById(R.id.iv_annual_app);
        this.ivAppTop1 = rootView.findViewById(R.id.iv_app_top1);
        this.ivAppTop2 = rootView.findViewById(R.id.iv_app_top2);
        this.ivAppTop3 = rootView.findViewById(R.id.iv_app_top3);
        this.fifthIcon = rootView.findViewById(R.id.fifth_icon);
        this.ivIcon = rootView.findViewById(R.id.iv_icon);
    }

    /** Inflates the card's layout into parent (a merge layout) and binds its views. */
    @NonNull
    public static ObreNiaReportCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ObreNiaCardView parent) {
        inflater.inflate(R.layout.obrenia_card, parent);
        return new ObreNiaReportCardBinding(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
