package splash;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import e.ActivityResult;

import f3.ResultHandler;
import f3.TaskUtils;

import f4.ValueCallback;

import h.TransportContextBuilder;

import i3.PriorityMapper;

import java.util.ArrayList;
import java.util.List;

import u1.ConfigurableListener;

import w2.ErrorCallback;
import w2.EventEncoding;
import w2.TaskCallback;

import world.clock.alarm.app.fragments.AlarmFragment;
import world.clock.alarm.app.utility.Callback;

import z2.TransportContextFactory;

// One class serving many callback interfaces; "type" selects the behaviour.
public final class TaskCallbackDispatcher implements KeepOnScreenCondition,
        ConfigurableListener,
        TaskCallback,
        ResultHandler,
        ValueCallback,
        LibraryVersionComponent.VersionExtractor,
        OnFailureListener,
        ErrorCallback,
        Continuation,
        Callback {
    /**
     * Picks which branch every interface method takes; any value not matched by a case falls to
     * that method's default branch.
     */
    public final int type;

    public TaskCallbackDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final void accept(Object activityResult) {
        // The cast fails with ClassCastException for anything but an ActivityResult.
        ActivityResult result = (ActivityResult) activityResult;
        // Only touches the fragment class; the value is not used.
        int requestCode = AlarmFragment.NO_REQUEST_CODE;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.type) {
            case 10: {
                EventEncoding encoding = TaskUtils.DEFAULT_ENCODING;
                // Cases 10 and 12 never return: they wrap the given throwable as the cause of a
                // SynchronizationException.
                throw new SynchronizationException("Timed out while trying to open db.", (Throwable) value);
            }
            case 11: {
                Cursor cursor = (Cursor) value;
                EventEncoding encoding = TaskUtils.DEFAULT_ENCODING;
                // Reads column 0 of the first row only; an empty cursor yields 0, unlike case 18,
                // which yields null.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            }
            case 12: {
                EventEncoding encoding = TaskUtils.DEFAULT_ENCODING;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) value);
            }
            case 13: {
                SQLiteDatabase db = (SQLiteDatabase) value;
                EventEncoding encoding = TaskUtils.DEFAULT_ENCODING;
                // DISTINCT keeps one row per context even when it has many events, and contexts
                // with no events are left out. Rows are mapped by case 17, whose column indexes 1
                // to 3 follow this SELECT order.
                return (List) TaskUtils.withCursor(db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new TaskCallbackDispatcher(17));
            }
            case 14: {
                Cursor cursor2 = (Cursor) value;
                EventEncoding encoding = TaskUtils.DEFAULT_ENCODING;
                // True when the query matched at least one row.
                return cursor2.getCount() > 0;
            }
            case 15:
                return Boolean.valueOf(((Cursor) value).moveToNext());
            case 16: {
                Cursor cursorBlob = (Cursor) value;
                EventEncoding encoding = TaskUtils.DEFAULT_ENCODING;
                ArrayList arrayList = new ArrayList();
                int length = 0;
                // Two passes so the result is sized exactly: blobs of 3 and 5 bytes give an 8-byte
                // array, with the second blob starting at offset 3. An empty cursor gives an empty
                // array.
                while (cursorBlob.moveToNext()) {
                    byte[] blob = cursorBlob.getBlob(0);
                    arrayList.add(blob);
                    length += blob.length;
                }
                byte[] bArr = new byte[length];
                int offset = 0;
                for (int i = 0; i < arrayList.size(); i++) {
                    byte[] blob2 = (byte[]) arrayList.get(i);
                    System.arraycopy(blob2, 0, bArr, offset, blob2.length);
                    offset += blob2.length;
                }
                return bArr;
            }
            case 17: {
                Cursor cursor3 = (Cursor) value;
                EventEncoding encoding = TaskUtils.DEFAULT_ENCODING;
                ArrayList arrayList2 = new ArrayList();
                while (cursor3.moveToNext()) {
                    TransportContextBuilder builder = TransportContextFactory.builder();
                    builder.setBackendName(cursor3.getString(1));
                    builder.setPriority(PriorityMapper.fromValue(cursor3.getInt(2)));
                    String string = cursor3.getString(3);
                    // Extras are stored Base64-encoded; a NULL column stays null rather than
                    // becoming an empty array.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList2.add(builder.build());
                }
                return arrayList2;
            }
            case 18: {
                Cursor cursor4 = (Cursor) value;
                EventEncoding encoding = TaskUtils.DEFAULT_ENCODING;
                if (cursor4.moveToNext()) {
                    return Long.valueOf(cursor4.getLong(0));
                }
                return null;
            }
            case 25:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) value);
            default:
                // Every type not listed above is taken to carry a MessagingClientEventExtension.
                return ((MessagingClientEventExtension) value).toByteArray();
        }
    }

    @Override   public final void onError(Exception exception) {}
    /**
     * Never holds the splash screen, so the default condition set by SplashThemeHelper lets the
     * first draw through.
     */
    @Override   public final boolean shouldKeepOnScreen() { return false; }
    @Override   public final String extract(Object value) {
        switch (this.type) {
            case 20:  return FirebaseCommonRegistrar.b((Context) value);
            case 21:   return FirebaseCommonRegistrar.c((Context) value);
            case 22:  return FirebaseCommonRegistrar.d((Context) value);
            default:    return FirebaseCommonRegistrar.a((Context) value);
        }
    }
    @Override   public final void onFailure(Exception exception) {
        FirebaseCrashlytics.a(exception);
    }

    @Override public final Object then(Task task) {
        switch (this.type) {
           case 26: return FcmBroadcastProcessor.d(task);
           default:return FcmBroadcastProcessor.c(task);
        }
    }
}
