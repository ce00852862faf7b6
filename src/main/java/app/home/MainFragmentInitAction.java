/*
 * Deferred action bound to a fragment, chosen by mode. Mode 0 returns a debug string naming the
 * fragment. Any other mode builds a permission request for media read plus storage write and maps
 * its result through a CallbackAdapter into an image-picker action. Nothing is requested until
 * invoke runs, because the chain only starts on subscribe.
 */
package app.home;

import kotlin.jvm.internal.SpreadBuilder;

import java.util.ArrayList;

import app.page.BaseFragment;

import app.explore3.PermissionUtils;

import app.explore3.CallbackAdapter;

import defaults.DefaultCropSettings;

import kotlin.jvm.functions.Function0;

import app.observable.MappedObservable;

import io.reactivex.Observable;

import app.permission2.PermissionRequester;

import kotlin.Unit;

import app.ui.action2.ImagePickerAction;

import app.ui.helpers2.DialogHelper;

public final class MainFragmentInitAction implements Function0 {
    public final int mode;
    public final BaseFragment fragment;

    public MainFragmentInitAction(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        BaseFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                return "initData：当前实例mainFragment=" + fragment;
            default:
                // Requests media read and storage write permissions, then runs the image picker action.
                String tag = PermissionRequester.TAG;
                PermissionRequester requester = DialogHelper.createFragmentPermissionRequester(fragment);
                // SpreadBuilder joins the two permission arrays into one list; the 2 is the number
                // of spreads expected and sets its initial capacity.
                SpreadBuilder strategyFactory = new SpreadBuilder(2);
                strategyFactory.addSpread(PermissionUtils.getReadMediaPermissions());
                strategyFactory.addSpread(PermissionUtils.getWriteStoragePermissions());
                // The target array is sized from the builder so every collected entry fits; for
                // example, two read permissions plus one write permission give three entries.
                String[] permissions = (String[]) strategyFactory.toArray(new String[strategyFactory.size()]);
                Observable requestobservable = requester.requestAll(permissions);
                ImagePickerAction imagePickerAction = new ImagePickerAction(fragment, 1);
                // The adapter wraps the picker so that it runs when the permission result arrives.
                CallbackAdapter callbackAdapter = new CallbackAdapter(imagePickerAction, 3);
                // subscribe starts the request; the returned subscription is not kept, so this
                // code has no way to cancel it later.
                new MappedObservable(requestobservable, callbackAdapter, DefaultCropSettings.DEFAULT_FIRST, DefaultCropSettings.DEFAULT_SECOND).subscribe();
                return Unit.INSTANCE;
        }
    }
}
