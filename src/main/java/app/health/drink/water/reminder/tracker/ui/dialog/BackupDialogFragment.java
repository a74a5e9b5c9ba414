/*
 * Backs every stored preference up to one XML file in the public Documents folder and restores
 * them from it. A click goes through onViewClicked: cancel closes at once, and before Android 10 a
 * missing storage permission is requested first, with the same click replayed once granted. backup
 * writes each preference as a typed element inside a map root; restore hands the parsed file to
 * PrefsXmlParser, then posts the refresh event and sets the next reminder. Both show a toast for
 * the result and close the dialog only on success.
 */
package app.health.drink.water.reminder.tracker.ui.dialog;

import app.remind.NoopClickListener;
import app.remind.PermissionClickListener;
import app.remind.model.DrinkRecord;
import app.remind.util.PrefsXmlParser;
import app.remind.util.ReminderUtils;
import app.util.text.CommonUtils;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Environment;
import android.util.Xml;
import android.view.View;
import android.widget.TextView;

import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.base.BaseDialogFragment;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;

/**
 * Backs the settings and history up to one preferences XML file in the public Documents folder,
 * and restores them from it through PrefsXmlParser.
 */
public class BackupDialogFragment extends BaseDialogFragment {
    public TextView tv_backup_hint;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_backup;
    }

    @Override
    public void initView() {
        // backup, restore and this hint all call backupPath, so they always agree on the file.
        tv_backup_hint.setText(backupPath());
    }

    public static String backupPath() {
        return CommonUtils.resolveAbsolutePath(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "water_reminder_backup.xml");
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_backup_cancel) {
            dismissAllowingStateLoss();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && !PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Before Android 10 the public folder needs the storage permission.
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    // Re-entering with the same view lets the permission check pass this time, so
                    // the click reaches backup or restore.
                    onViewClicked(view);
                }

                @Override
                public void onDenied() {
                    // On refusal, a dialog explains the permission and offers a settings button
                    // and a cancel button.
                    new AlertDialog.Builder(activity)
                            .setMessage(R.string.backup_permission)
                            .setPositiveButton(R.string.backup_permission_settings, PermissionClickListener.INSTANCE)
                            .setNegativeButton(R.string.common_cancel, NoopClickListener.INSTANCE)
                            .show();
                }
            }).request();
        } else if (view.getId() == R.id.tv_backup_backup) {
            backup();
        } else {
            // Any id other than cancel and backup lands here; of the three bound buttons, that
            // leaves only restore.
            restore();
        }
    }

    public final void backup() {
        File file = new File(backupPath());
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(writer);
            serializer.startDocument("utf-8", true);
            serializer.startTag(null, "map");
            for (Map.Entry<String, ?> entry : SPUtils.getInstance().getAll().entrySet()) {
                Object value = entry.getValue();
                // Integer, Long and Boolean keep their type in the element name; every other
                // value, such as a Float or a string set, is written as string text. Example:
                // false under sp_is_first gives a boolean element named sp_is_first whose value
                // attribute is false.
                String type = value instanceof Integer ? "int" : value instanceof Long ? "long"
                        : value instanceof Boolean ? "boolean" : "string";
                serializer.startTag(null, type).attribute(null, "name", entry.getKey());
                if (type.equals("string")) {
                    serializer.text(String.valueOf(value));
                } else {
                    serializer.attribute(null, "value", String.valueOf(value));
                }
                serializer.endTag(null, type);
            }
            serializer.endTag(null, "map");
            serializer.endDocument();
            // The success toast and dismiss sit inside the try, so any serializer or write error
            // skips them and leaves the dialog open with the failure toast.
            ToastUtils.showShort(R.string.backup_done);
            dismissAllowingStateLoss();
        } catch (Exception e) {
            ToastUtils.showShort(R.string.backup_failed);
        }
    }

    public final void restore() {
        File file = new File(backupPath());
        if (!file.exists()) {
            ToastUtils.showShort(R.string.backup_no_file);
            return;
        }
        try (Reader reader = new FileReader(file)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(reader);
            // Moves to the first start tag, the map root written by backup, before handing the
            // parser over.
            parser.nextTag();
            new PrefsXmlParser().readPreferences(parser);
        } catch (Exception e) {
            ToastUtils.showShort(R.string.backup_failed);
            // A failed read returns before the event and the rescheduling, so nothing is
            // refreshed.
            return;
        }
        // Home and History reload their data from the preferences when they are shown again.
        EventBus.getDefault().post(new DrinkRecord("event_setting_refresh"));
        // The restored schedule can differ from the one in use, so the next reminder is set again
        // here.
        ReminderUtils.scheduleNextReminder(activity);
        ToastUtils.showShort(R.string.backup_restored);
        dismissAllowingStateLoss();
    }
}
