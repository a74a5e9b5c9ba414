/*
 * Static helpers, most of which build strings by concatenation, some with a preset StringBuilder
 * capacity. The rest wrap single actions: logging and returning a RemoteException, reading a
 * binder from a Parcel, labelling a RecyclerView, setting a wheel's numeric range, and putting a
 * map entry after two calls to wf.a. No helper keeps state.
 */
package app.util.text;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import c.j.b.b.c.a_2;
import c.j.b.b.e.a.fg1;
import c.j.b.b.e.a.wf;

import com.contrarywind.adapter.NumericWheelAdapter;
import com.contrarywind.view.WheelView;

import java.io.File;
import java.util.LinkedHashMap;

public class CommonUtils {
    public static float scaleAndOffset(float i, float startNum, float coefficient, float width) {
        // Linear mapping: i = 5, startNum = 2, coefficient = 10 and width = 4 give 34.
        return (i - startNum) * coefficient + width;
    }

    public static int lengthWithOffset(String text, int offset) {
        // String.valueOf turns null into "null", so a null text counts as 4: "abc" with offset 2
        // gives 5.
        return String.valueOf(text).length() + offset;
    }

    /**
     * The RemoteException is returned, not thrown, and has no message or cause; those go only to
     * wf.c.
     */
    public static RemoteException logRemoteException(String message, Throwable e1) {
        wf.c(message, e1);
        return new RemoteException();
    }

    public static a_2 readBinder(Parcel parcel) {
        // The binder is read before recycle, and the caller must not use the parcel afterwards.
        final a_2 binder = a_2.a_3.a(parcel.readStrongBinder());
        parcel.recycle();
        return binder;
    }

    public static String concatWithInt(int capacity, String text, int number) {
        // capacity only sizes the buffer and does not change the result: 16, "id=", 7 gives
        // "id=7".
        return new StringBuilder(capacity).append(text).append(number).toString();
    }

    public static String concatMixed(int capacity, String text, int number, String text2, int number2) {
        return new StringBuilder(capacity).append(text).append(number).append(text2).append(number2).toString();
    }

    public static String concatTwo(int capacity, String text, String text2) {
        return new StringBuilder(capacity).append(text).append(text2).toString();
    }

    public static String concatThree(int capacity, String text, String text2, String text3) {
        return new StringBuilder(capacity).append(text).append(text2).append(text3).toString();
    }

    /**
     * The passed builder is appended to in place, and its full text is returned.
     */
    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        // The same label as RecyclerView's package-private exceptionLabel().
        return builder.append(" ").append(view).append(", adapter:").append(view.getAdapter()).append(", layout:")
                .append(view.getLayoutManager()).append(", context:").append(view.getContext()).toString();
    }

    public static String resolveAbsolutePath(File directory, String relativePath) {
        // relativePath is resolved under directory unless it is already absolute.
        return new File(directory, relativePath).getAbsolutePath();
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        // A null fragment or null string shows as "null".
        return prefix + fragment + suffix;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatStrings3(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendTwo(StringBuilder builder, String s1, String s2) {
        return builder.append(s1).append(s2).toString();
    }

    /**
     * A builder is returned, not a String, so callers can keep appending.
     */
    public static StringBuilder newBuilderFour(int capacity, String s1, String s2, String s3, String s4) {
        return new StringBuilder(capacity).append(s1).append(s2).append(s3).append(s4);
    }

    public static StringBuilder newBuilder(String value) {
        return new StringBuilder().append(value);
    }

    public static void setWheelRange(int start, int end, WheelView view) {
        // Replaces the wheel's adapter with numbers from start to end.
        view.setAdapter(new NumericWheelAdapter(start, end));
    }

    /**
     * key and holder go only to wf.a; the map entry uses castName as the key and castedHolder as
     * the value.
     */
    public static void putNonNullEntry(String key, String keyMsg, fg1 holder, String holderMsg, LinkedHashMap map, String castName, fg1 castedHolder) {
        wf.a((Object) key, keyMsg);
        wf.a(holder, holderMsg);
        map.put(castName, castedHolder);
    }

    public static String concatStringInt(String s, int i) {
        return s + i;
    }

    public static StringBuilder builderOf(String s1, String s2) {
        final StringBuilder sb2 = new StringBuilder();
        sb2.append(s1);
        sb2.append(s2);
        return sb2;
    }

    public static void logFragment(String tag, Fragment fragment, String prefix) {
        // prefix is the log tag, and the tag argument starts the message text.
        Log.v(prefix, tag + fragment);
    }
}
