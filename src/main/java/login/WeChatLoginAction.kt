package login

import android.app.Activity

/** The WeChat login button's action: the screen it runs on (ActivityFinisher 18 logs in from its host). */
class WeChatLoginAction(@JvmField val host: Activity)
