package app.home

import androidx.fragment.app.FragmentActivity
import app.util3.AnalyticsComponent

/** The start-up helper HomeFragment creates for its host activity; unlike the switched-off kinds of FragmentActivityTask it stays enabled. */
class HomeAnalyticsComponent(activity: FragmentActivity) : AnalyticsComponent(activity)
