package app.utils

import android.content.Context
import app.explore3.ActivityLauncher
import io.belvinor.android.box.ui.FeedbackActivity

/** Opens the feedback page (FeedbackActivity, the web host the tree has for it); the login flow calls it after a "login_for_feedback" login. */
fun openFeedback(context: Context) = ActivityLauncher.startTargetActivity(context, FeedbackActivity::class, null)
