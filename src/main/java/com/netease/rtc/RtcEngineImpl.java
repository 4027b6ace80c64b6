/*
 * Drives a one-to-one or group audio/video call on Android by tying a native network session to
 * native voice and video engines. The constructor loads the native libraries, then creates and
 * initialises the network, voice and video objects and derives codec and resolution defaults from
 * the device's performance level. setRtcConfig must run before joinChannel, which logs in through
 * connectNet; onLogin and onConnected then report back, and onConnected picks the audio codec and
 * starts voice and video. An AtomicInteger status moves start → starting → running → stopping →
 * start, and most network callbacks do nothing unless it reads running. surfaceViews, keyed by
 * user id string, serves both as the render-surface table and as the list of participants whose
 * voice channels are opened and closed.
 */
package com.netease.rtc;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.netease.rtc.net.NetEngine;
import com.netease.rtc.net.Netlib;
import com.netease.rtc.net.auth_result;
import com.netease.rtc.net.net_config;
import com.netease.rtc.net.rtc_parameter;
import com.netease.rtc.sdk.ExperimentalConfig;
import com.netease.rtc.sdk.IRtcEngine;
import com.netease.rtc.sdk.IRtcEventHandler;
import com.netease.rtc.sdk.RtcConfig;
import com.netease.rtc.sdk.StatisticInfo;
import com.netease.rtc.sdk.toolbox.ScreenLocker;
import com.netease.rtc.trace.OrcTrace;
import com.netease.rtc.audio.AudioManagerHelper;
import com.netease.rtc.util.DeviceInfo;
import com.netease.rtc.util.ExtraConfig;
import com.netease.rtc.util.NetworkType;
import com.netease.rtc.audio.ProxyHelper;
import com.netease.rtc.audio.bitrate.EngineConfig;
import com.netease.rtc.video.VideoEngineManager;
import com.netease.rtc.video.support.CameraManager;
import com.netease.rtc.video.support.CropConfig;
import com.netease.rtc.video.support.ResolutionTable;
import com.netease.rtc.video.support.SurfaceFactory;
import com.netease.rtc.voice.VoiceEngine;
import com.netease.rtc.voice.codec.CodecParams;
import com.netease.rtc.voice.codec.G711Codec;
import com.netease.rtc.voice.codec.IsacCodec;
import com.netease.rtc.voice.codec.OpusCodec;
import com.netease.rtc.voice.codec.PcmCodec;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the public engine and, at the same time, as the listener for audio state, engine
 * callbacks and network events, so the native layers call back into this one object. Most of its
 * state is read and written from both the public methods and the callbacks. Only joinChannel and
 * leaveChannel are synchronized.
 */
