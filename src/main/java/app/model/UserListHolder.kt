/*
 * Holds an ArrayList of any element type in a read-only property.
 */
package app.model

import java.util.ArrayList

class UserListHolder(val users: ArrayList<*>)
