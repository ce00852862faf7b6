/*
 * Holds the current user as LiveData and announces each update through EventBus.
 */
package app.user

import androidx.lifecycle.LiveData
import app.events.UserUpdateEvent
import io.belvinor.android.box.data.User
import org.greenrobot.eventbus.EventBus

class UserLiveData : LiveData<User?>() {

    init {
        // An empty forever-observer keeps this LiveData active even when no lifecycle owner is
        // observing.
        observeForever { }
    }

    /**
     * Assigning value follows LiveData's main-thread rule. The UserUpdateEvent is posted after the
     * value is set, so listeners see the new user.
     */
    fun update(any: User?) {
        value = any
        EventBus.getDefault().post(UserUpdateEvent())
    }

    companion object {

        var instance: UserLiveData? = null

        /** The shared instance, created on first use. */
        @JvmName("getOrCreateInstance")
        fun getInstance(): UserLiveData = instance ?: UserLiveData().also { instance = it }
    }
}
