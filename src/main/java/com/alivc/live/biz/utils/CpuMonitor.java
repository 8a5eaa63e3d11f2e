/*
 * Measures this process's share of device CPU, refreshed by updateCpuUsage and read back through
 * getCpuUsage. On API levels above 25 it runs top once for the current pid and divides its CPU
 * column by the core count. On older levels it reads /proc/stat and /proc/<pid>/stat through
 * Process.readProcFile, which the constructor looks up by reflection. That older path works on
 * deltas: each call compares the cumulative tick counters with those saved by the previous call.
 * The prev* fields start at 0, so the first call measures from boot.
 */
package com.alivc.live.biz.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * 读取系统及当前进程的 cpu 使用率
 */
class CpuMonitor {
    /**
     * System-wide busy share, computed only on the /proc path, capped at 100 and then used as the
     * ceiling for processCpuUsage.
     */
    private double totalCpuUsage = 0;
    /**
     * Value returned by getCpuUsage. The top path overwrites it on every call, with 0 on failure.
     * The /proc path keeps the last value when a read fails or too few ticks elapsed.
     */
    private double processCpuUsage = 0;

    /**
     * Format array passed to readProcFile when reading this process's stat file; it selects the
     * fields that land in procStatBuffer.
     */
    private final static int[] cpuTotalFormat = new int[] {
                    0x20, 0x220, 0x20, 0x20, 0x20, 0x20,
                    0x20, 0x20, 0x20, 0x2020, 0x20, 0x2020,
                    0x20, 0x2020, 0x2020, 0x20, 0x20, 0x20,
                    0x20, 0x2020, 0x20, 0x2020, 0x20
    };

    /**
     * Format array passed to readProcFile for the system-wide /proc/stat read that fills
     * cpuStatBuffer.
     */
    private final static int[] procStatFormat = new int[] {
                    0x120, 0x2020, 0x2020, 0x2020, 0x2020, 0x2020, 0x2020,
                    0x2020
    };

    /**
     * Indices 2 and 3 are read as this process's cumulative user and system ticks.
     */
    private long[] procStatBuffer = new long[6];
    /**
     * Index 0 plus index 1 is taken as user time; indices 2 to 6 are read as system, idle, irq,
     * softirq and steal.
     */
    private long[] cpuStatBuffer = new long[7];
    private long procUtime;
    private long procStime;
    /**
     * Counters saved at the end of the previous /proc sample that read both files; they form the
     * baseline for the next deltas.
     */
    private long prevProcUtime;
    private long prevProcStime;
    private long prevUserTime;
    private long prevSystemTime;
    private long prevIrqTime;
    private long prevSoftIrqTime;
    private long prevStealTime;
    private long prevIdleTime;
    /**
     * Per-interval deltas narrowed to int. A whole group is set to 0 when any counter in that
     * group went backwards.
     */
    private int procUtimeDelta;
    private int procStimeDelta;
    private int userDelta;
    private int systemDelta;
    private int irqDelta;
    private int softIrqDelta;
    private int stealDelta;
    private int idleDelta;

    private String procStatPath;
    /**
     * Stays null if the reflective lookup fails, which disables the /proc path entirely.
     */
    private Method readProcFileMethod;

