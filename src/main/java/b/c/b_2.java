package b.c;

import android.view.View;

/**
 * 使用方法：
 * btnJoin.setOnClickListener(new b_2() {
 *           @Override public void a(View view) {
 *               // Join
 *           }
 *         });
 *
 * 作用：防止双击
 */
public abstract class b_2 implements View.OnClickListener {

    /**
     * The flag is static, so one click blocks every listener of this type until the posted
     * runnable runs.
     */
    public static boolean a = true;
    public static final Runnable b_4 = () -> a = true;

    @Override
    public final void onClick(final View view) {
        if (a) {
            // The flag is reset by a runnable posted to the view, so clicks come through again
            // after the queued message has run.
            a = false;
            view.post(b_4);
            a(view);
        }
    }

    public abstract void a(final View view);
}
