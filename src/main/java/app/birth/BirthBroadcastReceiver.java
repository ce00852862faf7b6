/*
 * Abstract BroadcastReceiver with no members, so each subclass must supply onReceive itself.
 */
package app.birth;

import android.content.BroadcastReceiver;

public abstract class BirthBroadcastReceiver extends BroadcastReceiver {}