    public CpuMonitor() {
        try {
            // Resolves the stat path and the reflective reader once, so each update only has to
            // invoke them. Any exception here is swallowed and leaves readProcFileMethod null.
            int pid = android.os.Process.myPid();
            procStatPath = "/proc/" + pid + "/stat";
            readProcFileMethod = android.os.Process.class.getMethod("readProcFile", String.class, int[].class, String[].class, long[].class, float[].class);
            readProcFileMethod.setAccessible(true);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the CPU column index when the line is a header containing "CPU", else -1. Example:
     * in "PID USER PR NI VIRT RES SHR S[%CPU] %MEM" the token "S[%CPU]" sits at 7, so 8 is
     * returned. In a data row "1234 u0_a1 10 -10 1G 90M 40M S 12.5 3.0", index 8 is "12.5".
     */
    private int indexOfCpuToken(String text) {
        int index = -1;
        if (text.contains("CPU")) {
            String[] cpu = text.split("\\s+");
            for (int i = 0; i < cpu.length; i++) {
                if (cpu[i].contains("CPU")) {
                    // A header such as "S[%CPU]" fuses the state and CPU columns, which are
                    // separate tokens in the data rows.
                    return cpu[i].startsWith("S[") ? i + 1 : i;
                }
            }
        }
        return index;
    }

    /**
     * Records the CPU column from the latest header, then parses that column from the first row
     * that starts with the pid. Example: "200" on 8 cores gives 25. Returns 0 on IOException or
     * when no row matches. A non-numeric value makes parseFloat throw to the caller.
     */
    public float readTopCpuUsage() {
        int pid = android.os.Process.myPid();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("top -n 1 -p " + pid);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = null;
            int cpuToken = -1;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                // analyze the index of cpu token in the head of column
                int tmpCpuToken = indexOfCpuToken(line);
                // Header lines are skipped after recording the index, so a header is never parsed
                // as a data row.
                if (tmpCpuToken != -1) {
                    cpuToken = tmpCpuToken;
                    continue;
                }
                // analyze the value of cpu usage
                if (line.startsWith(String.valueOf(pid)) && cpuToken != -1) {
                    String[] pidInfo = line.split("\\s+");
                    // A row with too few columns is skipped instead of being indexed out of
                    // bounds.
                    if (pidInfo.length <= cpuToken) {
                        continue;
                    }
                    String cpuUsage = pidInfo[cpuToken];
                    // A trailing percent sign is stripped so that "12.5%" parses as 12.5.
                    if (cpuUsage.endsWith("%")) {
                        cpuUsage = cpuUsage.substring(0, cpuUsage.lastIndexOf("%"));
                    }
                    float cpuValue = Float.parseFloat(cpuUsage);
                    int cpuNum = Runtime.getRuntime().availableProcessors();
                    return cpuValue / cpuNum;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs even when the loop returns early, so the top child process is always ended.
            if (process != null) {
                process.destroy();
            }
        }
        return 0;
    }

    public void updateCpuUsage(Context context) {
        // Only processCpuUsage changes on this branch; totalCpuUsage and the prev* baseline keep
        // their old values.
        if (Build.VERSION.SDK_INT > 25) {
            // 通过 top 命令读取进程的 cpu 使用率
            processCpuUsage = readTopCpuUsage();
            return;
        }
        // Without the reflective reader nothing is updated, and the previous values are kept.
        if (readProcFileMethod != null && procStatPath != null) {
            try {
                // read system cpu usage
                boolean flag;
                // Returning before the prev* fields are touched keeps the next delta anchored to
                // the last sample in which both files were read.
                flag = (boolean)readProcFileMethod.invoke(null, "/proc/stat", procStatFormat, null, cpuStatBuffer, null);
                if (flag != true) {
                    return;
                }
                // read process cpu usage
                flag = (boolean)readProcFileMethod.invoke(null, procStatPath, cpuTotalFormat, null, procStatBuffer, null);
                if (flag != true) {
                    return;
                }
                long userTime = cpuStatBuffer[0] + cpuStatBuffer[1];
                long systemTime = cpuStatBuffer[2];
                long idleTime = cpuStatBuffer[3];
                long irqTime = cpuStatBuffer[4];
                long softIrqTime = cpuStatBuffer[5];
                long stealTime = cpuStatBuffer[6];
                procUtime = procStatBuffer[2];
                procStime = procStatBuffer[3];
                boolean validate;
                // The counters are cumulative. If either one went backwards, the deltas become 0
                // for this round instead of negative.
                if (procUtime >= prevProcUtime && procStime >= prevProcStime) {
                    validate = true;
                } else {
                    validate = false;
                }
                procUtimeDelta = validate ? (int)(procUtime - prevProcUtime) : 0;
                procStimeDelta = validate ? (int)(procStime - prevProcStime) : 0;
                int deltaProcTime = validate ? (int)((procUtime + procStime) - (prevProcUtime + prevProcStime)) : 0;
                if (userTime >= prevUserTime && systemTime >= prevSystemTime && irqTime >= prevIrqTime && softIrqTime >= prevSoftIrqTime
                        && stealTime >= prevStealTime && idleTime >= prevIdleTime) {
                    validate = true;
                } else {
                    validate = false;
                }
                userDelta = validate ? (int)(userTime - prevUserTime) : 0;
                systemDelta = validate ? (int)(systemTime - prevSystemTime) : 0;
                irqDelta = validate ? (int)(irqTime - prevIrqTime) : 0;
                softIrqDelta = validate ? (int)(softIrqTime - prevSoftIrqTime) : 0;
                stealDelta = validate ? (int)(stealTime - prevStealTime) : 0;
                idleDelta = validate ? (int)(idleTime - prevIdleTime) : 0;
                // Elapsed ticks across all counted states; this is the denominator for both
                // percentages.
                int allTime = userDelta + systemDelta + irqDelta + softIrqDelta + stealDelta + idleDelta;
                if (allTime > 1) {
                    // Only recalculate when enough time has elapsed; otherwise keep the last values.
                    processCpuUsage = (double)Math.abs(deltaProcTime * 100 / allTime);
                    // Only user and system ticks count as busy; irq, softirq and steal are added
                    // to the denominator only.
                    totalCpuUsage = (double)Math.abs((userDelta + systemDelta) * 100 / allTime);
                    // Make sure that our calculation does not go over 100%
                    if (totalCpuUsage > 100) {
                        totalCpuUsage = 100;
                    }
                    // A process cannot use more than the total 100% usage available
                    if (processCpuUsage > totalCpuUsage) {
                        processCpuUsage = totalCpuUsage;
                    }
                }
                // The baseline moves forward even when allTime was too small, so the next call
                // measures from this sample.
                prevProcUtime = procUtime;
                prevProcStime = procStime;
                prevUserTime = userTime;
                prevSystemTime = systemTime;
                prevIrqTime = irqTime;
                prevSoftIrqTime = softIrqTime;
                prevStealTime = stealTime;
                prevIdleTime = idleTime;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns a percentage from whichever path ran last, or 0 before any successful update.
     */
    public double getCpuUsage() {
        return processCpuUsage;
    }
}
