package app.home

import app.page.BaseFragment

/**
 * Runs once the photo/video permissions are granted (DialogHelper.requestAllPermissions). Kind 1
 * (the profile page's avatar tap, AlbumUserInfoFragment) opens the image picker through
 * MainFragmentInitAction 1; the picked path comes back as request 112, which the page handles.
 */
class PermissionCallback(val fragment: BaseFragment, val kind: Int) : () -> Any? {
    // Kind 1 is the only kind built (SaveProfileAction, EditProfileLambda 1).
    override fun invoke(): Any? = MainFragmentInitAction(fragment, 1).invoke()
}
