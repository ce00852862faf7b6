/*
 * Shows a ComposeCallback fragment whose class arrives in the intent extra "frg", and passes
 * search-box text on to it. The search listeners added in onCreateOptionsMenu act through the
 * fragment that onCreate created.
 */
package io.belvinor.android.sdk.watcher.core.notification

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import io.belvinor.android.box.R
import watcherbase.ComposeCallback

class DebugQueryActivity : AppCompatActivity() {
    var fragment: ComposeCallback? = null
    private var searchView: SearchView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.debug_activity_query)
        // Without an "frg" class, fragment stays null and the activity closes at once.
        fragment = (intent.getSerializableExtra("frg") as? Class<*>)?.newInstance() as ComposeCallback?
        if (fragment == null) {
            finish()
            return
        }
        setSupportActionBar(findViewById(R.id.toolbar))
        fragment?.let {
            supportFragmentManager.beginTransaction().replace(
                R.id.layContainer,
                it
            ).runOnCommit {
                // Runs after the replace transaction commits, so the fragment is attached before
                // it is asked to load from this intent.
                it.requestLoadData(intent)
            }.commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val searchItem = menu.add("搜索")
        searchView = SearchView(this)
        searchItem.actionView = searchView
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                return fragment?.onQueryKeyChanged(newText) ?: false
            }

            // Returning true marks submit as handled, so SearchView launches no search of its own.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }
        })
        // Passing null clears the fragment's query, and returning false lets SearchView also clear
        // and collapse.
        searchView?.setOnCloseListener { fragment?.onQueryKeyChanged(null) ?: false }
        return super.onCreateOptionsMenu(menu)
    }
}
