/*
 * Starts one shell process for a command and returns its standard output and error text as a
 * CommandResult, each with its lines joined.
 */
package com.velbeno.kuaishou.addfp.c.a;

import com.velbeno.kuaishou.addfp.android.b.CommandResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Shell {

    /** Runs the command in a shell (through su when root) and collects what it prints. */
    public static CommandResult run(String command, boolean root) throws IOException, InterruptedException {
        final Process process = new ProcessBuilder(root ? "su" : "sh", "-c", command).start();
        final CommandResult result = new CommandResult();
        // The error stream is drained on its own thread while this thread reads output, so neither
        // pipe can fill up and stall the process.
        Thread errors = new Thread(() -> result.error = read(process.getErrorStream()));
        errors.start();
        result.output = read(process.getInputStream());
        // Joining first guarantees result.error is set before the result is returned.
        errors.join();
        process.waitFor();
        return result;
    }

    private static String read(InputStream in) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            String line;
            // Lines are joined by "\n" with no trailing newline; for example, "a\nb\n" is read
            // back as "a\nb".
            String separator = "";
            while ((line = reader.readLine()) != null) {
                text.append(separator).append(line);
                separator = "\n";
            }
        } catch (IOException ignored) {
            // what was read so far stands
        }
        return text.toString();
    }
}
