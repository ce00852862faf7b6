package app.model

/** Event posted when a main-page tab is selected; [packageName] names the selected tab. */
class AppPackageHolder(val packageName: String)
