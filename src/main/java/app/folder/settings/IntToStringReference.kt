/*
 * A function object that turns an Int into its decimal text.
 */
package app.folder.settings

private object IntToStringReference : (Int) -> String {
    override fun invoke(name: Int): String = name.toString()
}
