/*
 * Builds and shows a two-button dialog from the custom_dialog layout as soon as it is constructed.
 * Each instance owns its own dialog. Both buttons dismiss the dialog before calling their optional
 * listener: ClickLisenter0.clickReject for the cancel button and ClickLisenter.clickSure for the
 * confirm button. The listeners are read at click time, so setting them after construction, while
 * the dialog is already showing, still takes effect. A missing listener is skipped.
 */
package com.alrezo.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.utils.LLog;

public class MySystemDialog {
    private AlertDialog dialog;
    private ClickLisenter clickLisenter;
    private ClickLisenter0 clickLisenter0;

    public MySystemDialog(Context context, String strSubTitle, String strDismiss, String strSure) {
        LLog.d("MySystemDialogaa","MySystemDialog:"+context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.custom_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView title = (TextView) view.findViewById(R.id.txt_subtitle);
        TextView txt_cancel = (TextView) view.findViewById(R.id.txt_dismiss);
        TextView txt_comfirm = (TextView) view.findViewById(R.id.txt_sure);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closing when the listener runs,
                // even if the listener opens another dialog.
                dialog.dismiss();
                if (clickLisenter0!=null)
                    clickLisenter0.clickReject();
            }
        });
        txt_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (clickLisenter!=null)
                    clickLisenter.clickSure();
            }
        });
        title.setText(strSubTitle);
        txt_cancel.setText(strDismiss);
        txt_comfirm.setText(strSure);
        dialog = builder.create();
        dialog.show();
    }
    public void dismissThis(){
        dialog.dismiss();
    }
    public void setClickLisenter(ClickLisenter clickLisenter){
        this.clickLisenter=clickLisenter;
    }
    public void setClickLisenter0(ClickLisenter0 clickLisenter0){
        this.clickLisenter0=clickLisenter0;
    }
    public interface ClickLisenter{
        void clickSure();
    }
    public interface ClickLisenter0{
        void clickReject();
    }

}
