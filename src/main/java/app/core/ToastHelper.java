/*
 * Builds, but does not show, a centered toast whose view is the inflated custom_toast layout
 * carrying the given text; callers must call show() themselves.
 */
package app.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tachanfil.nederlandsekranten.R;

public abstract class ToastHelper {
    public static Toast makeCustomToast(Context context, String text) {
        Toast toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout's root attributes are applied without attaching
        // it anywhere.
        View layout = inflater.inflate(R.layout.custom_toast,null);

        TextView tvMessage = layout.findViewById(R.id.tv_toast_message);
        tvMessage.setText(text);

        toast.setView(layout);
        // Zero offsets keep the toast at the exact screen center.
        toast.setGravity(Gravity.CENTER, 0,0);

        return toast;
    }
}
