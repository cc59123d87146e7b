// Stand-in for play-services-wallet (not served by any registry): hands a task's outcome back to
// the activity's onActivityResult under the request code (a failure comes as RESULT_ERROR with
// its Status).
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {}

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            Intent data = new Intent();
            int result;
            if (done.isSuccessful()) {
                result = Activity.RESULT_OK;
                Object value = done.getResult();
                if (value instanceof PaymentData) data.putExtra(PaymentData.EXTRA, ((PaymentData) value).toJson());
            } else {
                // Every failure comes back as RESULT_ERROR with its Status; unlike
                // play-services-wallet, a ResolvableApiException never gets its resolution screen
                // launched.
                result = RESULT_ERROR;
                Exception e = done.getException();
                Status status = e instanceof ApiException ? new Status(((ApiException) e).getStatusCode(), e.getMessage())
                        : new Status(CommonStatusCodes.ERROR, e == null ? null : e.getMessage());
                data.putExtra(EXTRA_STATUS, status);
            }
            try {
                activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE)
                        .send(activity, result, data);
            } catch (PendingIntent.CanceledException ignored) {
            }
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }
}
