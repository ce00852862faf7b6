package com.zhihu.matisse.internal.ui;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Matisse's preview item fragment: the page of one media item whose
 * video button opens the item in a player (app.ui.selector.ItemClickHandler kind 1).
 */
public class PreviewItemFragment extends Fragment {
}
