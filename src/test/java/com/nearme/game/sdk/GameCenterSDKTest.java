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
import com.nearme.game.sdk.common.model.ApiResult;
import com.nearme.game.sdk.component.proxy.ExitActivity;
import com.nearme.game.sdk.component.proxy.ProxyActivity;
import com.nearme.game.sdk.component.proxy.ProxyApiService;
import com.unity3d.player.UnityPlayerNativeActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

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
            answer[0] = "failure " + msg + " " + code;
        }
    };

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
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
        assertEquals(7017, sdk.pendingRequestCode);
        // a game-center screen asked for before the service is connected: the SDK binds again and opens it after init
        sdk.startActivity(game, 7011, callback);
        // init (7001, with the manifest's app secret) is answered with success: InitCallback marks it done and sends
        // the held pause
        await(() -> sdk.initDone);
        assertEquals("app-secret", sdk.mGameCenterSettings.appSecret);
        assertEquals(Integer.MIN_VALUE, sdk.pendingRequestCode);
        await(() -> shadowOf(game).peekNextStartedActivity() != null);
        assertEquals(ProxyActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void apiAnswerReachesItsCallbackAndExitAnswerEndsTheGame() throws Exception {
        await(() -> sdk.initDone);
        sdk.request(7003, "params", callback);
        await(() -> answer[0] != null);
        // a game request only the game-center app could serve: the service's answer reaches onFailure
        assertEquals("failure 7003 1010", answer[0]);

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