public final class RtcEngineImpl extends IRtcEngine implements AudioController.AudioStateListener,
        EngineCallback, NetEngine.EngineListener {
    /**
     * Passed to Netlib.init as the callback target. Afterwards it is only tested for null before
     * the static NetEngine send calls.
     */
    private NetEngine netCallback;
    /**
     * Package-visible so that PacketSizeTask and other classes in the package can reach the voice
     * engine.
     */
    VoiceEngine voiceEngine;

    private VideoEngineManager videoEngine;
    /**
     * Created in the constructor, so it posts to the looper of the thread that built the engine.
     * onConnected uses it to schedule PacketSizeTask.
     */
    Handler handler;
    private AudioController audioController;
    /*<package>*/EngineConfig audioConfig;
    private Context context;
    /**
     * Holds a config path handed to setLocalExtraConfigPath before any RtcConfig existed.
     * setRtcConfig applies it and then clears it.
     */
    private String pendingConfigPath = null;
    /**
     * Stays null until setRtcConfig has run. joinChannel refuses to start while it is null, and
     * most helpers dereference it without a check.
     */
    private RtcConfig config;
    /**
     * Lifecycle gate. joinChannel compare-and-sets start→starting and leaveChannel
     * compare-and-sets running→stopping, so a second join or leave made in the wrong state fails
     * instead of running twice.
     */
    private AtomicInteger status = new AtomicInteger(start);
    private IRtcEventHandler eventHandler;
    /*
     * Voice Properties
     */
    boolean voiceRunning;
    /**
     * Audio parameter copied into net_config.audio_parameter at login. The constructor sets it
     * from the performance level, and the experimental or extra config can override it with any
     * non-zero value.
     */
    private int voeCodec;
    private boolean voiceInitialized;
    private boolean muted;
    /**
     * Index into the proxy or turn list used by connectNet. onLogin advances it on each login
     * result of 101.
     */
    private int proxyIndex = 0;
    
     /*
     * Video Properties
     */
    private boolean videoMode;
    /**
     * Copied into net_config.video_parameter. The constructor fixes it at 5, and no other code
     * shown here changes it.
     */
    private int videoParameter;
    /**
     * Resolution parameter sent at login. The constructor sets it from the performance level, and
     * non-zero override values replace it.
     */
    private int videoResolutionParam;
    /**
     * Crop taken from ResolutionTable for the peer's screen resolution in onConnected. It is
     * nulled when the negotiated protocol is below 10, and the video Sender receives it when it is
     * built.
     */
    private CropConfig videoResolution;
    /**
     * The user's wish to send video. It is kept even while video is stopped, so startVideoSend can
     * honour it later.
     */
    private boolean videoSendEnabled;
    private boolean videoRunning;
    private boolean sendingVideo;

    /**
     * Codec, resolution and network indices negotiated in onConnected. They feed every later
     * audioConfig.updateBitrate call.
     */
    private int audioCodecIndex;
    private int videoCodecIndex;
    private int videoResolutionIndex;
    /**
     * Last peer network type given to mapNetType, which stores it. rejoinChannel and
     * startVideoSend feed it back in.
     */
    private int netType;
    /**
     * Keeps onConnected from running its setup twice. leaveChannel clears it.
     */
    private boolean callEstablished;
    /**
     * Starts as true when the device has a front camera. switchCamera flips it, and getCameraId
     * and the rotation maths read it.
     */
    private boolean frontCameraSet;
    /**
     * Maps a user id string to its render surface. The local user's entry holds null in audio
     * calls. Remote entries are added by onUserJoin and removed by onUserLeave. Its key set is
     * also the participant list that the voice playout start and stop walk.
     */
    private Map<String, SurfaceView> surfaceViews;
    /*
     * Device Properties
     */
    private Boolean speakerOn = null;
    /**
     * Packet size from the config. Zero selects the normal mode, a positive value the modify mode
     * and a negative value the stop mode; the fields below encode these as packetSizeMode.
     */
    private int packetSize = 0;
    private int packetSizeMode = 0;
    /**
     * Device orientation in degrees from setDeviceOrientation. The initial -1 rounds to 0 in the
     * rotation maths of startVideoSend.
     */
    private int deviceOrientation = -1;
    /*
     *
     * Statistic Report
     */
    private StatisticInfo statistic;
    /**
     * Values for packetSizeMode. stop makes onConnected schedule PacketSizeTask. modify lets
     * onConnected choose frame lengths from packetSize and allows onSendFrequencyChange to act.
     * normal disables both.
     */
    private int packet_size_stop = -1;
    private int packet_size_normal = 0;
    private int packet_size_modify = 1;
    /**
     * Optional local preview surface handed to the video Sender when it is created. Changing it
     * later does not affect a running sender.
     */
    private SurfaceView capturePreview;
    /**
     * The four lifecycle values held by status.
     */
    private static final int start = 1;
    private static final int starting = 2;
    private static final int running = 3;
    private static final int stopping = 4;
    
    private String logPath;

    /**
     * Order matters here: native libraries must load before OrcTrace or any native-backed engine
     * is touched. Net init or voice engine init failing throws RuntimeException, so a constructed
     * instance always has a working net session and voice engine.
     */
    public RtcEngineImpl(Context mContext, String logPath) {
        loadLibraries();
        context = mContext.getApplicationContext();
        handler = new Handler();
        this.logPath = logPath;
        OrcTrace.init();
        OrcTrace.setTraceFilter(OrcTrace.TraceLevel.kTraceInfo.level);
        // The log directory is created on demand. With an empty logPath, tracing keeps its default
        // output and connectNet passes an empty log_path.
        if (!TextUtils.isEmpty(this.logPath)) {
            File logDir = new File(this.logPath);
            if (!logDir.exists()) {
                logDir.mkdirs();
            }
            OrcTrace.setTraceFile(new File(this.logPath, "avchat_a.log").getAbsolutePath(), false);
        }
        
        OrcTrace.info("RtcEngine_Java", "Version:" + versionCode() + "");
        logHostInfo();
        audioController = new AudioController(context, this);
        netCallback = new NetEngine(this);
        voiceEngine = new VoiceEngine(context, this);
        voiceInitialized = true;
        voiceRunning = false;
        videoEngine = new VideoEngineManager(context, this);
        capturePreview = null;
        videoMode = false;
        videoResolution = null;
        videoSendEnabled = true;
        videoRunning = false;
        sendingVideo = false;
        callEstablished = false;

        surfaceViews = new HashMap<String, SurfaceView>();
        // Read once at construction, so video starts on the front camera whenever one exists.
        frontCameraSet = videoEngine.cameraManager.hasFrontCamera();
        OrcTrace.init();
        OrcTrace.info("NetEngine_Java", "init start");
        int c = 0;
        boolean r = true;
        // A positive return counts as success, and the shared NetEngine flags are reset so that a
        // previous dispose or logout does not carry over. The log line marks a return of exactly 1
        // differently from other positive values.
        if ((c = Netlib.init(netCallback, new rtc_parameter(), new auth_result())) > 0) {
            NetEngine.disposed.set(false);
            NetEngine.logoutFinished.set(false);
            NetEngine.logoutStarted.set(false);
            r = true;
        } else {
            r = false;
        }
        OrcTrace.info("NetEngine_Java", "init -> " + ((r) ? ((c == 1) ? "" : "YIXIN") + ")" : "error"));

        if (!check(r, "net engine init error")) {
            throw new RuntimeException("net engine init error");
        }
        // acquireRef(true) is used here, unlike the acquireRef(false) calls elsewhere; the voice
        // engine counts as created only when it is acquired and init returns 0.
        boolean voeCreated = voiceEngine.voe.acquireRef(true);
        if (voeCreated) {
            voeCreated = voiceEngine.voe.init(DeviceInfo.getCpuArchitecture(), DeviceInfo.getCpuCoreCount(),
                    DeviceInfo.getCpuMaxFrequency(), voiceEngine.audioParams.recordSource,
                    voiceEngine.audioParams.playStream, voiceEngine.audioParams.sampleRate) == 0;
        }
        if (!check(voeCreated, "voe create error")) {
            throw new RuntimeException("voe create error");
        }
        if (videoEngine != null) {
            check(true, "vie create error");
        }

        // A specific host package name turns on the fallback video codec from the start.
        // onConnected turns it off again once the negotiated protocol reaches 10.
        if ("im.yixin".equals(context.getPackageName())) {
            videoEngine.useFallbackCodec = true;
        }
        // Maps the device performance level to defaults. For voeCodec, level 4 and up and level 1
        // give 0, levels 3 and 2 each get their own fixed value, and any other level keeps 0. For
        // videoResolutionParam, levels up to 2 give 1, 3 gives 3, 4 gives 4 and 5 and above give
        // 5.
        int level = DeviceInfo.getPerformanceLevel();
        if (level >= 4) {
            voeCodec = 0;
        } else {
            if (level == 3)
                voeCodec = Integer.parseInt("524");
            if (level == 2)
                voeCodec = Integer.parseInt("52");
            if (level == 1)
                voeCodec = 0;
        }
        videoParameter = 5;
        if (level <= 2) {
            videoResolutionParam = 1;
        }
        if (level == 3) {
            videoResolutionParam = 3;
        }
        if (level == 4) {
            videoResolutionParam = 4;
        }
        if (level == 5) {
            videoResolutionParam = 5;
        }
        if (level == 6) {
            videoResolutionParam = 5;
        }
        if (level >= 7) {
            videoResolutionParam = 5;
        }
    }

    /**
     * A failure on the first library is printed and ignored, while failures on rtc_network and
     * rtc_engine throw UnsatisfiedLinkError out of the constructor.
     */
    private void loadLibraries() {
        try {
            loadNativeLibrary("");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        loadNativeLibrary("rtc_network");
        loadNativeLibrary("rtc_engine");
    }

    /**
     * Tries the plain name first, then name_<abi> for each ABI in Build.SUPPORTED_ABIS (or CPU_ABI
     * before API 21), stopping at the first that loads, then name_armeabi. For rtc_engine on a
     * device listing arm64-v8a then armeabi-v7a, the attempts run rtc_engine,
     * rtc_engine_arm64-v8a, rtc_engine_armeabi-v7a, rtc_engine_armeabi. The thrown error lists the
     * ABIs and the matching files in the app's lib directory.
     */
    private void loadNativeLibrary(String library) {
        try {
            System.loadLibrary(library);
        } catch (UnsatisfiedLinkError e) {
            String[] supportedABIs = null;
            if (Build.VERSION.SDK_INT >= 21) {
                supportedABIs = Build.SUPPORTED_ABIS;
            }
            if (supportedABIs == null) {
                supportedABIs = new String[] {
                    Build.CPU_ABI
                };
            }
            boolean loadOk = false;
            for (String abi : supportedABIs) {
                try {
                    System.loadLibrary(library + "_" + abi);
                    loadOk = true;
                } catch (UnsatisfiedLinkError e2) {
                    e2.printStackTrace();
                }
                if (loadOk)
                    break;
            }
            if (!loadOk) {
                try {
                    System.loadLibrary(library + "_armeabi");
                } catch (UnsatisfiedLinkError ex) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(" Supported ABI[ ");
                    for (String abi : supportedABIs) {
                        sb.append(abi).append(" ");
                    }
                    sb.append("]");
                    StringBuilder finds = new StringBuilder();
                    finds.append(" Available library[ ");
                    for (String s : findLibraries(library)) {
                        finds.append(s).append(" ");
                    }
                    finds.append("]");
                    throw new UnsatisfiedLinkError("Can not load "
                            + library + " library. \n"
                            + sb
                            + finds
                            + "\nPlease use lib"
                            + library
                            + "_{@link #Build.SUPPORTED_ABIS}.so");
                }
            }
        }
    }

    /**
     * Logs the message only when the condition is false and returns the condition unchanged, so
     * callers can use it inline. It never throws.
     */
    private static boolean check(boolean condition, String message) {
        if (!condition) {
            OrcTrace.error("RTC-CHECK", message);
        }
        return condition;
    }

    /**
     * Returns the file names in the app's private lib directory that begin with libName, for the
     * error message. Any exception leaves the set empty.
     */
    private Set<String> findLibraries(String libName) {
        String dir = null;
        Set<String> libraries = new HashSet<String>();
        try {
            dir = context.getDir("lib", Context.MODE_PRIVATE).getAbsolutePath();
            if (!TextUtils.isEmpty(dir)) {
                File d = new File(dir);
                if (d.isDirectory()) {
                    File[] files = d.listFiles();
                    if (files != null) {
                        for (File f : files) {
                            String name = f.getName();
                            if (name.startsWith(libName))
                                libraries.add(name);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return libraries;
    }

    /**
     * Reads three receive counters (gap, out, freeze) for one remote user and stores them in
     * statistic.voEStatRXMap under that id. If the channel cannot be read, nothing is stored. It
     * needs statistic to be non-null, which joinChannel ensures.
     */
    private void updateVoeStatistics(long userid) {
        int[] temp = null;
        if (voiceEngine.voe.acquireRef(false)) {
            int[] buffer = new int[3];
            if (voiceEngine.voe.getReceiveChannelStatistics(userid, buffer)) {
                temp = buffer;
            }
        }
        voiceEngine.voe.releaseRef();
        if (temp != null) {
            StatisticInfo.VoEStatRX statRX = new StatisticInfo.VoEStatRX();
            statRX.gap = temp[0];
            statRX.out = temp[1];
            statRX.freeze = temp[2];
            statistic.voEStatRXMap.put(userid, statRX);
        }
    }

    /**
     * The local id never gets a receiver. -1 starts a receiver for every remote entry and returns
     * true whatever each start returns. A single id is started only if it is already in
     * surfaceViews. A null surface is first replaced by a new one.
     */
    private boolean startVideoReceive(long userid) {
        if (config.user_id.equals(String.valueOf(userid))) {
            return false;
        }
        if (userid == -1) {
            Iterator<Map.Entry<String, SurfaceView>> it = surfaceViews.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, SurfaceView> entry = it.next();
                if (!entry.getKey().equals(config.user_id)) {
                    if (entry.getValue() == null) {
                        // Putting a new value under an existing key is not a structural change to
                        // the HashMap, so the entry iterator keeps working.
                        surfaceViews.put(entry.getKey(), SurfaceFactory.create(context));
                    }
                    videoEngine.startReceiver(Long.parseLong(entry.getKey()), videoCodecIndex,
                            surfaceViews.get(entry.getKey()));
                }
            }
            return true;
        } else if (surfaceViews.containsKey(String.valueOf(userid))) {
            if (surfaceViews.get(String.valueOf(userid)) == null) {
                surfaceViews.put(String.valueOf(userid), SurfaceFactory.create(context));
            }
            return videoEngine.startReceiver(userid, videoCodecIndex,
                    surfaceViews.get(String.valueOf(userid)));
        }
        return false;
    }

    /**
     * Stops and removes one remote receiver and returns false if there was none, or stops and
     * clears every receiver when given -1. The local id is refused, because the local user has a
     * sender, not a receiver.
     */
    private boolean stopVideoReceive(long userid) {
        if (config.user_id.equals(String.valueOf(userid))) {
            return false;
        }
        if (userid != -1) {
            VideoEngineManager.Receiver receiver = videoEngine.receivers.get(userid);
            if (receiver != null) {
                receiver.stop();
                videoEngine.receivers.remove(userid);
                return true;
            }
            return false;
        }
        // -1 stops every remote receiver
        for (Map.Entry<Long, VideoEngineManager.Receiver> entry : videoEngine.receivers.entrySet()) {
            // All receivers are stopped first and the map is cleared afterwards, because removing
            // entries inside the loop would break the iterator.
            entry.getValue().stop();
        }
        videoEngine.receivers.clear();
        return true;
    }

    /**
     * videoRunning follows only the send result; a failure to start receivers does not clear it.
     * If video was already running, check logs and the current state is returned.
     */
    private boolean startVideo() {
        if (check(!videoRunning, "ViE already started")) {
            videoRunning = check(startVideoSend(), "ViE start send failed");
            startVideoReceive(-1);
        }
        return videoRunning;
    }

    /**
     * Sender and receivers are torn down and videoRunning is cleared even when video never
     * started; the check calls only log.
     */
    private void stopVideo() {
        check(videoRunning, "ViE not started");
        check(stopVideoSend(), "ViE stop send failed");
        check(stopVideoReceive(-1), "ViE stop receive failed");
        videoRunning = false;
    }

    /**
     * Opens a voice channel and starts receiving for each remote id in surfaceViews, then starts
     * global playout. A bad id or an engine exception for one user is printed and skipped. Only
     * the playout result, a value of at least 0, decides the return.
     */
    private boolean startVoicePlayout() {
        Iterator<String> it = surfaceViews.keySet().iterator();
        while (it.hasNext()) {
            String userid = it.next();
            if (!userid.equals(config.user_id)) {
                try {
                    voiceEngine.createChannel(Long.parseLong(userid));
                    long channel = Long.parseLong(userid);
                    if (voiceEngine.voe.acquireRef(false)) {
                        voiceEngine.voe.startReceiving(channel);
                    }
                    voiceEngine.voe.releaseRef();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        boolean started = voiceEngine.voe.acquireRef(false) && voiceEngine.voe.startPlayout() >= 0;
        voiceEngine.voe.releaseRef();
        return started;
    }

    /**
     * For each remote user, receive statistics are captured before the channel is released,
     * because updateVoeStatistics reads from the live channel. Then playout stops globally.
     */
    private boolean stopVoicePlayout() {
        Iterator<String> it = surfaceViews.keySet().iterator();
        while (it.hasNext()) {
            String userid = it.next();
            if (!userid.equals(config.user_id)) {
                try {
                    updateVoeStatistics(Long.parseLong(userid));
                    voiceEngine.releaseChannel(Long.parseLong(userid));
                    voiceEngine.bindChannel(Long.parseLong(userid));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        boolean stopped = voiceEngine.voe.acquireRef(false) && voiceEngine.voe.stopPlayout() >= 0;
        voiceEngine.voe.releaseRef();
        return stopped;
    }

    /**
     * Builds the login parameters. With a proxy list, index picks the proxy and the first turn
     * server is used. Without one, index picks the turn server. An out-of-range index falls back
     * to entry 0. For example, with two proxies and index 3, proxy 0 is used.
     */
    private boolean connectNet(int index) {
        net_config conf = new net_config();
        conf.checkproxy = 0;
        conf.client_type = config.user_type;
        conf.peer_client_type = config.peer_user_type;
        if (ProxyHelper.hasProxy(config)) {
            conf.proxyip = index < config.proxy.size() ? config.proxy.get(index) : config.proxy
                    .get(0);
            conf.checkproxy = 1;
            conf.turnip = config.turn.get(0);
        } else {
            conf.proxyip = null;
            conf.turnip = index < config.turn.size() ? config.turn.get(index) : config.turn.get(0);
        }
        conf.stunip1 = config.stun.get(0);
        // With a single STUN server, both stun fields get the same address.
        conf.stunip2 = config.stun.size() > 1 ? config.stun.get(1) : conf.stunip1;
        conf.id = config.user_id;
        conf.channel = "" + config.channel;
        // An empty proxyip is replaced with turnip, so a proxy address is always sent.
        if (TextUtils.isEmpty(conf.proxyip)) {
            conf.proxyip = conf.turnip;
        }
        conf.checkp2p = 1;
        if (config.net_optional_param != null) {
            // P2P stays on unless a P2P status object exists with enable false.
            conf.checkp2p = (config.net_optional_param.p2p == null || config.net_optional_param.p2p.enable) ? 1
                    : 0;
        }
        conf.checkpull = 0;
        conf.checkstun = 1;
        conf.log_path = TextUtils.isEmpty(logPath) ? ""
                : logPath;
        conf.client_name = "avchat_n";
        conf.log_level = 6;
        conf.video_parameter = videoParameter;
        conf.video_resolution = videoResolutionParam;
        conf.audio_parameter = voeCodec;
        conf.voip_mode = config.rtc_type;
        conf.encrypt_token = config.encrypt_token;
        conf.encrypt_type = config.encrypt_type;
        // The bitrate tables are refreshed for the current local network type before their values
        // are copied into net_config, so the thresholds sent match this network.
        audioConfig.updateBitrate(NetworkType.getNetworkType(context), audioCodecIndex,
                videoResolutionIndex);
        conf.net_type = audioConfig.networkThresholds.networkCode;
        conf.bandwidth_threshold = audioConfig.networkThresholds.bandwidthThreshold;
        conf.packetloss_threshold = audioConfig.networkThresholds.packetLossThreshold;
        conf.codec_rate_max_threshold = audioConfig.audioBitrate.currentBitrate;
        conf.codec_rate_min_threshold = audioConfig.audioBitrate.currentMinBitrate;
        conf.rate_down_weight = audioConfig.audioBitrate.downWeight;
        conf.rate_up_weight = audioConfig.audioBitrate.upWeight;
        conf.rtt_max_threshold = audioConfig.networkThresholds.currentBitrate;
        conf.rtt_min_threshold = audioConfig.networkThresholds.currentMinBitrate;
        // device
        conf.isp_type = 255;
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String ispStr = telephonyManager != null ? telephonyManager.getSimOperator() : null;
        // only operators with the mobile country code 460 report their network code
        if (!TextUtils.isEmpty(ispStr)) {
            // Strips the 460 prefix and parses the rest. An operator string 46007 gives isp_type
            // 7. Other country codes, and remainders that are not all digits, leave 255.
            if (ispStr.startsWith("460")) {
                ispStr = ispStr.substring(3);
                if (TextUtils.isDigitsOnly(ispStr)) {
                    conf.isp_type = Integer.parseInt(ispStr);
                }
            }
        }
        conf.os_type = 1;
        // versionCode() returns 1012 in this class, so the screen resolution is always encoded and
        // sent.
        if (versionCode() >= 1011) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            conf.screen_resolution = ResolutionTable.encodeScreenResolution(display.getWidth(),
                    display.getHeight());
        }

        // support_record is set only when the server retention option is present. Otherwise it
        // keeps its default from net_config.
        if (config.server_optional_param != null && config.server_optional_param.retention != null) {
            conf.support_record = config.server_optional_param.retention.enable ? 1 : 0;
        }
        return NetEngine.login(conf);
    }

    /**
     * Returns true without doing anything when not in video mode or when sending is turned off, so
     * startVideo can still report video running with only receivers active. The local surface is
     * created on demand and stored in surfaceViews.
     */
    private boolean startVideoSend() {
        if (!videoMode || !videoSendEnabled) {
            return true;
        }
        audioConfig.updateBitrate(mapNetType(netType), audioCodecIndex, videoResolutionIndex);
        boolean started = true;
        SurfaceView surface = null;
        if ((surface = surfaceViews.get(config.user_id)) == null) {
            surface = SurfaceFactory.create(context);
            surfaceViews.put(config.user_id, surface);
        }
        // Rotation is the device orientation snapped to 90°, mirrored for the front camera and
        // added to the sensor orientation. For example, orientation 100 snaps to 90; the front
        // camera mirrors it to 270; with a sensor of 270 the result is (270+270)%360 = 180.
        int cameraId = getCameraId();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(getCameraId(), cameraInfo);
        // device orientation snapped to 90 degrees, mirrored for the front camera
        int rotation = (int) (Math.round(deviceOrientation / 90D) * 90) % 360;
        if (frontCameraSet) {
            rotation = (360 - rotation) % 360;
        }
        rotation = (cameraInfo.orientation + rotation) % 360;
        // A new Sender is built only when none exists. An existing sender that is not running
        // reports failure rather than being restarted; stopVideoSend must clear it first, as
        // switchCamera does.
        if (videoEngine.sender == null) {
            videoEngine.sender = videoEngine.new Sender(videoCodecIndex, cameraId, rotation,
                    videoResolutionIndex, capturePreview, surface, audioConfig.videoBitrate.currentBitrate,
                    videoResolution);
            started = videoEngine.sender.start();
        } else if (!videoEngine.sender.running.get()) {
            started = false;
        } else {
            OrcTrace.info("VideoEngine-Java", "video sender is running");
            started = true;
        }
        if (started) {
            sendingVideo = true;
        }
        return started;
    }

    /**
     * Clears sendingVideo even when no sender existed, and returns true only if a sender was
     * actually stopped.
     */
    private boolean stopVideoSend() {
        boolean stoped = false;
        sendingVideo = false;
        if (videoEngine.sender != null) {
            videoEngine.sender.stop();
            videoEngine.sender = null;
            stoped = true;
        }
        return stoped;
    }

    /**
     * Side effect: the argument is stored in netType. The peer type maps 1→2, 2→10, 11→1 and 12→3,
     * and any other value maps to 0. The smaller of the local type and the mapped type wins when
     * both are non-zero; otherwise the local type is returned. For example, local 10 and peer 1
     * give min(10, 2) = 2.
     */
    private int mapNetType(int type) {
        netType = type;
        int i_dcrtp_nettype = NetworkType.getNetworkType(context);
        int i_tcrtp_nettype = 0;
        switch (type) {
            case 1:
                i_tcrtp_nettype = 2;
                break;
            case 2:
                i_tcrtp_nettype = 10;
                break;
            case 11:
                i_tcrtp_nettype = 1;
                break;
            case 12:
                i_tcrtp_nettype = 3;
                break;
        }
        if (i_dcrtp_nettype != 0 && i_tcrtp_nettype != 0) {
            return (i_dcrtp_nettype <= i_tcrtp_nettype) ? i_dcrtp_nettype : i_tcrtp_nettype;
        }

        return i_dcrtp_nettype;
    }

    /**
     * Takes the first camera facing the selected way. If none matches, id 0 is used.
     */
    private int getCameraId() {
        boolean find = false;
        int id = 0;
        for (CameraManager.CameraEntry cam : videoEngine.cameraManager.cameras) {
            if (frontCameraSet) {
                if (cam.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    find = true;
                    id = cam.cameraId;
                    break;
                }
            } else {
                if (cam.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    find = true;
                    id = cam.cameraId;
                    break;
                }
            }
        }
        return find ? id : 0;
    }
    
    /**
     * Writes the host package, version and device ABIs to the trace. Any exception, such as a
     * missing package, logs a single unknown line instead.
     */
    private void logHostInfo() {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            String package_name = packageInfo.packageName;
            String version_name = packageInfo.versionName;
            int build_code = packageInfo.versionCode;
            String[] abis = null;
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                abis = Build.SUPPORTED_ABIS;
            } else {
                abis = new String[] {
                    Build.CPU_ABI
                };
            }
            StringBuilder sb = new StringBuilder();
            sb.append("SUPPORTED_ABIS:[ ");
            if (null != abis) {
                for (String str : abis) {
                    sb.append(str).append(" ");
                }
            }
            sb.append("]");
            
            OrcTrace.info("RtcEngine_Java", "Host App->{["
                        + package_name + "]#version:" + version_name
                        + "#build:" + build_code + "}");
            OrcTrace.info("RtcEngine_Java", "Host Device->{MANUFACTURER:"
                        + android.os.Build.MANUFACTURER
                        + "#MODEL:" + android.os.Build.MODEL +
                        "#VERSION.RELEASE:" + android.os.Build.VERSION.RELEASE
                        + "#VERSION.SDK_INT:" + android.os.Build.VERSION.SDK_INT +
                        "#" + sb.toString() +
                        "}");
        } catch (Exception e) {
            OrcTrace.info("RtcEngine_Java", "Host -> {Unknown}");
        }        
    }

    @Override
    public final void onConnected(rtc_parameter param) {
        
        OrcTrace.info("RtcEngine_Java", "onCallEstablished");
        OrcTrace.info("RtcEngine_Java", param.toString());
        if (status.get() != running) {
            OrcTrace.info("RtcEngine_Java", "status not running");
            return;
        }
        // Checked after the status guard, so a repeated callback inside one call is ignored;
        // leaveChannel resets it for the next call.
        if (callEstablished) {
            return;
        }
        callEstablished = true;
        if (eventHandler != null) {
            eventHandler.onCallEstablished();
        }
        audioController.setSpeakerOn(speakerOn);
        audioCodecIndex = param.audio_parameter;
        OrcTrace.info("RtcEngine_Java", "audio codec index -> " + audioCodecIndex);
        videoCodecIndex = param.video_parameter;
        OrcTrace.info("RtcEngine_Java", "video codec index -> " + videoCodecIndex);
        videoResolutionIndex = param.video_resolution;
        OrcTrace.info("RtcEngine_Java", "video resolution index -> " + videoResolutionIndex);
        int otherVideoResolution = param.other_screen_resolution;
        // The crop table is built lazily on first use.
        if (ResolutionTable.crops == null) {
            ResolutionTable.init();
        }
        videoResolution = ResolutionTable.crops.get(otherVideoResolution);
        OrcTrace.info("RtcEngine_Java", "video other resolution -> " + videoResolution);
        // Both sides must support a feature, so the lower protocol version decides. Below 10,
        // cropping is dropped; from 10 the fallback codec is turned off; 12 maps to video protocol
        // 1, 13 and up to 2, the rest to 0.
        int protocalVersion = Math.min(param.my_protocal_version, param.other_protocal_version);
        OrcTrace.info("RtcEngine_Java", "my protocol version -> " + param.my_protocal_version);
        OrcTrace.info("RtcEngine_Java", "other protocol version -> " + param.other_protocal_version);
        if (protocalVersion < 10 || versionCode() < 1011) {
            videoResolution = null;
            OrcTrace.info("RtcEngine_Java", "disable video crop");
        }
        if (protocalVersion >= 10) {
            if(videoEngine!=null){
                videoEngine.useFallbackCodec = false;
            }
            OrcTrace.info("RtcEngine_Java", "video codec use ffmpeg");
        }
        int videoProtocolVersion;
        if (protocalVersion == 12) {
            videoProtocolVersion = 1;
        } else if (protocalVersion >= 13) {
            videoProtocolVersion = 2;
        } else {
            videoProtocolVersion = 0;
        }
        if (videoEngine != null) {
            videoEngine.protocolVersion = videoProtocolVersion;
        }
        OrcTrace.info("RtcEngine_Java", "video protocol ver -> " + videoProtocolVersion);

        // Below protocol 3, a fixed codec is chosen from the index alone and the engine is
        // switched to manual mode after the send codec is set.
        boolean localVoiceManualMode = protocalVersion < 3;
        // mapNetType also saves the peer network type into netType, so later refreshes reuse it.
        audioConfig.updateBitrate(mapNetType(param.other_net_type), audioCodecIndex, videoResolutionIndex);
        NetEngine.setThresholds(audioConfig.audioBitrate.currentBitrate,
                audioConfig.audioBitrate.currentMinBitrate,
                audioConfig.networkThresholds.currentBitrate, audioConfig.networkThresholds.currentMinBitrate,
                audioConfig.videoBitrate.currentBitrate.upWeight,
                audioConfig.videoBitrate.currentBitrate.downWeight,
                audioConfig.videoBitrate.currentBitrate.minBitrate);
        int device = 0;
        // Video starts before voice, so the device bitmask can record a video failure even when
        // voice succeeds.
        if (videoMode && !startVideo()) {
            device = 4;
        }
        if (voiceInitialized) {
            CodecParams codec = null;
            int play = audioCodecIndex;
            int playrate = audioConfig.audioBitrate.currentBitrate;
            int codecrule = audioConfig.networkThresholds.networkType;
            // codec ids: 2 = G.711, 4 = Opus, 5 = iSAC, 6 = PCM
            if (localVoiceManualMode) {
                // Manual mode has no Opus case, so a negotiated index of 4 falls through to the
                // iSAC default below.
                switch (play) {
                    case 2:
                        codec = G711Codec.create();
                        break;
                    case 5:
                        codec = IsacCodec.createLong();
                        break;
                    case 6:
                        codec = PcmCodec.createLong();
                        break;
                }
            } else if (packetSizeMode == packet_size_modify) {
                // Modify mode picks the frame length from packetSize. For Opus, 60, 80, 100 and
                // 120 each have their own setting, values up to 40 use the default and any other
                // value uses the medium one. For example, 50 gives medium. The other codecs only
                // split at 40.
                int time = packetSize;
                switch (play) {
                    case 2:
                        codec = time <= 40 ? new G711Codec(30) : new G711Codec(60);
                        break;
                    case 4:
                        if (time == 60) {
                            codec = OpusCodec.createMedium();
                        } else if (time == 80) {
                            OrcTrace.info("CodecOpusInst", "");
                            codec = new OpusCodec(80);
                        } else if (time == 100) {
                            codec = OpusCodec.createLong();
                        } else if (time == 120) {
                            OrcTrace.info("CodecOpusInst", "");
                            codec = new OpusCodec(120);
                        } else if (time <= 40) {
                            codec = OpusCodec.createDefault();
                        } else {
                            codec = OpusCodec.createMedium();
                        }
                        break;
                    case 5:
                        codec = time <= 40 ? IsacCodec.createShort() : IsacCodec.createLong();
                        break;
                    case 6:
                        codec = time <= 40 ? PcmCodec.createShort() : PcmCodec.createLong();
                        break;
                }
            } else {
                // Normal mode picks by the network type from the bitrate tables. Types 0–3 and 10
                // have tables, and any other type leaves codec null.
                switch (codecrule) {
                    case 0:
                        switch (play) {
                            case 2:
                                codec = G711Codec.create();
                                break;
                            case 4:
                                codec = OpusCodec.createLong();
                                break;
                            case 5:
                                codec = IsacCodec.createLong();
                                break;
                            case 6:
                                codec = PcmCodec.createLong();
                                break;
                        }
                        break;
                    case 1:
                        switch (play) {
                            case 2:
                                codec = G711Codec.create();
                                break;
                            case 4:
                                codec = OpusCodec.createLong();
                                break;
                            case 5:
                                codec = IsacCodec.createLong();
                                break;
                            case 6:
                                codec = PcmCodec.createLong();
                                break;
                        }
                        break;
                    case 2:
                        switch (play) {
                            case 2:
                                codec = G711Codec.create();
                                break;
                            case 4:
                                codec = OpusCodec.createMedium();
                                break;
                            case 5:
                                codec = IsacCodec.createLong();
                                break;
                            case 6:
                                codec = PcmCodec.createLong();
                                break;
                        }
                        break;
                    case 3:
                        switch (play) {
                            case 2:
                                codec = G711Codec.create();
                                break;
                            case 4:
                                codec = OpusCodec.createMedium();
                                break;
                            case 5:
                                codec = IsacCodec.createLong();
                                break;
                            case 6:
                                codec = PcmCodec.createLong();
                                break;
                        }
                        break;
                    case 10:
                        switch (play) {
                            case 2:
                                OrcTrace.info("CodecG711Inst", "");
                                codec = new G711Codec(30);
                                break;
                            case 4:
                                codec = OpusCodec.createDefault();
                                break;
                            case 5:
                                codec = IsacCodec.createShort();
                                break;
                            case 6:
                                codec = PcmCodec.createShort();
                                break;
                        }
                        break;
                }
            }
            // Any unmatched combination ends with the long iSAC codec, so setSendCodec always
            // receives a codec.
            if (codec == null) {
                codec = IsacCodec.createLong();
            }
            // The send bitrate is four fifths of the table bitrate: 32000 becomes (32000<<2)/5 =
            // 25600.
            codec.bitrate = (playrate << 2) / 5;
            if (voiceEngine.voe.acquireRef(false)) {
                voiceEngine.voe.setSendCodec(codec.payloadType, codec.codecId, codec.frameLength,
                        codec.channels, codec.bitrate);
            }
            voiceEngine.voe.releaseRef();
            if (localVoiceManualMode) {
                if (voiceEngine.voe.acquireRef(false)) {
                    voiceEngine.voe.setEngineManualMode(codec.payloadType, codec.codecId);
                }
                voiceEngine.voe.releaseRef();
            }

            // The mute state chosen before connection is applied here, because setMute only
            // reaches the engine once voice runs.
            voiceEngine.setMute(muted);
            // Order: playout, then recorder, then startSend. A recorder that is already running
            // counts as started. voiceRunning ends true only if playout and send both succeed.
            if (check(!voiceRunning, "VoE already started")) {
                boolean okrx = check(startVoicePlayout(), "VoE start playout failed");
                if (okrx) {
                    if (voiceEngine.recorder == null) {
                        voiceEngine.recorder = voiceEngine.new Recorder();
                    }
                    boolean oksend;
                    if (!voiceEngine.recorder.isRunning()) {
                        oksend = voiceEngine.recorder.start();
                    } else {
                        oksend = true;
                    }
                    if (oksend) {
                        if (voiceEngine.voe.acquireRef(false)) {
                            oksend = voiceEngine.voe.startSend() == 0;
                        }
                        voiceEngine.voe.releaseRef();
                    }
                    if (!check(oksend, "VoE start send failed")) {
                        okrx = false;
                    }
                }
                voiceRunning = okrx;
            }
            if (!voiceRunning) {
                device |= 1;
            }
        }
        if (eventHandler != null) {
            OrcTrace.info("RtcEngine_Java", "onDeviceOpened->" + device);
            eventHandler.onDeviceOpened(device);
        }
        // In stop mode, PacketSizeTask is posted five seconds after connection on the handler's
        // thread.
        if (packetSizeMode == packet_size_stop) {
            handler.postDelayed(new PacketSizeTask(this), 5000L);
        }
    }

    @Override
    public final int versionCode() {
        return 1012;
    }

    /**
     * Each non-null section turns on one voice engine option. A codec or resolution of 0 keeps the
     * current value. voeCodec and videoResolutionParam are read only in connectNet, so set them
     * before joinChannel. A packetSize of 0, above 0 or below 0 selects normal, modify or stop
     * mode.
     */
    @Override
    public final void setExperimentalConfig(ExperimentalConfig config) {
        if (config.jitter != null) {
            voiceEngine.setJitter(config.jitter.jitter);
        }
        if (config.apm != null) {
            if (voiceEngine.voe.acquireRef(false)) {
                voiceEngine.voe.enableApmDump();
            }
            voiceEngine.voe.releaseRef();
        }
        if (config.echo != null) {
            if (voiceEngine.voe.acquireRef(false)) {
                voiceEngine.voe.enableLocalReceive();
            }
            voiceEngine.voe.releaseRef();
        }
        if (config.record != null) {
            if (voiceEngine.voe.acquireRef(false)) {
                voiceEngine.voe.enableRecordDump();
            }
            voiceEngine.voe.releaseRef();
        }
        if (config.render != null) {
            if (voiceEngine.voe.acquireRef(false)) {
                voiceEngine.voe.enableRenderDump();
            }
            voiceEngine.voe.releaseRef();
        }
        if (config.voeCodec != null) {
            voeCodec = config.voeCodec.codec == 0 ? voeCodec : config.voeCodec.codec;
        }
        if (config.resolution != null) {
            videoResolutionParam = config.resolution.resolution == 0 ? videoResolutionParam
                    : config.resolution.resolution;
        }
        if (config.packetSize != null) {
            packetSize = config.packetSize.size;
            if (packetSize == 0) {
                packetSizeMode = packet_size_normal;
            }
            if (packetSize > 0) {
                packetSizeMode = packet_size_modify;
            }
            if (packetSize < 0) {
                packetSizeMode = packet_size_stop;
            }
        }
    }

    @Override
    public final synchronized boolean joinChannel() {
        OrcTrace.info("RtcEngine_Java", "joinChannel");
        if (config == null) {
            OrcTrace.error("RtcEngine_Java", "joinChannel error->config is null");
            return false;
        }
        if (!status.compareAndSet(start, starting)) {
            OrcTrace.error("RtcEngine_Java", "joinChannel error, status not stop");
            return false;
        }
        statistic = new StatisticInfo();
        boolean b = connectNet(0);
        if (!b) {
            status.set(start);
        } else {
            status.set(running);
        }
        OrcTrace.info("RtcEngine_Java", "joinChannel->" + ((b) ? "" : "Failed"));
        return b;
    }

    @Override
    public final synchronized void leaveChannel() {
        OrcTrace.info("RtcEngine_Java", "leaveChannel");
        if (!status.compareAndSet(running, stopping)) {
            OrcTrace.error("RtcEngine_Java", "leaveChannel error, status not running");
            return;
        }
        audioController.release();
        check(voiceRunning, "VoE not started");
        check(stopVoicePlayout(), "VoE stop playout failed");
        if (voiceEngine.recorder != null && voiceEngine.recorder.isRunning()) {
            voiceEngine.recorder.stop();
            voiceEngine.recorder = null;
        }
        // If the voice engine cannot be acquired, there is nothing to stop and the step counts as
        // done.
        boolean stopsend = !voiceEngine.voe.acquireRef(false) || voiceEngine.voe.stopSend() == 0;
        voiceEngine.voe.releaseRef();
        check(stopsend, "VoE stop send failed");
        voiceRunning = false;
        stopVideo();
        callEstablished = false;
        surfaceViews.keySet().retainAll(Collections.singleton(config.user_id));
        int[] statistic2 = null;
        if (voiceEngine.voe.acquireRef(false)) {
            int[] buffer = new int[2];
            if (voiceEngine.voe.getSendChannelStatistics(buffer)) {
                statistic2 = buffer;
            }
        }
        voiceEngine.voe.releaseRef();
        int gap = 0;
        int out = 0;
        int freeze = 0;
        // Only one receive entry is reported to logout: whichever entry the map's iterator yields
        // first. With no entries, all three values are 0.
        if (statistic.voEStatRXMap.size() > 0) {
            StatisticInfo.VoEStatRX statrx = statistic.voEStatRXMap.values().iterator().next();
            gap = statrx.gap;
            out = statrx.out;
            freeze = statrx.freeze;
        }
        // logout returns received and sent traffic in that order. A null result records both as 0.
        long[] temp = NetEngine.logout(freeze, gap, out);
        if (temp != null) {
            statistic.trafficStat.RX = temp[0];
            statistic.trafficStat.TX = temp[1];
        } else {
            statistic.trafficStat.RX = 0;
            statistic.trafficStat.TX = 0;
        }
        if (statistic2 != null) {
            statistic.voEStatTX.record = statistic2[0];
            statistic.voEStatTX.receive = statistic2[1];
        } else {
            statistic.voEStatTX.record = 0;
            statistic.voEStatTX.receive = 0;
        }
        status.set(start);
        OrcTrace.info("RtcEngine_Java", "leaveChannel->OK");
        OrcTrace.info("RtcEngine_Java", statistic.toString());
    }

    @Override
    public final void dispose() {

        OrcTrace.info("NetEngine_Java", "uninit start");
        NetEngine.disposed.set(true);
        if (!NetEngine.logoutStarted.get() || NetEngine.logoutFinished.get()) {
            NetEngine.uninit();
        } else {
            OrcTrace.info("NetEngine_Java", "uninit -> logout not finish");
        }
        check(true, "net destroy error");

        if (voiceEngine.recorder != null) {
            voiceEngine.recorder.stop();
        }
        // Drops the reference counted by the constructor's acquireRef(true).
        voiceEngine.voe.releaseRef();
        OrcTrace.info("VoiceEngine-Java", "dispose");

        if (videoEngine.receivers != null) {
            for (Map.Entry<Long, VideoEngineManager.Receiver> entry : videoEngine.receivers.entrySet()) {
                entry.getValue().stop();
            }
            videoEngine.receivers.clear();
        }
        if (videoEngine.sender != null) {
            videoEngine.sender.stop();
            videoEngine.sender = null;
        }
        OrcTrace.info("VideoEngine-Java", "frame send: " + videoEngine.framesSent + " frame receive:"
                + videoEngine.framesReceived + " frame rende:" + videoEngine.framesRendered);
        OrcTrace.info("VideoEngine-Java", "dispose");
        OrcTrace.info("RtcEngine_Java", "dispose");
        OrcTrace.release();
    }

    @Override
    public final void setDeviceOrientation(int orientation) {
        deviceOrientation = orientation;
    }

    @Override
    public final boolean isVideoRunning() {
        return videoRunning;
    }

    @Override
    public final boolean isVoiceRunning() {
        return voiceRunning;
    }

    @Override
    public final void setMute(boolean on_off) {
        if (voiceRunning) {
            voiceEngine.setMute(on_off);
        }
        muted = on_off;
    }

    @Override
    public final boolean muteEnabled() {
        if (voiceRunning) {
            boolean mute = voiceEngine.voe.acquireRef(false) ? voiceEngine.voe.isMute() : false;
            voiceEngine.voe.releaseRef();
            return mute;
        }
        return muted;
    }

    @Override
    public final boolean speakerEnabled() {
        return audioController.speakerEnabled();
    }

    @Override
    public final void setScreenLocker(ScreenLocker locker) {
        audioController.screenLockController.locker = locker;
    }

    @Override
    public final void setAudioMode(int preference) {
        AudioManagerHelper.getInstance(audioController.context).setAudioMode(preference);
    }

    @Override
    public final int getAudioMode() {
        return audioController.getAudioMode();
    }

    /**
     * speakerOn is remembered only during an established call, while audioController gets the
     * value every time. onConnected reapplies speakerOn, which stays null until a call has been
     * established.
     */
    @Override
    public final void setSpeaker(boolean on_off) {
        if (callEstablished) {
            speakerOn = on_off;
        }
        if (audioController.started) {
            audioController.speakerPreference = on_off;
        }
        audioController.setSpeakerOn(on_off);
    }

    @Override
    public final void setObserver(IRtcEventHandler handler) {
        eventHandler = handler;
    }

    @Override
    public final SurfaceView getSurfaceRender(String peer) {
        return surfaceViews.get(peer);
    }

    @Override
    public final void setCapturePreview(SurfaceView svLocalView) {
        capturePreview = svLocalView;
    }

    /**
     * Swaps two users' surfaces, but only while voice runs and both ids are known. Each affected
     * sender or receiver is detached from its surface first, the map entries are swapped, and they
     * are reattached, so the local user's new surface always goes to the sender.
     */
    @Override
    public final void switchRender(String peer1, String peer2) {
        if (voiceRunning && surfaceViews.containsKey(peer1) && surfaceViews.containsKey(peer2)) {
            if (peer1.equals(config.user_id)) {
                videoEngine.setSenderSurface(null);
                videoEngine.setReceiverSurface(Long.parseLong(peer2), null);
                SurfaceView sv = surfaceViews.get(peer1);
                surfaceViews.put(peer1, surfaceViews.get(peer2));
                surfaceViews.put(peer2, sv);
                videoEngine.setSenderSurface(surfaceViews.get(peer1));
                videoEngine.setReceiverSurface(Long.parseLong(peer2), surfaceViews.get(peer2));
            } else if (peer2.equals(config.user_id)) {
                videoEngine.setSenderSurface(null);
                videoEngine.setReceiverSurface(Long.parseLong(peer1), null);
                SurfaceView sv = surfaceViews.get(peer1);
                surfaceViews.put(peer1, surfaceViews.get(peer2));
                surfaceViews.put(peer2, sv);
                videoEngine.setSenderSurface(surfaceViews.get(peer2));
                videoEngine.setReceiverSurface(Long.parseLong(peer1), surfaceViews.get(peer1));
            } else {
                videoEngine.setReceiverSurface(Long.parseLong(peer1), null);
                videoEngine.setReceiverSurface(Long.parseLong(peer2), null);
                SurfaceView sv = surfaceViews.get(peer1);
                surfaceViews.put(peer1, surfaceViews.get(peer2));
                surfaceViews.put(peer2, sv);
                videoEngine.setReceiverSurface(Long.parseLong(peer1), surfaceViews.get(peer1));
                videoEngine.setReceiverSurface(Long.parseLong(peer2), surfaceViews.get(peer2));
            }

        }
    }

    /**
     * Reads override values from a key/value file and writes them into the current RtcConfig and
     * engine fields. Without a config yet, the path is kept for setRtcConfig. A present proxy,
     * turn or stun key replaces the whole list. Numbers that fail to parse are printed and
     * ignored.
     */
    @Override
    public final void setLocalExtraConfigPath(String path) {
        if (config != null) {
            ExtraConfig extraConfig = new ExtraConfig(path);
            OrcTrace.info("RtcEngine_Java", extraConfig.toString());
            String proxy = extraConfig.values.get("net.proxy");
            if (!TextUtils.isEmpty(proxy)) {
                config.proxy = new ArrayList<String>();
                config.proxy.add(proxy);
            }
            String turn1 = extraConfig.values.get("net.turn1");
            String turn2 = extraConfig.values.get("net.turn2");
            if (!TextUtils.isEmpty(turn1) || !TextUtils.isEmpty(turn2)) {
                config.turn = new ArrayList<>();
                if (!TextUtils.isEmpty(turn1))
                    config.turn.add(turn1);
                if (!TextUtils.isEmpty(turn2))
                    config.turn.add(turn2);
            }
            String stun1 = extraConfig.values.get("net.stun1");
            String stun2 = extraConfig.values.get("net.stun2");
            if (!TextUtils.isEmpty(stun1) || !TextUtils.isEmpty(stun2)) {
                config.stun = new ArrayList<>();
                if (!TextUtils.isEmpty(stun1))
                    config.stun.add(stun1);
                if (!TextUtils.isEmpty(stun2))
                    config.stun.add(stun2);
            }
            String p2p = extraConfig.values.get("net.p2p");
            if (!TextUtils.isEmpty(p2p)) {
                boolean b_p2p = Boolean.parseBoolean(p2p);
                if (config.net_optional_param == null) {
                    config.net_optional_param = new RtcConfig.NetOptionalParam();
                }
                if (config.net_optional_param.p2p == null) {
                    config.net_optional_param.p2p = new RtcConfig.NetOptionalParam.P2PStatus();
                }
                config.net_optional_param.p2p.enable = b_p2p;
            }

            String jitter = extraConfig.values.get("voe.jitter");
            if (!TextUtils.isEmpty(jitter)) {
                try {
                    int v_jitter = Integer.parseInt(jitter);
                    voiceEngine.setJitter(v_jitter);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            String codec = extraConfig.values.get("voe.codec");
            if (!TextUtils.isEmpty(codec)) {
                try {
                    int c_codec = Integer.parseInt(codec);
                    voeCodec = c_codec == 0 ? voeCodec : c_codec;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Same mode selection as the experimental packetSize option: 0 means normal, above 0
            // modify and below 0 stop.
            String pktSize = extraConfig.values.get("voe.packet_size");
            if (!TextUtils.isEmpty(pktSize)) {
                try {
                    int p_size = Integer.parseInt(pktSize);
                    packetSize = p_size;
                    if (packetSize == 0) {
                        packetSizeMode = packet_size_normal;
                    }
                    if (packetSize > 0) {
                        packetSizeMode = packet_size_modify;
                    }
                    if (packetSize < 0) {
                        packetSizeMode = packet_size_stop;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            String resolution = extraConfig.values.get("vie.resolution");
            if (!TextUtils.isEmpty(resolution)) {
                try {
                    int v_resolution = Integer.parseInt(resolution);
                    videoResolutionParam = v_resolution == 0 ? videoResolutionParam : v_resolution;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            pendingConfigPath = path;
        }
    }

    @Override
    public final void setRtcConfig(RtcConfig rtc_config) {
        if (rtc_config.rtc_type != 2
                && rtc_config.rtc_type != 1) {
            throw new IllegalArgumentException("RtcConfig invalid [rtc_type]");
        }
        if (TextUtils.isEmpty(rtc_config.user_id)) {
            throw new IllegalArgumentException("RtcConfig invalid [id]");
        }
        if (rtc_config.turn == null || rtc_config.turn.size() == 0) {
            throw new IllegalArgumentException("RtcConfig invalid [turn]");
        }
        if (rtc_config.stun == null || rtc_config.stun.size() == 0) {
            throw new IllegalArgumentException("RtcConfig invalid [stun]");
        }
        if (rtc_config.channel == 0) {
            throw new IllegalArgumentException("RtcConfig invalid [channel]");
        }
        if (rtc_config.user_type != 201
                && rtc_config.user_type != 101
                && rtc_config.user_type != 1
                && rtc_config.user_type != 0
                && rtc_config.user_type != 2) {
            throw new IllegalArgumentException("RtcConfig invalid [user_type]");
        }
        if (rtc_config.encrypt_token == null) {
            throw new IllegalArgumentException("RtcConfig invalid [encrypt_token]");
        }
        if (rtc_config.encrypt_type != 1
                && rtc_config.encrypt_type != 2
                && rtc_config.encrypt_type != 0) {
            throw new IllegalArgumentException("RtcConfig invalid [encrypt_type]");
        }
        OrcTrace.info("Config", "type:" + rtc_config.rtc_type + ", user_id:" + rtc_config.user_id
                + ", user_type:" + (int) rtc_config.user_type + ", remote_user_type:"
                + (int) rtc_config.peer_user_type);
        OrcTrace.info("Config", "channel:" + rtc_config.channel);
        // Only the token length is logged, not its bytes.
        OrcTrace.info("Config",
                "encrypt_type:" + rtc_config.encrypt_type + ", token length:"
                        + rtc_config.encrypt_token.length);
        // The audio and video option dumps below are for the trace only; they have no effect on
        // the configuration.
        StringBuilder sb_audio = new StringBuilder();
        sb_audio.append("audio_optional = {");
        sb_audio.append("");
        if (rtc_config.audio_optional_param == null) {
            sb_audio.append("");
        } else {
            sb_audio.append("");
            sb_audio.append("");
            if (rtc_config.audio_optional_param.bitrate_2g == null) {
                sb_audio.append("[null]");
            } else {
                sb_audio.append("");
                sb_audio.append(rtc_config.audio_optional_param.bitrate_2g.value);
                sb_audio.append("");
                sb_audio.append(rtc_config.audio_optional_param.bitrate_2g.operation);
                sb_audio.append("]");
            }
            sb_audio.append("");
            sb_audio.append("");
            if (rtc_config.audio_optional_param.bitrate_3g == null) {
                sb_audio.append("[null]");
            } else {
                sb_audio.append("");
                sb_audio.append(rtc_config.audio_optional_param.bitrate_3g.value);
                sb_audio.append("");
                sb_audio.append(rtc_config.audio_optional_param.bitrate_3g.operation);
                sb_audio.append("]");
            }
            sb_audio.append("");
            sb_audio.append("");
            if (rtc_config.audio_optional_param.bitrate_4g == null) {
                sb_audio.append("[null]");
            } else {
                sb_audio.append("");
                sb_audio.append(rtc_config.audio_optional_param.bitrate_4g.value);
                sb_audio.append("");
                sb_audio.append(rtc_config.audio_optional_param.bitrate_4g.operation);
                sb_audio.append("]");
            }
            sb_audio.append(", wifi:");
            if (rtc_config.audio_optional_param.bitrate_wifi == null) {
                sb_audio.append("[null]");
            } else {
                sb_audio.append("");
                sb_audio.append(rtc_config.audio_optional_param.bitrate_wifi.value);
                sb_audio.append("");
                sb_audio.append(rtc_config.audio_optional_param.bitrate_wifi.operation);
                sb_audio.append("]");
            }
            sb_audio.append(", weight:");
            if (rtc_config.audio_optional_param.weight == null) {
                sb_audio.append("");
            } else {
                sb_audio.append("");
                sb_audio.append(rtc_config.audio_optional_param.weight.up);
                sb_audio.append(", down:");
                sb_audio.append(rtc_config.audio_optional_param.weight.down);
            }
        }
        sb_audio.append("}");
        OrcTrace.info("Config", sb_audio.toString());
        StringBuilder sb_video = new StringBuilder();
        sb_video.append("video_optional = {");
        if (rtc_config.video_optional_param == null) {
            sb_video.append("null");
        } else {
            sb_video.append("");
            sb_video.append("");
            if (rtc_config.video_optional_param.bitrate_2g == null) {
                sb_video.append("[null]");
            } else {
                sb_video.append("");
                sb_video.append(rtc_config.video_optional_param.bitrate_2g.value);
                sb_video.append("");
                sb_video.append(rtc_config.video_optional_param.bitrate_2g.operation);
                sb_video.append("]");
            }
            sb_video.append("");
            sb_video.append("");
            if (rtc_config.video_optional_param.bitrate_3g == null) {
                sb_video.append("[null]");
            } else {
                sb_video.append("");
                sb_video.append(rtc_config.video_optional_param.bitrate_3g.value);
                sb_video.append("");
                sb_video.append(rtc_config.video_optional_param.bitrate_3g.operation);
                sb_video.append("]");
            }
            sb_video.append("");
            sb_video.append("");
            if (rtc_config.video_optional_param.bitrate_4g == null) {
                sb_video.append("[null]");
            } else {
                sb_video.append("");
                sb_video.append(rtc_config.video_optional_param.bitrate_4g.value);
                sb_video.append("");
                sb_video.append(rtc_config.video_optional_param.bitrate_4g.operation);
                sb_video.append("]");
            }
            sb_video.append(", wifi:");
            if (rtc_config.video_optional_param.bitrate_wifi == null) {
                sb_video.append("[null]");
            } else {
                sb_video.append("");
                sb_video.append(rtc_config.video_optional_param.bitrate_wifi.value);
                sb_video.append("");
                sb_video.append(rtc_config.video_optional_param.bitrate_wifi.operation);
                sb_video.append("]");
            }
        }
        sb_video.append("}");
        OrcTrace.info("Config", sb_video.toString());
        config = rtc_config;
        // The bitrate and threshold tables are rebuilt from the new config's optional parameters.
        // connectNet and all later updateBitrate calls use this instance.
        audioConfig = new EngineConfig(rtc_config.net_optional_param, rtc_config.audio_optional_param,
                rtc_config.video_optional_param);
        // The device options are taken only from the first config that carries a controller
        // without them; later configs do not replace them.
        if (audioController.deviceOptionalParam == null) {
            audioController.deviceOptionalParam = rtc_config.device_optional_param;
        }
        audioController.rtcType = rtc_config.rtc_type;
        SurfaceView local = null;
        // rtc_type 2 turns on video mode and creates the local surface. An audio config stores
        // null as the local entry.
        if (rtc_config.rtc_type == 2) {
            videoMode = true;
            local = SurfaceFactory.create(context);
        }
        surfaceViews.put(rtc_config.user_id, local);
        // apply a config path that was set before the RtcConfig
        if (!TextUtils.isEmpty(pendingConfigPath)) {
            // The pending path is applied after config is assigned, because
            // setLocalExtraConfigPath only writes into an existing config.
            setLocalExtraConfigPath(pendingConfigPath);
            pendingConfigPath = null;
        }
    }

    @Override
    public final boolean setVideoReceive(long userID, boolean on_off) {
        if (videoRunning) {
            if (!on_off) {
                return stopVideoReceive(userID);
            } else {
                return startVideoReceive(userID);
            }
        }
        return true;
    }

    @Override
    public final boolean isReceivingVideo() {
        return !videoEngine.receivers.isEmpty();
    }

    @Override
    public final void switchCamera() {
        // Has no effect with one camera. During a call with sending enabled, the sender is rebuilt
        // so the other camera and the mirrored rotation take effect.
        if (hasMultipleCameras()) {
            frontCameraSet = !frontCameraSet;
            if (voiceRunning && videoSendEnabled) {
                stopVideoSend();
                startVideoSend();
            }
        }
    }

    @Override
    public final boolean setVideoSend(boolean on_off) {
        videoSendEnabled = on_off;
        if (videoRunning) {
            if (!videoSendEnabled) {
                return stopVideoSend();
            } else {
                return startVideoSend();
            }
        }
        return true;
    }

    @Override
    public final boolean isSendingVideo() {
        return sendingVideo;
    }

    @Override
    public final boolean isVideoSendEnable() {
        return videoSendEnabled;
    }

    @Override
    public final boolean hasMultipleCameras() {
        return videoEngine.cameraManager.cameras.size() > 1 ? true : false;
    }

    @Override
    public final boolean frontCameraIsSet() {
        return frontCameraSet;
    }

    @Override
    public final StatisticInfo getStatistic() {
        if (status.get() == start) {
            return statistic;
        }
        return null;
    }

    @Override
    public final boolean switchToAudioMode() {
        config.rtc_type = 1;
        audioController.rtcType = config.rtc_type;
        audioController.setSpeakerOn(audioController.headsetPlugged || audioController.speakerPreference == null
                ? false : audioController.speakerPreference.booleanValue());
        stopVideo();
        NetEngine.setMode(config.rtc_type);
        videoMode = false;
        return true;
    }

    @Override
    public final boolean switchToVideoMode() {
        config.rtc_type = 2;
        audioController.rtcType = config.rtc_type;
        boolean speaker_on = true;
        if (!audioController.headsetPlugged || audioController.speakerEnabled()) {
            speaker_on = true;
        } else {
            speaker_on = false;
        }
        audioController.setSpeakerOn(speaker_on);
        videoMode = true;
        startVideo();
        NetEngine.setMode(config.rtc_type);
        return true;
    }

    @Override
    public final void rejoinChannel() {
        if (status.get() == running) {
            NetEngine.relogin();
            audioConfig.updateBitrate(mapNetType(netType), audioCodecIndex, videoResolutionIndex);
            int networkType = NetworkType.getNetworkType(context);
            int reportedType;
            if (networkType == 10) {
                reportedType = 2;
            } else if (networkType == 2) {
                reportedType = 1;
            } else if (networkType == 3) {
                reportedType = 12;
            } else {
                reportedType = 11;
            }
            NetEngine.setNetType(reportedType);
            NetEngine.setThresholds(audioConfig.audioBitrate.currentBitrate,
                    audioConfig.audioBitrate.currentMinBitrate,
                    audioConfig.networkThresholds.currentBitrate, audioConfig.networkThresholds.currentMinBitrate,
                    audioConfig.videoBitrate.currentBitrate.upWeight,
                    audioConfig.videoBitrate.currentBitrate.downWeight,
                    audioConfig.videoBitrate.currentBitrate.minBitrate);
        }
    }

    @Override
    public final void onVoiceSend(byte[] data, int start, int len) {
        if (netCallback != null) {
            NetEngine.sendAudio(data, start, len);
        }
    }

    @Override
    public final void onVoiceRecv(byte[] data, long uid, int startpos, int len) {
        if (voiceRunning) {
            long timestamp = startpos;
            if (voiceEngine.voe.acquireRef(false)) {
                voiceEngine.voe.receivePacket(uid, data, 0, len, timestamp);
            }
            voiceEngine.voe.releaseRef();
        }
    }

    @Override
    public final void onVideoSend(byte[] data, int start, int len) {
        if (netCallback != null) {
            NetEngine.sendVideo(data, start, len);
        }
    }

    @Override
    public final void onVideoRecv(byte[] data, long uid, int jitter) {
        if (videoRunning) {
            VideoEngineManager.Receiver receiver = videoEngine.receivers.get(uid);
            if (receiver != null) {
                receiver.receive(jitter, data);
                videoEngine.framesReceived++;
            }
        }
    }

    @Override
    public final void requestIntraFrame() {
        try {
            JSONObject json = new JSONObject();
            json.put("", 1);
            String msg = json.toString();
            if (netCallback != null) {
                NetEngine.sendNotify(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAppNotify(byte[] data) {
        if (data != null) {
            try {
                String msg = new String(data);
                JSONObject json = new JSONObject(msg);
                if (json.getInt("") == 1 && videoRunning) {
                    int ret;
                    if (videoEngine.sender != null) {
                        VideoEngineManager.Sender sender = videoEngine.sender;
                        ret = -1;
                        if (sender.vie.acquireRef(false)) {
                            OrcTrace.info("VideoEngine-Java", "force intra frame");
                            ret = sender.vie.forceIntraFrame();
                        }
                        sender.vie.releaseRef();
                    } else {
                        ret = -2;
                    }
                    OrcTrace.info("RtcEngine_Java", "forceIntraFrame -> " + ret);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void onSpeakerChanged(boolean speaker) {
        if (audioController.started) {
            int mode = speaker ? 3 : AudioManagerHelper.getInstance(audioController.context).isWiredHeadsetOn() ? 1 : 2;
            if (voiceEngine.voe.acquireRef(false)) {
                voiceEngine.voe.setAecmMode(mode);
            }
            voiceEngine.voe.releaseRef();
        }
    }

    @Override
    public final void onNetStateChange(int state) {
        OrcTrace.info("RtcEngine_Java", "" + state);
    }

    @Override
    public final void onNetChange(int state) {
        OrcTrace.info("RtcEngine_Java", "onNetChange->" + state);
        if (status.get() != running) {
            OrcTrace.info("RtcEngine_Java", "status not running");
            return;
        }
        if (videoEngine != null) {
            videoEngine.networkQuality = state;
        }
        if (eventHandler != null) {
            eventHandler.onNetworkQuality(state);
        }
    }

    @Override
    public final void onPeerNetChange(int type) {
        OrcTrace.info("RtcEngine_Java", "onPeerNetChange->" + type);
        if (status.get() != running) {
            OrcTrace.info("RtcEngine_Java", "status not running");
            return;
        }
        audioConfig.updateBitrate(mapNetType(type), audioCodecIndex, videoResolutionIndex);
        NetEngine.setThresholds(audioConfig.audioBitrate.currentBitrate,
                audioConfig.audioBitrate.currentMinBitrate,
                audioConfig.networkThresholds.currentBitrate, audioConfig.networkThresholds.currentMinBitrate,
                audioConfig.videoBitrate.currentBitrate.upWeight,
                audioConfig.videoBitrate.currentBitrate.downWeight,
                audioConfig.videoBitrate.currentBitrate.minBitrate);
    }

    @Override
    public final int onVideoBitrateChange(int rate) {
        OrcTrace.info("RtcEngine_Java", "Video bitrate->" + rate);
        if (status.get() != running) {
            OrcTrace.info("RtcEngine_Java", "status not running");
            return -1;
        }
        if (videoRunning) {
            videoEngine.targetBitrate = rate;
            if (videoEngine.sender != null) {
                VideoEngineManager.Sender sender = videoEngine.sender;
                if (sender.vie.acquireRef(false)) {
                    sender.vie.setSendRate(rate, 15);
                }
                sender.vie.releaseRef();
            }
        }
        return 0;
    }

    @Override
    public final int onSendFrequencyChange(int mode) {
        OrcTrace.info("RtcEngine_Java", "Voice packet size->" + mode);
        if (status.get() != running) {
            OrcTrace.info("RtcEngine_Java", "status not running");
            return -1;
        }
        if (voiceRunning && packetSizeMode != packet_size_stop && packetSizeMode != packet_size_normal) {
            return voiceEngine.setEncoderPacketSize(mode < 0);
        }
        return -1;
    }

    @Override
    public final int onVoiceBitrateChange(int srate) {
        OrcTrace.info("RtcEngine_Java", "Voice bitrate->" + srate);
        if (status.get() != running) {
            OrcTrace.info("RtcEngine_Java", "status not running");
        }
        if (voiceEngine != null && voiceRunning) {
            long rate = srate;
            if (voiceEngine.voe.acquireRef(false)) {
                voiceEngine.voe.setSendCodecRate(rate);
            }
            voiceEngine.voe.releaseRef();
        }
        return 0;
    }

    @Override
    public final void onServerDisconnected() {
        OrcTrace.info("RtcEngine_Java", "onPeerDisconnected");
    }

    @Override
    public final void onProtocolIncompatible(int type) {
        OrcTrace.info("RtcEngine_Java", "onProtocolIncompatible->" + type);
        if (status.get() != running) {
            OrcTrace.info("RtcEngine_Java", "status not running");
            return;
        }
        if (eventHandler != null) {
            eventHandler.onProtocolIncompatible(type);
        }
    }

    @Override
    public final void adjustVolumeRaise() {
        int a = audioController.getAudioMode();
        if (a == 2 || a == 3) {
            audioController.setCallVolume(audioController.getCallVolume() + 1);
        } else if (a == 1) {
            audioController.setRingVolume(audioController.getRingVolume() + 1);
        } else {
            AudioManagerHelper helper = AudioManagerHelper.getInstance(audioController.context);
            if (helper.audioManager != null) {
                helper.audioManager.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            }
        }
    }

    @Override
    public final void adjustVolumeLower() {
        int a = audioController.getAudioMode();
        if (a == 2 || a == 3) {
            audioController.setCallVolume(audioController.getCallVolume() - 1);
        } else if (a == 1) {
            audioController.setRingVolume(audioController.getRingVolume() - 1);
        } else {
            AudioManagerHelper helper = AudioManagerHelper.getInstance(audioController.context);
            if (helper.audioManager != null) {
                helper.audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            }
        }
    }

    @Override
    public final void onLogin(auth_result result) {
        OrcTrace.info("RtcEngine_Java", "onConnectedServer->" + result.code);
        if (status.get() != running) {
            OrcTrace.info("RtcEngine_Java", "status not running");
            return;
        }
        boolean trying = false;
        // 101: the current server could not be reached, try the next one
        if (result.code == 101) {
            proxyIndex++;
            if (proxyIndex < ProxyHelper.countIceServers(config)) {
                trying = connectNet(proxyIndex);
            }
            if (ProxyHelper.hasProxy(config) && proxyIndex >= ProxyHelper.countIceServers(config)) {
                config.proxy = null;
                proxyIndex = 0;
                trying = connectNet(proxyIndex);
            }
        }
        if (!trying) {
            if (eventHandler != null) {
                eventHandler.onJoinedChannel(result.code, result.filePath, result.fileName);
            }
        }
    }

    @Override
    public final void onLogoutFinished() {
        OrcTrace.info("RtcEngine_Java", "onDisconnectServer");
        if (status.get() != running) {
            OrcTrace.info("RtcEngine_Java", "status not running");
            return;
        }
        if (eventHandler != null) {
            eventHandler.onLeaveChannel();
        }
    }

    @Override
    public final void onUserJoin(long userid) {
        OrcTrace.info("RtcEngine_Java", "onUserJoin->" + userid);
        if (status.get() != running) {
            OrcTrace.info("RtcEngine_Java", "status not running");
            return;
        }
        if (surfaceViews.containsKey(String.valueOf(userid))) {
            return;
        }
        SurfaceView view = null;
        if (videoMode) {
            view = SurfaceFactory.create(context);
        }
        surfaceViews.put(String.valueOf(userid), view);
        if (voiceRunning) {
            if (voiceRunning) {
                voiceEngine.createChannel(userid);
                voiceEngine.bindChannel(userid);
                if (voiceEngine.voe.acquireRef(false)) {
                    voiceEngine.voe.startPlayoutOnChannel(userid);
                }
                voiceEngine.voe.releaseRef();
            }
        }
        if (videoRunning) {
            startVideoReceive(userid);
        }
        if (eventHandler != null) {
            eventHandler.onUserJoined(userid);
        }
    }

    @Override
    public final void onUserLeave(long userid, int timeout) {
        OrcTrace.info("RtcEngine_Java", "onUserLeave->" + userid + " #" + timeout);
        if (status.get() != running) {
            OrcTrace.info("RtcEngine_Java", "status not running");
            return;
        }
        if (voiceRunning) {
            if (voiceEngine.voe.acquireRef(false)) {
                voiceEngine.voe.stopPlayoutOnChannel(userid);
            }
            voiceEngine.voe.releaseRef();
            voiceEngine.bindChannel(userid);
            updateVoeStatistics(userid);
            voiceEngine.releaseChannel(userid);
        }
        if (videoRunning) {
            stopVideoReceive(userid);
        }
        surfaceViews.remove(String.valueOf(userid));
        OrcTrace.info("RtcEngine_Java", "user remained->" + surfaceViews.size());
        if (eventHandler != null) {
            eventHandler.onUserLeave(userid, timeout);
        }
    }

}
