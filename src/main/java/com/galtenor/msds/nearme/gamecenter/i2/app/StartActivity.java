package com.galtenor.msds.nearme.gamecenter.i2.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.oppo.mobad.activity.OppoLandSplashActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class StartActivity extends Activity {

    private ProgressDialog progressDialog;
    private String fileName = "ccdata";
    private String key = "state";
    private String noticeTitle = "游戏提示";
    private String noticeMsg = "第一次进入需要解压数据，请稍后...";
    private boolean once = false;
    private volatile boolean unpackFailed = false;

    private String dataDirToken = "$$Da";
    private String sdcardDirToken = "$$Sd";
    private String pack = "$$pack";
    private String assetsData = "data.cfbe";
    private String assetsObb = "obb.cfbe";

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // 第一次装解压完后，设置为true，不允许再解压
            if (!unpackFailed) {
                getSharedPreferences(fileName, MODE_PRIVATE).edit().putBoolean(key, true).commit();
            }
            startWelcome();
        }
    };

    private void startWelcome() {
        Intent it = new Intent(StartActivity.this, OppoLandSplashActivity.class);
        startActivity(it);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 	判断asset包含data文件或obb文件
        try {
            String[] str = getAssets().list("");
            List<String> assetList = Arrays.asList(str);
            if(!assetList.contains(assetsData) && !assetList.contains(assetsObb)) {
                startWelcome();
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        once = getSharedPreferences(fileName, MODE_PRIVATE).getBoolean(key, false);
        if (once) {
            startWelcome();
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgress(0);
            progressDialog.setProgress(1);
            progressDialog.setTitle(noticeTitle);
            progressDialog.setMessage(noticeMsg);
            progressDialog.setCancelable(false);
            progressDialog.show();
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    ccplaydata();
                    Message msg = new Message();
                    mHandler.sendMessage(msg);
                }

            }.start();
        }
    }

    public String getPath(String strPath) {
        String strDest = strPath.replace(dataDirToken, "/data/data");
        strDest = strDest.replace(sdcardDirToken, Environment.getExternalStorageDirectory().toString());
        strDest = strDest.replace(pack,getPackageName());
        return strDest;
    }

    private void ccplaydata() {
        copyfile(dataDirToken + "/" + pack + "/", assetsData);
        copyfile(sdcardDirToken + "/", assetsObb);
    }

    private void copyfile(String dirName, String zipfileName) {
        AssetManager am = getAssets();
        String toDir = getPath(dirName);
        File fDir = new File(toDir);
        if (!fDir.exists()) {
            fDir.mkdirs();
        }

        InputStream stream = null;
        try {
            stream = am.open(zipfileName);
        } catch (Exception e1) {
            e1.printStackTrace();
            return;
        }

        ZipInputStream inZip = new ZipInputStream(stream);
        ZipEntry zipEntry;
        String szName = "";

        try {
            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();
                File f = new File(toDir + szName);
                if (f.exists()) {
                    continue;
                }

                if (zipEntry.isDirectory()) {
                    f.mkdirs();
                } else {
                    byte[] buffer = new byte[2048];

                    f.getParentFile().mkdirs();
                    int size = 0;
                    BufferedOutputStream bos = new BufferedOutputStream(
                            new FileOutputStream(f), 2048);
                    try {
                        while ((size = inZip.read(buffer, 0, buffer.length)) != -1) {
                            bos.write(buffer, 0, size);
                        }
                        bos.flush();
                        bos.close();
                        bos = null;
                    } finally {
                        if (bos != null) {
                            try {
                                bos.close();
                            } catch (IOException ignored) {
                            }
                            f.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            unpackFailed = true;
        } finally {
            try {
                inZip.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
