// Stand-in for the native ffmpeg library, which no registry serves: it hands the arguments on to
// Debian's ffmpeg program and reads how far it has got from the time that ffmpeg prints.
package Jni;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegCmd {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):([\\d.]+)");

    public interface OnProgressListener {
        void onProgress(float progress);
    }

    /**
     * Runs ffmpeg and returns its exit code. With a duration in ms, each time ffmpeg prints is
     * reported as the part of that duration done.
     */
    public static int exec(String[] args, long duration, OnProgressListener listener) {
        List<String> command = new ArrayList<>(Arrays.asList(args));
        command.add(0, "ffmpeg");
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = output.readLine()) != null; ) {
                Matcher time = TIME.matcher(line);
                if (duration > 0 && time.find()) {
                    float seconds = Integer.parseInt(time.group(1)) * 3600 + Integer.parseInt(time.group(2)) * 60 + Float.parseFloat(time.group(3));
                    listener.onProgress(seconds * 1000 / duration);
                }
            }
            return process.waitFor();
        } catch (IOException | InterruptedException e) {
            return -1;
        }
    }

    /** The native library's progress hook; here nothing else listens. */
    public static void onProgress(float progress) {
    }
}
