package com.netease.rtc;

/**
 * Posted after the call started in the fixed packet size mode (voe.packet_size below 0): moves the
 * voice encoder to long packets once, as the net library's packet size requests are not followed
 * in that mode.
 */
final class PacketSizeTask implements Runnable {

    private final RtcEngineImpl engine;

    PacketSizeTask(RtcEngineImpl engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        if (engine.voiceRunning) {
            engine.voiceEngine.setEncoderPacketSize(true);
        }
    }
}
