package com.garrozo.girlpic.Until;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

import imagesearch.ImageSearchServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UntilTest {
    @Rule
    public TemporaryFolder sets = new TemporaryFolder();

    @Test
    public void downloadReturnsTheTextAtAUrlLineByLine() throws Exception {
        File text = new File(sets.newFolder("notes"), "notes.txt");
        Files.write(text.toPath(), "line one\nline two\n".getBytes("UTF-8"));
        ImageSearchServer server = new ImageSearchServer(80, sets.getRoot());
        server.start();
        try {
            assertEquals("line oneline two", new HttpUtils().download("http://image.baidu.com/img/notes/notes.txt"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void getTimeIsNowAsFourteenDigits() throws Exception {
        long before = System.currentTimeMillis() / 1000 * 1000;
        String time = GetTime.GetTime();
        long after = System.currentTimeMillis();
        assertTrue(time, time.matches("\\d{14}"));
        long parsed = new SimpleDateFormat("yyyyMMddHHmmss").parse(time).getTime();
        assertTrue(time, parsed >= before && parsed <= after);
    }
}
