package app.remind;

import android.content.DialogInterface;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * DialogInterface.OnClickListener that hands the click to PermissionUtils
 *
 * Singleton following the implementation of {@link NoopClickListener}
 */
public final class PermissionClickListener implements DialogInterface.OnClickListener {

    public static final PermissionClickListener INSTANCE = new PermissionClickListener();

    private PermissionClickListener() { }

    /**
     * Ignores both the dialog and the button index and always calls PermissionUtils.launchAppDetailsSettings().
     */
    @Override public final void onClick(DialogInterface dialog, int which) {
        PermissionUtils.launchAppDetailsSettings();
    }
}
