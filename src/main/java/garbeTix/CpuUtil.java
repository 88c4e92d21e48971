/*
 * Works out a name for the device's system-on-chip and keeps it through SpUseUtils, so once a
 * non-empty value is stored, later getProcessor calls return it without detection. getProcessor
 * gathers candidate strings from getPropCpu, which reads selected system properties via getprop,
 * and from the Hardware line that getFieldFromCpuinfo finds in /proc/cpuinfo. It then picks one
 * candidate by length and by whether it has a digit, and stores that choice.
 */
package garbeTix;

import android.os.Build;
import android.text.TextUtils;

import com.yllgame.sdk.utils.SpUseUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CpuUtil {
    private static final String TAG = "CPUInfo";
    private static final String RO_SOC_MANUFACTURER = "ro.soc.manufacturer";
    private static final String RO_SOC_MODEL = "ro.soc.model";
    private static final String RO_SOC_CHIPTYPE = "ro.board.chiptype";
    private static final String RO_SOC_PLATFORM = "ro.board.platform";
    private static final String RO_BOARD_CHIPNAME = "ro.board.chipname";
    private static final String RO_HARDWARE = "ro.hardware";


    /**
     * Keeps the value of each getprop line that contains any of the six keys; on failure it prints
     * the error and returns whatever was collected, possibly an empty list.
     */
    public static List<String> getPropCpu() {
        List<String> res = new ArrayList<>();
        Process process = null;
        BufferedReader br = null;
        try {
            process = Runtime.getRuntime().exec("getprop");
            InputStream fis = process.getInputStream();
            InputStreamReader isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            String line = "";
            while ((line = br.readLine()) != null) {
                if (line.contains(RO_SOC_MODEL) || line.contains(RO_SOC_MANUFACTURER) || line.contains(RO_SOC_CHIPTYPE) || line.contains(RO_SOC_PLATFORM) || line.contains(RO_BOARD_CHIPNAME) || line.contains(RO_HARDWARE)) {
                    try {
                        line = line.trim();
                        // A line such as "[ro.hardware]: [qcom]" becomes " [qcom]" after the first
                        // colon; cutting from after "[" to one before the end drops both brackets,
                        // giving "qcom".
                        int index = line.indexOf(":");
                        if (index > 0) {
                            line = line.substring(index + 1);
                            int bracket = line.indexOf("[");
                            if (bracket >= 0) {
                                line = line.substring(bracket + 1, line.length() - 1);
                            }
                            // On vivo devices, values starting with "pd" in any case are skipped.
                            if (Build.BRAND.equals("vivo") && line.toLowerCase().startsWith("pd")) {
                                continue;
                            }
                            res.add(line);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even when reading fails, so the reader is closed and the child process ended.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return res;
    }

    /**
     * Returns the text after the colon on the first line that wholly matches field, optional
     * spaces and a colon, or null if none does; field is read as a regex, so its metacharacters
     * take effect.
     */
    public static String getFieldFromCpuinfo(String field) throws IOException {
        BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"));
        Pattern p = Pattern.compile(field + "\\s*:\\s*(.*)");
        try {
            String line;
            while ((line = br.readLine()) != null) {
                Matcher m = p.matcher(line);
                if (m.matches()) {
                    return m.group(1);
                }
            }
            return null;
        } finally {
            br.close();
        }
    }


    public static String getProcessor() {
        LogUtil.Log("[AndroidNative]getProcessor start.");
        String finalSoc = "";
        // A stored non-empty value short-circuits detection entirely.
        String cpuProcessor = SpUseUtils.getCpuProcessor();
        if (!TextUtils.isEmpty(cpuProcessor)) {
            return cpuProcessor;
        }
        LogUtil.Log("[AndroidNative]getProcessor getFieldFromCpuinfo start.");
        String cpuinfoHardware = "";
        try {
            // If reading fails, cpuinfoHardware stays "" rather than null, so an empty candidate
            // is still added below.
            cpuinfoHardware = getFieldFromCpuinfo("Hardware");
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<String> res = getPropCpu();
        if (cpuinfoHardware != null) {
            try {
                int bracket = cpuinfoHardware.indexOf("[");
                if (bracket >= 0) {
                    cpuinfoHardware = cpuinfoHardware.substring(bracket + 1, cpuinfoHardware.length() - 1);
                }
                res.add(cpuinfoHardware);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // maxStr ends as the first longest candidate, used when none has a qualifying digit.
        String maxStr = "";
        for (int i = 0; i < res.size(); i++) {
            String s = res.get(i);
            try {
                if (s.length() > maxStr.length()) {
                    maxStr = s;
                }
                // A match needs a digit after the first character, and group(0) then spans the
                // whole string; for ["qcom", "SM8250"] only "SM8250" matches, and among matches
                // the longest wins, with later ones winning ties.
                Pattern p = Pattern.compile("([a-zA-Z\\s\\S]+)([0-9]+)([a-zA-Z\\s\\S]*)");
                Matcher m = p.matcher(s);
                if (m.find()) {
                    String group = m.group(0);
                    if (group != null) {
                        if (group.length() >= finalSoc.length()) {
                            finalSoc = group;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(finalSoc)) {
            SpUseUtils.putCpuProcessor(finalSoc);
            return finalSoc;
        }
        if (!TextUtils.isEmpty(maxStr)) {
            SpUseUtils.putCpuProcessor(maxStr);
            return maxStr;
        }
        // Reached only when there are no candidates or all are empty, so finalSoc stays or becomes
        // "" and detection reruns on the next call.
        try {
            if (res.size() > 0) {
                finalSoc = res.get(0);
                SpUseUtils.putCpuProcessor(finalSoc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.Log("[AndroidNative]getProcessor finalSoc:" + finalSoc);
        return finalSoc;
    }

}
