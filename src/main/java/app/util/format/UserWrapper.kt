/*
 * Wraps a User, exposing it as the read-only user property.
 */
package app.util.format

import io.belvinor.android.box.data.User

class UserWrapper(val user: User)
