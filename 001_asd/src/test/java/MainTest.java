/*
 * Checks through captured standard output that calls are traced until two equal results, then
 * answered silently, and that calls outside a scanning application run untraced.
 */
import static org.junit.Assert.assertEquals;

import asd.Lala;

import br.ufrgs.inf.prosoft.adaptivecaching.monitoring.application.annotation.AdaptiveCaching;
import br.ufrgs.inf.prosoft.adaptivecaching.monitoring.application.annotation.ComponentScan;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {
    /**
     * The method's own line comes before the trace, because the tracer prints only after
     * proceeding.
     */
    private static final String TRACED_CALL = "lala2\nexecution(Integer asd.Lala.lala2()) args [] returned 2\n";

    private static String printed(Runnable run) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            run.run();
        } finally {
            System.setOut(out);
        }
        // Line separators become \n so the expected strings hold on any platform.
        return bytes.toString().replace(System.lineSeparator(), "\n");
    }

    @Test
    public void eachCallIsTracedUntilItRepeatsThenAnsweredFromTheCache() {
        // The first run returns 2 twice, so the second equal result marks the call cached, and the
        // second run is answered from the singleton cacher's state, printing nothing.
        assertEquals(TRACED_CALL + TRACED_CALL, printed(() -> Main.main(new String[0])));
        assertEquals("", printed(() -> Main.main(new String[0])));
    }

    @AdaptiveCaching
    @ComponentScan({"other"})
    private static class OtherApplication {
        static void run() {
            assertEquals(2, (int) new Lala().lala2());
        }
    }

    @Test
    public void callsOutsideAnApplicationThatScansTheirPackageRunBare() {
        assertEquals("lala2\n", printed(() -> assertEquals(2, (int) new Lala().lala2())));
        assertEquals("lala2\n", printed(OtherApplication::run));
    }
}
