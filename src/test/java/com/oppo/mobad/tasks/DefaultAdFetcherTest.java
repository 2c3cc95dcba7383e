package com.oppo.mobad.tasks;

import static com.oppo.mobad.LocalHost.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.oppo.cmn.an.net.NetClient;
import com.oppo.cmn.an.net.NetExecutor;
import com.oppo.cmn.an.net.NetInitParams;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.mobad.LocalHost;
import com.oppo.mobad.biz.proto.AdInfo;
import com.oppo.mobad.biz.proto.AdRequest;
import com.oppo.mobad.biz.proto.AdResponse;
import com.oppo.mobad.biz.proto.DevGps;
import com.oppo.mobad.biz.proto.DevScreen;
import com.oppo.mobad.biz.proto.DevStatus;
import com.oppo.mobad.biz.proto.MaterialFile;
import com.oppo.mobad.biz.proto.MaterialInfo;
import com.oppo.mobad.biz.proto.PosInfo;
import com.oppo.mobad.biz.proto.PosSize;
import com.oppo.mobad.biz.tasks.engine.AdRequestEngine;
import com.oppo.mobad.biz.tasks.entity.AdError;
import com.oppo.mobad.biz.tasks.entity.AdFetchResult;
import com.oppo.mobad.biz.tasks.entity.AppDetail;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.tasks.model.DownloadItem;
import com.oppo.mobad.utils.MobAdUtils2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Fetching an ad: the request DefaultAdFetcher builds and sends, and the AdData it makes of the answer. */
@RunWith(RobolectricTestRunner.class)
public class DefaultAdFetcherTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<AdRequest> sent = new ArrayList<AdRequest>();
    private LocalHost host;
    private int status = 200;
    private byte[] answer;

    /** The app's executor: answers the ad request itself, fetches other URLs (the creative files) over HTTP. */
    private final NetExecutor appExecutor = new NetExecutor() {
        @Override
        public NetResponse execute(Context context, long taskId, NetRequest request) {
            try {
                if (!request.url.equals(host.url("/ad"))) {
                    HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                    return new NetResponse.Builder().setCode(connection.getResponseCode())
                            .setInputStream(connection.getInputStream()).build();
                }
                sent.add(AdRequest.ADAPTER.decode(request.data));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new NetResponse.Builder().setCode(status).setErrMsg("status " + status)
                    .setInputStream(new ByteArrayInputStream(answer)).build();
        }

        @Override
        public void shutDown(long taskId) {
        }
    };

    @Before
    public void setUp() throws IOException {
        host = new LocalHost(context);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The request as MobAdUtils2.buildTaskRequest fills it for an interstitial (which can't run here: see below). */
    private static AppDetail request() {
        AppDetail detail = new AppDetail();
        detail.setTitle("pos-1");
        detail.setSize(2);
        detail.setProgress(600);
        detail.setStatus(720);
        detail.setDuration(1920);
        detail.setVolume(1080);
        detail.setRatio(3f);
        detail.setLatitude(31.2);
        detail.setLongitude(121.5);
        detail.setRating(5); // getCarrierCode: the network type, 2g..wifi = 2..5
        detail.setWidth(2); // getNetworkTypeCode: the operator, 1..3
        return detail;
    }

    private static MaterialInfo.Builder material(MaterialInfo.InteractionType action, String pkg) {
        return new MaterialInfo.Builder().creativeType(MaterialInfo.CreativeType.IMAGE).actionType(action).appPackage(pkg);
    }

    private static AdInfo ad(String id, MaterialInfo... materials) {
        return new AdInfo.Builder().adId(id).posId("pos-1").materialList(Arrays.asList(materials)).build();
    }

    private int fetch() {
        int[] code = {0};
        new DefaultAdFetcher(context).fetchAd("pos-1", request(), (c, msg, adData, extras) -> code[0] = c, 5000, true);
        return code[0];
    }

    @Test
    public void fetchAdStopsBeforeTheRequestLeaves() throws Exception {
        // the window service is asked for under a hidden name: DisplayUtils has no screen size to put in the request
        assertEquals(0, MobAdUtils2.buildTaskRequest(context, "pos-1", 2).getVolume());
        // the connectivity service too: the network check fails and the listener gets 10100
        assertEquals(10100, fetch());
        // behind that check the SDK's own HTTP stops at the hidden method: no body is written, code -1
        assertEquals(-1, ((AdFetchResult) call(new AdRequestEngine(context), "sendAdRequest", request())).getCode());
        assertEquals(Arrays.asList(), host.hits);
    }

    @Test
    public void answerOfTheAppsExecutorBecomesAdData() throws Exception {
        NetClient.init(new NetInitParams.Builder().setIHttpExecutor(appExecutor).setIHttpsExecutor(appExecutor).build());
        String image = host.url("/c1.png");
        answer = AdResponse.ADAPTER.encode(new AdResponse.Builder().code(0).msg("ok").adSource("src").respId("r-1")
                .expTime(System.currentTimeMillis() + 60000).adList(Arrays.asList(
                        ad("a", material(MaterialInfo.InteractionType.DOWNLOAD, context.getPackageName()).build()),
                        ad("b", material(MaterialInfo.InteractionType.OPEN_HOME_PAGE, "com.not.installed").build()),
                        ad("c", material(MaterialInfo.InteractionType.SURFING, null).title("t1")
                                        .imgFileList(Arrays.asList(new MaterialFile(image, null))).build(),
                                material(MaterialInfo.InteractionType.SURFING, null).title("t2").build())))
                .build());

        // the same network check stops the fetch before the app's executor is asked
        assertEquals(10100, fetch());
        assertTrue(sent.isEmpty());

        // behind it: the engine encodes the request, sends it through the app's executor and decodes the answer
        AdFetchResult result = (AdFetchResult) call(new AdRequestEngine(context), "sendAdRequest", request());
        AdRequest request = sent.get(0);
        assertEquals("pos-1", request.posInfo.posId);
        assertEquals(PosInfo.PosType.POP_WINDOW, request.posInfo.posType);
        assertEquals(new PosSize(600, 720), request.posInfo.posSize);
        assertEquals(new DevScreen(3f, 1920, 1080), request.devInfo.devScreen);
        assertEquals(new DevGps(31.2, 121.5, 0L), request.devInfo.devStatus.devGps);
        assertEquals(DevStatus.ConnectionType.WIFI, request.devInfo.devStatus.netType);
        assertEquals(DevStatus.OperatorType.CHINA_TELECOM, request.devInfo.devStatus.operator);
        assertEquals(0, result.getCode());
        assertEquals(3, result.getAdList().size());

        // with the files: their cache names are digests under a hidden algorithm name, so all are blank; the image
        // is fetched from the server but can't be saved, and the fetch fails: no AdData, which fetchAd hands on as -1
        DefaultAdFetcher fetcher = new DefaultAdFetcher(context);
        assertNull(call(fetcher, "buildAdData", result));
        assertEquals(Arrays.asList("GET /c1.png"), host.hits);

        // without the files: the installed app's download ad and the absent app's ad are dropped, one item for ad c
        AdData adData = (AdData) call(fetcher, "buildLimitedAdData", result, false);
        assertEquals(10000, adData.getCode());
        assertEquals(1, adData.getAdItemList().size());
        AdItemData item = adData.getAdItemList().get(0);
        assertEquals("c", item.getAdId());
        assertEquals("r-1", item.getRespId());
        MaterialData first = item.getMaterialDataList().get(0);
        assertEquals(2, item.getMaterialDataList().size());
        assertEquals("t1", first.getTitle());
        assertEquals(2, first.getCreativeType());
        assertEquals(image, first.getImgFileList().get(0).getUrl());
    }

    @Test
    public void answerValuesThatTheAdsReadReachTheAdData() throws Exception {
        MaterialInfo material = material(MaterialInfo.InteractionType.DOWNLOAD, "com.game.x")
                .extraActionType(MaterialInfo.InteractionType.SURFING)
                .videoActionType(MaterialInfo.InteractionType.OPEN_HOME_PAGE).rewardLimitTime(30)
                .installCompleteAction(MaterialInfo.InstallCompleteAction.AUTO_OPEN).traceId("trace-1")
                .transparent("stat-1").extraUrl("extra-1").gbClickToast(true).build();
        List<AdInfo> ads = new ArrayList<AdInfo>();
        for (String id : Arrays.asList("a", "b", "c")) {
            ads.add(ad(id, material).newBuilder().refreshTime(45).limitNum(2).build());
        }
        AdFetchResult answer = new AdFetchResult(new AdResponse.Builder().code(0).adSource("src").adList(ads).build());

        // a native request (split): the answer allows 2 of its 3 ads
        AdData adData = (AdData) call(new DefaultAdFetcher(context), "buildLimitedAdData", answer, true);
        assertEquals(2, adData.getAdItemList().size());
        AdItemData item = adData.getAdItemList().get(0);
        assertEquals(45, item.getRefreshTime());
        MaterialData md = item.getMaterialDataList().get(0);
        assertEquals(1, md.getPictureClickType());
        assertEquals(4, md.getVideoClickType());
        assertEquals(30, md.getRewardInterval());
        assertEquals(2, md.getType());
        assertEquals("trace-1", md.getTrackId());
        assertEquals("stat-1", md.getStatKey());
        assertEquals("extra-1", md.getExtraInfo());
        assertTrue(md.isReady());
    }

    @Test
    public void adServerErrorsKeepTheirCodes() throws Exception {
        NetClient.init(new NetInitParams.Builder().setIHttpsExecutor(appExecutor).build());
        AdRequestEngine engine = new AdRequestEngine(context);
        status = 503;
        answer = new byte[0];
        AdFetchResult failed = (AdFetchResult) call(engine, "sendAdRequest", request());
        assertEquals(503, failed.getCode());
        assertEquals("status 503", failed.getMsg());
        status = 200;
        answer = new byte[] {(byte) 0xff};
        assertEquals(10102, ((AdFetchResult) call(engine, "sendAdRequest", request())).getCode());
        assertEquals(503, ((AdData) call(new DefaultAdFetcher(context), "buildAdData", new AdError(503, "x"))).getCode());
    }

    @Test
    public void oneFileIsOneDownloadItem() {
        DownloadItem item = new DownloadItem();
        item.setUrl("http://127.0.0.1/f.png");
        item.setMd5("m");
        DownloadItem copy = new DownloadItem();
        copy.setUrl(item.getUrl());
        copy.setMd5("m");
        // buildAdData gathers the files to download in a HashSet
        assertEquals(1, new HashSet<DownloadItem>(Arrays.asList(item, copy)).size());
    }
}
