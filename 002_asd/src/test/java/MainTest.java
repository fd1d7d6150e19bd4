/*
 * Runs Main twice with standard output captured and expects every lala2 call traced, none answered
 * from a cache.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {
    @Test
    public void bothRunsAreTracedAndNeverCached() {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            Main.main(new String[0]);
            Main.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String tracedCall = "lala2\nexecution(Integer asd.Lala.lala2()) args [] returned 2\n";
        // Two traced calls per run give four, and separators become \n so the strings compare on
        // any platform.
        assertEquals(tracedCall.repeat(4), bytes.toString().replace(System.lineSeparator(), "\n"));
    }
}
