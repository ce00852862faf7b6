package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.NavigatorHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * Stand-in for MagicIndicator's CommonNavigator (MagicIndicator, a JitPack-only tab indicator library):
 * a scrollable row of the adapter's titles with the adapter's indicator under them, both following
 * the pager; the selected title is scrolled into the middle.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator, NavigatorHelper.OnNavigatorScrollListener {
    private final NavigatorHelper helper = new NavigatorHelper();
    private final List<PositionData> positions = new ArrayList<>();
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private IPagerIndicator indicator;
    private CommonNavigatorAdapter adapter;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            helper.setTotalCount(adapter.getCount());
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        helper.setNavigatorScrollListener(this);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            helper.setTotalCount(adapter.getCount());
            if (titleContainer != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            helper.setTotalCount(0);
            build();
        }
    }

    /** The row that holds the title views (null until the navigator is attached). */
    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    private void build() {
        removeAllViews();
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        FrameLayout content = new FrameLayout(getContext());
        indicatorContainer = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(indicatorContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(titleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = null;
        if (adapter == null) {
            return;
        }
        for (int i = 0, n = helper.getTotalCount(); i < n; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                titleContainer.addView((View) title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null || titleContainer == null) {
            return;
        }
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = v.getLeft();
            data.top = v.getTop();
            data.right = v.getRight();
            data.bottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                data.contentLeft = m.getContentLeft();
                data.contentTop = m.getContentTop();
                data.contentRight = m.getContentRight();
                data.contentBottom = m.getContentBottom();
            } else {
                data.contentLeft = data.left;
                data.contentTop = data.top;
                data.contentRight = data.right;
                data.contentBottom = data.bottom;
            }
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
        }
        if (helper.getScrollState() == 0) {
            onPageSelected(helper.getCurrentIndex());
            onPageScrolled(helper.getCurrentIndex(), 0.0f, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        helper.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (scrollView != null && !positions.isEmpty() && position >= 0 && position < positions.size()) {
            // Keep the title being scrolled to in the middle of the row.
            int next = Math.min(positions.size() - 1, position + 1);
            float from = positions.get(position).horizontalCenter() - scrollView.getWidth() / 2f;
            float to = positions.get(next).horizontalCenter() - scrollView.getWidth() / 2f;
            scrollView.scrollTo((int) (from + (to - from) * positionOffset), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (adapter == null) {
            return;
        }
        helper.onPageSelected(position);
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (adapter == null) {
            return;
        }
        helper.onPageScrollStateChanged(state);
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEnter(float enterPercent, int index, int totalCount, boolean leftToRight) {
        IPagerTitleView title = titleAt(index);
        if (title != null) {
            title.onEnter(enterPercent, index, totalCount, leftToRight);
        }
    }

    @Override
    public void onLeave(float leavePercent, int index, int totalCount, boolean leftToRight) {
        IPagerTitleView title = titleAt(index);
        if (title != null) {
            title.onLeave(leavePercent, index, totalCount, leftToRight);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        IPagerTitleView title = titleAt(index);
        if (title != null) {
            title.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        IPagerTitleView title = titleAt(index);
        if (title != null) {
            title.onDeselected(index, totalCount);
        }
    }

    private IPagerTitleView titleAt(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        View v = titleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }
}
