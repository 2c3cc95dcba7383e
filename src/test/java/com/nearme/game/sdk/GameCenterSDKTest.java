package com.nearme.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.common.instrumentation.LifecycleInstrumentation;
import com.nearme.game.sdk.common.model.ApiRequest;
import com.nearme.game.sdk.common.model.ApiResult;
import com.nearme.game.sdk.common.model.biz.GameCenterSettings;
import com.nearme.game.sdk.component.proxy.ExitActivity;
import com.nearme.game.sdk.component.proxy.ProxyActivity;
import com.nearme.game.sdk.component.proxy.ProxyApiService;
import com.unity3d.player.UnityPlayerNativeActivity;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameCenterSDKTest {
    final Application app = RuntimeEnvironment.getApplication();
    final GameCenterSDK sdk = GameCenterSDK.getInstance(); // made by GameApplication.onCreate
    final String[] answer = new String[1];
    final ApiCallback callback = new ApiCallback() {
        @Override
        public void onSuccess(String msg) {
            answer[0] = "success " + msg;
        }

        @Override
        public void onFailure(String msg, int code) {
            answer[0] = "failure " + code;
        }
    };

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static List<Integer> codes() {
        List<Integer> codes = new ArrayList<Integer>();
        for (ApiRequest request : ProxyApiService.requests) {
            codes.add(request.requestCode);
        }
        return codes;
    }

    @Before
    public void clear() {
        ProxyApiService.requests.clear();
    }

    @Test
    public void initFromTheApplicationBindsTheServiceAndHoldsResumeAndPauseUntilDone() throws Exception {
        assertEquals(ProxyApiService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // the lifecycle hook stops at its hidden class and field names: the host's Instrumentation stays
        assertFalse(ActivityThread.currentActivityThread().getInstrumentation() instanceof LifecycleInstrumentation);

        // the game screen's resume and pause, as the hook reports them, wait for init; the last one is sent after it
        Activity game = Robolectric.buildActivity(UnityPlayerNativeActivity.class).get();
        sdk.onResume(game);
        sdk.onPause();
        assertFalse(sdk.initDone);
        await(() -> ProxyApiService.requests.size() == 2);
        assertTrue(sdk.initDone);
        assertEquals(Arrays.asList(7001, 7017), codes());
        Object settings = new ObjectInputStream(new ByteArrayInputStream(ProxyApiService.requests.get(0).params)).readObject();
        assertEquals("app-secret", ((GameCenterSettings) settings).appSecret); // the manifest's setting

        sdk.onResume(game);
        await(() -> ProxyApiService.requests.size() == 3);
        assertEquals(Arrays.asList(7001, 7017, 7016), codes());
    }

    @Test
    public void apiAnswerReachesItsCallbackAndExitAnswerEndsTheGame() throws Exception {
        await(() -> sdk.initDone);
        sdk.request(7003, "params", callback);
        await(() -> answer[0] != null);
        assertEquals("success 7003", answer[0]);

        Activity game = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup().get();
        sdk.startActivity(game, 7011, callback);
        await(() -> shadowOf(game).peekNextStartedActivity() != null);
        assertEquals(ProxyActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        // the game center tells the game to exit; the hook (not installed: hidden names) would have listed the game screen
        LifecycleInstrumentation.mActivities.add(game);
        boolean[] exited = new boolean[1];
        sdk.setGameExitCallback(() -> exited[0] = true);
        ApiResult exit = new ApiResult();
        exit.resultCode = 2001;
        Bundle reply = new Bundle();
        reply.putSerializable("", exit); // the SDK's hidden key: blank
        Message msg = Message.obtain();
        msg.obj = reply;
        sdk.replyMessenger.send(msg);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exited[0]);
        assertTrue(game.isFinishing());
        assertEquals(ExitActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(shadowOf(app).getUnboundServiceConnections().isEmpty());
    }
}
