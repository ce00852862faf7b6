package app.guide.questionnaire

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Horizontal pager of the user-guide videos — one [UserGuideVideoFragment] per [UserGuideItem].
 */
class UserGuidePagerAdapter(fragmentManager: FragmentManager, behavior: Int) :
    FragmentStatePagerAdapter(fragmentManager, behavior) {

    override fun getCount(): Int = UserGuideItem.items.size

    override fun getItem(position: Int): Fragment {
        // The fragment gets only its position, passed as the "index" argument
        return UserGuideVideoFragment().apply { arguments = bundleOf("index" to position) }
    }

    override fun getPageTitle(position: Int): CharSequence =
        "Video ${position + 1}"
}
