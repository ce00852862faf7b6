/*
 * Forwards each launch to HomeActivity and then finishes itself.
 */
package io.belvinor.android.box

import android.content.Intent
import android.os.Bundle
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.main.HomeActivity

class MainActivity : BaseActivity() {
    override fun onPreCreate(savedInstanceState: Bundle?) {
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        // Finishing here means Back from HomeActivity does not return to this activity.
        finish()
    }
}
