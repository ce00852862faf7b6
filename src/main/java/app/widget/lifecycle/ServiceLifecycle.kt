/*
 * Callbacks for a Service's create and destroy; attach defaults to a no-op.
 */
package app.widget.lifecycle

import android.app.Service

interface ServiceLifecycle {
    fun onServiceCreate(service: Service)
    fun onServiceDestroy(service: Service)
    fun onServiceAttach(service: Service) {}
}
