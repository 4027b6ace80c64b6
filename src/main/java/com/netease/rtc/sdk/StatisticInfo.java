/*
 * Holds one snapshot of RTC statistics: traffic totals, local voice counters and per-key remote
 * voice counters, with a compact string form for logging. The constructor fills every field, so
 * toString can read them without null checks unless a caller later sets one to null.
 */
package com.netease.rtc.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计信息
 */
public class StatisticInfo {

    /**
     * 流量统计
     */
    public TrafficStat trafficStat;

    /**
     * 本地音频统计
     */
    public VoEStatTX voEStatTX;

    /**
     * 远端音频统计
     */
    public Map<Long, VoEStatRX> voEStatRXMap;


    public StatisticInfo() {
        voEStatTX = new VoEStatTX();
        voEStatRXMap = new HashMap<>();
        trafficStat = new TrafficStat();
    }

    public static class VoEStatTX {
        public int record;

        public int receive;
    }

    public static class VoEStatRX {
        public int gap;
        public int out;
        public int freeze;
    }

    public static class TrafficStat {
        public long RX;
        public long TX;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Traffic=>{")
                .append("rx:").append(trafficStat.RX).append(" ")
                .append("tx:").append(trafficStat.TX)
                .append("}");

        sb.append("#VoERX=>{");
        // HashMap iteration order is unspecified, so entries may appear in any order. An empty map
        // prints "#VoERX=>{}".
        for (Map.Entry<Long, VoEStatRX> entry : voEStatRXMap.entrySet()) {
            sb.append("[c:").append(entry.getKey()).append(" ")
                    .append("g:").append(entry.getValue().gap).append(" ")
                    .append("o:").append(entry.getValue().out).append(" ")
                    .append("f:").append(entry.getValue().freeze)
                    .append("]");
        }
        sb.append("}");

        sb.append("#VoETX=>{")
                .append("receive:").append(voEStatTX.receive).append(" ")
                .append("record:").append(voEStatTX.record)
                .append("}");


        // For example: "Traffic=>{rx:10 tx:20}#VoERX=>{[c:5 g:1 o:2 f:0]}#VoETX=>{receive:3
        // record:4}".
        return sb.toString();
    }
}
