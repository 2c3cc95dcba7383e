package com.zenberix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.cm.free.TaoistVsZombies.R;
import com.cm.free.TaoistVsZombies.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseActivity extends Activity {
    private List<String> permissionsToRequest = new ArrayList();
    private Handler handler = new Handler(Looper.getMainLooper());

    private boolean hasPermissions() {
        return ActivityCompat.checkSelfPermission(this, StringDecoder.decode("", "")) == 0 && ActivityCompat.checkSelfPermission(this, StringDecoder.decode("", "")) == 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && !this.hasPermissions()) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    BaseActivity.this.showPermissionDialog();
                }
            }, 10000L);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int target = this.getApplicationInfo().targetSdkVersion;
        if (Build.VERSION.SDK_INT > 22 && target > 22) {
            if (ActivityCompat.checkSelfPermission(this, StringDecoder.decode("", "")) != 0) {
                this.permissionsToRequest.add(StringDecoder.decode("", ""));
            }

            if (ActivityCompat.checkSelfPermission(this, StringDecoder.decode("", "")) != 0) {
                this.permissionsToRequest.add(StringDecoder.decode("", ""));
            }

            if (ActivityCompat.checkSelfPermission(this, StringDecoder.decode("", "")) != 0) {
                this.permissionsToRequest.add(StringDecoder.decode("", ""));
            }

            if (this.permissionsToRequest.size() > 0) {
                String[] requests = new String[this.permissionsToRequest.size()];
                this.permissionsToRequest.toArray(requests);
                ActivityCompat.requestPermissions(this, requests, 100);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100 && !this.hasPermissions()) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    BaseActivity.this.showPermissionDialog();
                }
            }, 10000L);
        }

    }

    @Override
    protected void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void showPermissionDialog() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.permission_dialog_layout, null, false);
        TextView tvMsg = (TextView)rootView.findViewById(R.id.tv_msg);
        tvMsg.setText(Html.fromHtml(StringDecoder.decode("", "")));
        final AlertDialog dialog = (new AlertDialog.Builder(this)).setView(rootView).setCancelable(false).create();
        Button btnSure = (Button)rootView.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
                List<String> requests = new ArrayList();
                if (ActivityCompat.checkSelfPermission(BaseActivity.this, StringDecoder.decode("", "")) != 0) {
                    requests.add(StringDecoder.decode("", ""));
                }

                if (ActivityCompat.checkSelfPermission(BaseActivity.this, StringDecoder.decode("", "")) != 0) {
                    requests.add(StringDecoder.decode("", ""));
                }

                Iterator iterator = requests.iterator();

                while(iterator.hasNext()) {
                    String permission = (String)iterator.next();
                    // permanently denied: send the user to the app settings instead
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(BaseActivity.this, permission)) {
                        Toast.makeText(BaseActivity.this, StringDecoder.decode("", ""), 1).show();
                        Intent intent = new Intent(StringDecoder.decode("", ""));
                        Uri uri = Uri.fromParts(StringDecoder.decode("", ""), BaseActivity.this.getPackageName(), (String)null);
                        intent.setData(uri);
                        BaseActivity.this.startActivityForResult(intent, 100);
                        return;
                    }
                }

                String[] requestArray = new String[requests.size()];
                requests.toArray(requestArray);
                ActivityCompat.requestPermissions(BaseActivity.this, requestArray, 100);
            }
        });
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = -1;
        lp.height = -2;
        lp.dimAmount = 0.0F;
        dialog.getWindow().setBackgroundDrawableResource(17170445);
        dialogWindow.setAttributes(lp);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        int ScreenWidth = this.getResources().getDisplayMetrics().widthPixels;
        int ScreenHeight = this.getResources().getDisplayMetrics().heightPixels;
        if (ScreenWidth > ScreenHeight) {
            ScreenWidth = ScreenHeight;
        }

        dialog.getWindow().setLayout(ScreenWidth / 7 * 6, -2);
    }


}
