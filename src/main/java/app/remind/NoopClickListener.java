/*
 * Clicks passed to the shared INSTANCE do nothing, and the private constructor keeps that field
 * the only instance callers can get.
 */
package app.remind;

import android.content.DialogInterface;

/**
 * A no-op DialogInterface.OnClickListener
 *
 * Implemented as a singleton
 */
public final class NoopClickListener implements DialogInterface.OnClickListener {

    public static final NoopClickListener INSTANCE = new NoopClickListener();

    private NoopClickListener() { }

    @Override public final void onClick(DialogInterface dialog, int which) { }
}
